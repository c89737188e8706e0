package net.createmod.ponder.api;

/** Ponder stand-in: the overlay colours the project names. */
public enum PonderPalette {
    GREEN, BLUE, RED
}

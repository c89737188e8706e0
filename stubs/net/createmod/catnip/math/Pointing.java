package net.createmod.catnip.math;

/** Ponder stand-in: the directions the project names. */
public enum Pointing {
    DOWN, RIGHT
}

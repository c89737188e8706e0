package net.createmod.catnip.math;

/** Ponder stand-in: the directions a control overlay points, as the project names them. */
public enum Pointing {
    DOWN, RIGHT
}

package net.minecraftforge.api.distmarker;

/** Forge stand-in: the client or the dedicated server. */
public enum Dist {
    CLIENT, DEDICATED_SERVER
}

package com.pelnemex.mirrorcast.screencast.mirror;

public class MirrorResolution {
    /** The long side of a 16:9 picture whose short side is baseHeight. */
    public static int baseWidth(int baseHeight) {
        return baseHeight * 16 / 9;
    }
}

package com.pelnemex.mirrorcast.api;

public enum CastSharpness {
    LD, SD, HD, FHD
}

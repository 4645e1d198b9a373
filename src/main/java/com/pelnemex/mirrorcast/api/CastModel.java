package com.pelnemex.mirrorcast.api;

public enum CastModel {
    SMOOTH_FIRST, QUALITY_FIRST, HIGH_QUALITY
}

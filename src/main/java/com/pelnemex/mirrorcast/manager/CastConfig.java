package com.pelnemex.mirrorcast.manager;

public class CastConfig {
    /** The activation code init was given. */
    public static String appSecret;
}

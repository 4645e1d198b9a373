package com.pelnemex.sdk.config;

import java.util.Collections;
import java.util.Map;

/**
 * Activation results built into the SDK, keyed by packageName_projectName. It holds none.
 */
public class ActivationCache {
    private static final Map<String, String> CACHE = Collections.emptyMap();

    public static boolean contains(String key) {
        return CACHE.containsKey(key);
    }

    public static String get(String key) {
        return CACHE.get(key);
    }
}

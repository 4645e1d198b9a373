package com.pelnemex.sdk.config;

import com.alibaba.fastjson.JSON;
import com.pelnemex.sdk.model.ActiveResponse;

/**
 * Reads the activation server's answer; null when it is not JSON.
 */
public class ActiveResponseParser {

    public static ActiveResponse parse(String json) {
        try {
            return JSON.parseObject(json, ActiveResponse.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}

/* Stand-in for Umeng push UMessage (com.umeng.message.entity), not served by Maven Central: only the members this project calls. */
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {

    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
    }

    /** The message payload as received. */
    public JSONObject getRaw() {
        return raw;
    }
}

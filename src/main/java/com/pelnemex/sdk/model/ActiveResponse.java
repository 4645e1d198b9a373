package com.pelnemex.sdk.model;

import java.util.List;

/**
 * The activation server's answer: status 200 with the licence's expiry (seconds) and features,
 * or another status with the reason in message.
 */
public class ActiveResponse {
    private int status;
    private String message;
    private Data data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private long expire_time;
        private List<ActiveFunction> functions;

        public long getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(long expire_time) {
            this.expire_time = expire_time;
        }

        public List<ActiveFunction> getFunctions() {
            return functions;
        }

        public void setFunctions(List<ActiveFunction> functions) {
            this.functions = functions;
        }
    }
}

package com.music.ji.mvp.model.entity;

/**
 * Envelope of every server reply: code 0 means success, message explains a failure and data
 * carries the payload.
 */
public class BaseResult<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Whether the server handled the request (code 0).
     */
    public boolean isSuccState() {
        return code == 0;
    }
}

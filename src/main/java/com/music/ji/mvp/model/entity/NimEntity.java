/*
 * Holds three strings (token, accid and app key) behind plain getters and setters, with no
 * validation, and each is null until it is set.
 */
package com.music.ji.mvp.model.entity;

public class NimEntity {

    private String nimToken;
    private String nimAccid;

    public String getNimAppKey() {
        return nimAppKey;
    }

    public void setNimAppKey(String nimAppKey) {
        this.nimAppKey = nimAppKey;
    }

    private String nimAppKey;

    public String getNimToken() {
        return nimToken;
    }

    public void setNimToken(String nimToken) {
        this.nimToken = nimToken;
    }

    public String getNimAccid() {
        return nimAccid;
    }

    public void setNimAccid(String nimAccid) {
        this.nimAccid = nimAccid;
    }
}

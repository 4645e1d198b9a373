package com.pelnemex.sdk.model;

/**
 * One feature an activation grants.
 */
public class ActiveFunction {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

package com.pelnemex.dlnasender.api.bean;

/**
 * Where the renderer is in the current medium: elapsed and total time, "HH:mm:ss".
 */
public class PositionInfo {
    private final String relTime;
    private final String trackDuration;

    public PositionInfo(String relTime, String trackDuration) {
        this.relTime = relTime;
        this.trackDuration = trackDuration;
    }

    public String getRelTime() {
        return relTime;
    }

    @Override
    public String toString() {
        return "PositionInfo{" + relTime + "/" + trackDuration + "}";
    }
}

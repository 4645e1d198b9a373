/* Stand-in for the Aliyun Player SDK 5.x (com.aliyun.player), not served by Maven Central: only the members this project calls. */
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tracks of a prepared source: the requested definition (if it is not a usual one) followed by
 * the usual VOD video and audio definitions. A track's index is its place in the list.
 */
public class MediaInfo {
    private static final List<String> DEFINITIONS = Arrays.asList("FD", "LD", "SD", "HD", "OD", "2K", "4K", "SQ", "HQ");
    private final List<TrackInfo> trackInfos = new ArrayList<>();

    public MediaInfo(String requestedDefinition) {
        List<String> names = new ArrayList<>();
        if (requestedDefinition != null && !requestedDefinition.isEmpty() && !DEFINITIONS.contains(requestedDefinition)) {
            names.add(requestedDefinition);
        }
        names.addAll(DEFINITIONS);
        for (int i = 0; i < names.size(); i++) {
            trackInfos.add(new TrackInfo(i, names.get(i)));
        }
    }

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }
}

/* Stand-in for the Aliyun Player SDK 5.x (com.aliyun.player), not served by Maven Central: only the members this project calls. */
package com.aliyun.player.bean;

public enum InfoCode {
    /** extraValue is the play position in ms. */
    CurrentPosition,
    /** extraValue is the buffered position in ms. */
    BufferedPosition
}

/*
 * Plain carrier of two public strings: a cut output path and its first frame.
 */
package com.music.ji.mvp.ui.activity.cut;

public class VideoCutEvent {
    public String outputPath;
    public String firstFrame;
}

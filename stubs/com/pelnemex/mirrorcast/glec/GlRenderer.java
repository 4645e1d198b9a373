/* Stand-in for the mirroring SDK's GL renderer (glec), a renderer that is not rebuilt: it gives the
   virtual display a surface to draw into and hands a frame on to the encoder at the set frame rate,
   without drawing anything itself. */
package com.pelnemex.mirrorcast.glec;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class GlRenderer {
    private final Surface inputSurface = new Surface(new SurfaceTexture(0));
    private final int fps;
    private FrameCallback frameCallback;
    private volatile boolean released;

    public interface FrameCallback {
        void onFrameAvailable();
    }

    public GlRenderer(Surface output, int width, int height, int fps) {
        this.fps = fps > 0 ? fps : 30;
    }

    public void setFrameCallback(FrameCallback frameCallback) {
        this.frameCallback = frameCallback;
    }

    public Surface getInputSurface() {
        return inputSurface;
    }

    /** Runs on the caller's thread until release, as a render loop does. */
    public void start() {
        released = false;
        while (!released) {
            if (frameCallback != null) {
                frameCallback.onFrameAvailable();
            }
            try {
                Thread.sleep(1000 / fps);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void release() {
        released = true;
        inputSurface.release();
    }
}

package com.pelnemex.mirrorcast.cameracast;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import androidx.camera.core.ImageProxy;

import com.pelnemex.mirrorcast.screencast.servlet.CameraCastServlet;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.nio.ByteBuffer;

/** Encodes camera frames (YUV 4:2:0) to H.264 and sends them to the camera stream's receivers. */
public class FrameEncoder {
    private static final String TAG = "FrameEncoder";
    private MediaCodec codec;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

    public void initEncoder(int width, int height) {
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
        } catch (Exception e) {
            WXCastLog.e(TAG, "initEncoder: " + e);
            codec = null;
        }
    }

    public void encode(ImageProxy image) {
        if (codec == null) {
            return;
        }
        int index = codec.dequeueInputBuffer(10000);
        if (index >= 0) {
            ByteBuffer input = codec.getInputBuffer(index);
            for (ImageProxy.PlaneProxy plane : image.getPlanes()) {
                ByteBuffer data = plane.getBuffer();
                data.limit(Math.min(data.limit(), data.position() + input.remaining()));
                input.put(data);
            }
            codec.queueInputBuffer(index, 0, input.position(), System.nanoTime() / 1000, 0);
        }
        int out;
        while ((out = codec.dequeueOutputBuffer(info, 0)) >= 0) {
            ByteBuffer output = codec.getOutputBuffer(out);
            byte[] frame = new byte[info.size];
            output.position(info.offset);
            output.get(frame);
            CameraCastServlet.sendFrame(frame, frame.length);
            codec.releaseOutputBuffer(out, false);
        }
    }

    public void release() {
        if (codec != null) {
            codec.stop();
            codec.release();
            codec = null;
        }
    }
}

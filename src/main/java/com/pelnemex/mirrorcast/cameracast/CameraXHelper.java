/*
 * Binds a CameraX preview and a frame-analysis use case to a lifecycle owner and passes each
 * analyzed frame to a FrameEncoder. startCamera stores its arguments, creates a single-thread
 * analysis executor and waits for the camera provider asynchronously; the provider callback runs
 * on the main thread, picks a lens and calls bindCameraUseCases, which switchCamera also calls.
 * Frames are handled on the analysis executor. The analyzer and releaseCamera lock on the helper,
 * so release cannot tear down the encoder in the middle of a frame. stopCamera and restartCamera
 * switch the binding off and on through the cameraOpen flag.
 */
package com.pelnemex.mirrorcast.cameracast;

import android.content.Context;
import android.util.Size;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.pelnemex.wxcastcommonlib.logger.WXCastLog;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraXHelper {
    public final static String TAG = "CameraXHelper";
    private ProcessCameraProvider cameraProvider;

    private Camera camera;

    private PreviewView previewView;

    /**
     * -1 means no lens has been chosen yet; otherwise it holds a CameraSelector LENS_FACING value
     * that is kept across restarts.
     */
    private int lensFacing = -1;

    private Context context;

    private LifecycleOwner lifecycleOwner;

    private Size size;

    private ExecutorService imageAnalysisExecutor;

    /**
     * Set to true only after a successful bind and cleared by stopCamera; restartCamera checks it
     * so the camera is not started twice.
     */
    private boolean cameraOpen;

    /**
     * Created lazily on the first analyzed frame and reset to null by releaseCamera.
     */
    private FrameEncoder encodeHelper;


    public void startCamera(Context context, LifecycleOwner lifecycleOwner, PreviewView previewView, Size size) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;
        this.size = size;
        // Each start creates a fresh executor, so a start after releaseCamera gives the analyzer a
        // non-null executor again.
        imageAnalysisExecutor = Executors.newSingleThreadExecutor();
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(context);
        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    cameraProvider = cameraProviderFuture.get();
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
                // The two checks run in turn, so the back lens wins when the device has both, a
                // front-only device stays on front, and a device with neither leaves lensFacing at
                // -1.
                if (lensFacing == -1) {
                    if (hasFrontCamera()) {
                        lensFacing = CameraSelector.LENS_FACING_FRONT;
                    }

                    if (hasBackCamera()) {
                        lensFacing = CameraSelector.LENS_FACING_BACK;
                    }

                }
                bindCameraUseCases();
            }
        }, ContextCompat.getMainExecutor(context));
    }

    private void bindCameraUseCases() {
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        // KEEP_ONLY_LATEST drops frames that arrive while the encoder is still busy, so the
        // analyzer gets the newest pending frame instead of a queue.
        ImageAnalysis imageAnalysis =
                new ImageAnalysis.Builder()
                        .setTargetResolution(size)
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build();
        imageAnalysis.setAnalyzer(imageAnalysisExecutor, new ImageAnalysis.Analyzer() {
            @Override
            public void analyze(ImageProxy imageProxy) {
                synchronized (CameraXHelper.this) {
                // A null executor means releaseCamera has run, so the frame is closed to give its
                // buffer back to CameraX and no encoder work starts.
                if (imageAnalysisExecutor == null) {
                    imageProxy.close();
                    return;
                }
                if (encodeHelper == null) {
                    encodeHelper = new FrameEncoder();
                    // The encoder size follows the upright image: a 640x480 frame with rotation 90
                    // gives an encoder of 480x640, while rotation 0 or 180 keeps 640x480.
                    int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
                    if (rotationDegrees == 90 || rotationDegrees == 270) {
                        encodeHelper.initEncoder(imageProxy.getHeight(), imageProxy.getWidth());
                    } else {
                        encodeHelper.initEncoder(imageProxy.getWidth(), imageProxy.getHeight());
                    }
                }
                encodeHelper.encode(imageProxy);
                // Closing after encoding returns the buffer to CameraX; if it stays open, the
                // analysis stream stops delivering new frames.
                imageProxy.close();
                }
            }
        });
        CameraSelector cameraSelector =
                new CameraSelector.Builder()
                        .requireLensFacing(lensFacing)
                        .build();
                // unbindAll runs first, so a rebind from switchCamera replaces the previous camera
                // instead of adding a second binding.
                try {
                    // A variable number of use-cases can be passed here -
                    // camera provides access to CameraControl & CameraInfo
                    cameraProvider.unbindAll();
                    camera = cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, imageAnalysis, preview);
                    cameraOpen = true;
                } catch (Exception e) {
                    WXCastLog.e(TAG, "Use case binding failed");
                    WXCastLog.e(TAG, e.toString());
                }
    }

    private boolean hasBackCamera() {
        try {
            return cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA);
        } catch (CameraInfoUnavailableException e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean hasFrontCamera() {
        try {
            return cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA);
        } catch (CameraInfoUnavailableException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Does nothing until a bind has produced a camera.
     */
    public void enableTorch(boolean torch) {
        if (camera != null) {
            camera.getCameraControl();
            camera.getCameraControl().enableTorch(torch);
        }
    }

    /**
     * Flips between back and front and rebinds at once; from the unset value -1 it goes to back.
     * It needs the provider that startCamera obtains to have arrived already.
     */
    public void switchCamera() {
        if (lensFacing == CameraSelector.LENS_FACING_BACK) {
            lensFacing = CameraSelector.LENS_FACING_FRONT;
        } else {
            lensFacing = CameraSelector.LENS_FACING_BACK;
        }
        bindCameraUseCases();
    }

    /**
     * Unbinding leaves the encoder in place, so restartCamera can resume feeding the same encoder.
     */
    public void stopCamera() {
        if (cameraOpen) {
            cameraProvider.unbindAll();
            cameraOpen = false;
        }
    }

    public void restartCamera() {
        // Reuses the arguments saved by the last startCamera call.
        if (!cameraOpen) {
            startCamera(context, lifecycleOwner, previewView, size);
        }
    }

    /**
     * Takes the same lock as the analyzer, so a frame already in progress finishes before the
     * encoder is released; it does not unbind the camera, which stopCamera does.
     */
    public void releaseCamera() {
        synchronized (this) {
        try {
            if (imageAnalysisExecutor != null) {
                imageAnalysisExecutor.shutdown();
            }
            imageAnalysisExecutor = null;
            if (encodeHelper != null) {
                encodeHelper.release();
            }
            encodeHelper = null;
        } catch (Exception e) {
            WXCastLog.e(TAG, e.toString());
        }
        }
    }

    public int getCameraFacing() {
        return lensFacing;
    }
}

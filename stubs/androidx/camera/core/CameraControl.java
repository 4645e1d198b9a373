/* Stand-in for CameraX (androidx.camera, not served by the registry): the camera is the device's,
   and this device has none. Only the members the mirroring SDK calls. */
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    ListenableFuture<Void> enableTorch(boolean torch);
}

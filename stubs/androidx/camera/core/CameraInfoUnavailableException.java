/* Stand-in for CameraX (androidx.camera, not served by the registry): the camera is the device's,
   and this device has none. Only the members the mirroring SDK calls. */
package androidx.camera.core;

public class CameraInfoUnavailableException extends Exception {
    public CameraInfoUnavailableException(String message) {
        super(message);
    }
}

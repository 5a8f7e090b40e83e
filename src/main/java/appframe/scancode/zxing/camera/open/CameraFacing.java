/*
 * Names the two camera directions, rear and front, as enum constants.
 */
package appframe.scancode.zxing.camera.open;

/**
 * <p>
 * 相机朝向
 */

public enum CameraFacing {

    BACK, FRONT
}

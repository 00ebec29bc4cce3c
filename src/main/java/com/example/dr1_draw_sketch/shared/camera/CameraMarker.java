/*
 * Empty marker interface in the camera package; it declares no members.
 */
package com.example.dr1_draw_sketch.shared.camera;

public interface CameraMarker {
}

package com.example.dr1_draw_sketch.shared.camera;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle observer for CameraX camera use case.
 * 
 * This observer clears the controller's lifecycle owner reference when the
 * observed lifecycle is destroyed.
 */
public final class CameraLifecycleObserver implements LifecycleEventObserver {
    /**
     * CameraX camera controller instance
     */
    public final CameraXCameraUseCase controller;

    /**
     * Creates a new camera lifecycle observer
     *
     * @param controller CameraX camera controller to update
     */
    public CameraLifecycleObserver(CameraXCameraUseCase controller) {
        this.controller = controller;
    }

    /**
     * Called when the lifecycle state changes
     * 
     * Clears the lifecycle owner reference when the observed lifecycle
     * moves to the DESTROYED state.
     * 
     * @param source The lifecycle owner that triggered the event
     * @param event The lifecycle event that occurred
     */
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // getTargetState is DESTROYED only for ON_DESTROY. Earlier events such as ON_STOP leave
        // the owner set.
        if (event.getTargetState() == Lifecycle.State.DESTROYED) {
            // The controller stops holding the destroyed owner, while other parts of the
            // controller are left unchanged.
            controller.lifecycleOwner = null;
        }
    }
}

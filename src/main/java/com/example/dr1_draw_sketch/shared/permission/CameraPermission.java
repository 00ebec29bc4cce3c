/*
 * Describes the camera permission request: it pairs the camera rationale message resource with the
 * shared CameraPermissionCenter handler and exposes no-op grant and deny callbacks through the
 * Permission accessors. Equality, hashing and toString are built only from the two callbacks.
 */
package com.example.dr1_draw_sketch.shared.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.norletor.ar.drawing.drawsketch.paint.R;

import kotlin.jvm.internal.Intrinsics;

public final class CameraPermission extends Permission {
    /**
     * 权限授予回调
     */
    public final Function0 onGranted;

    /**
     * 权限拒绝回调
     */
    public final Function0 onDenied;

    public CameraPermission() {
        super(R.string.camera_permission_request, CameraPermissionCenter.INSTANCE);
        // Each construction makes new lambda objects, and lambdas compare by identity, so two
        // separately constructed instances are not equal under equals.
        this.onGranted = () -> Unit.INSTANCE;
        this.onDenied = () -> Unit.INSTANCE;
    }

    /**
     * 获取授予权限时的回调。
     *
     * @return 授予权限时的回调
     */
    @Override
    public final Function0 getOnGranted() {
        return this.onGranted;
    }

    /**
     * 获取拒绝权限时的回调。
     *
     * @return 拒绝权限时的回调
     */
    @Override
    public final Function0 getOnDenied() {
        return onDenied;
    }

    @Override
    public final String toString() {
        return "CameraPermission(onGranted=" + onGranted + ", onDenied=" + onDenied + ")";
    }

    @Override
    public final int hashCode() {
        // Combines the two callback hashes with the usual 31 multiplier, which keeps it consistent
        // with equals because both check the same two fields.
        return onGranted.hashCode() * 31 + onDenied.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraPermission)) {
            return false;
        }
        CameraPermission permission = (CameraPermission) obj;
        if (!Intrinsics.areEqual(this.onGranted, permission.onGranted)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onDenied, permission.onDenied)) {
            return false;
        }
        return true;
    }
}

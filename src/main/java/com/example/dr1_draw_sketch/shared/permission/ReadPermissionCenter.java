/*
 * Singleton handler for reading media: it selects storage or media permission strings by Android
 * version and builds its deny handler from the read rationale strings via setDenied.
 */
package com.example.dr1_draw_sketch.shared.permission;

import kotlin.jvm.functions.Function1;

import android.os.Build;

import com.norletor.ar.drawing.drawsketch.paint.R;

public final class ReadPermissionCenter extends PermissionCenterBase {

    /**
     * Must stay above the static block, which calls INSTANCE.setDenied; the static array
     * permissions is still null while this constructor runs.
     */
    public static final ReadPermissionCenter INSTANCE = new ReadPermissionCenter();

    /**
     * 检查此权限是否已启用
     */
    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * 请求的权限列表
     */
    @Override
    public final String[] getPermissions() {
        return permissions;
    }

    /**
     * 设置请求的权限列表
     */
    @Override
    public final void setPermissions(String[] permissions) {
        ReadPermissionCenter.permissions = permissions;
    }
    /**
     * 此权限是否已启用
     */
    public static final boolean enabled = true;

    /**
     * 请求的权限列表
     */
    public static String[] permissions;

    /**
     * 拒绝权限时回调
     */
    public static final Function1 deniedHandler;

    @Override
    public final Function1 getDeniedHandler() {
        return deniedHandler;
    }

    static {
        // API 33 and later request READ_MEDIA_IMAGES and READ_MEDIA_VIDEO; older versions request
        // read and write external storage instead.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[] { "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO" };
        } else {
            permissions = new String[] { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" };
        }

        deniedHandler = INSTANCE.setDenied(R.string.read_permission_request,
                R.string.read_permission_detail);
    }
}

/*
 * Base for permission request descriptions: each subclass supplies a rationale message resource ID
 * and the PermissionCenterBase that checks and requests the permissions, plus its own grant and
 * deny callbacks.
 */
package com.example.dr1_draw_sketch.shared.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class Permission {
    /**
     * 请求权限的消息内容资源 ID
     */
    public final int messageResId;

    /**
     * 处理此权限的处理类
     */
    public final PermissionCenterBase handler;
    /**
     * 构造函数。
     *
     * @param messageResId 请求权限的消息内容资源 ID
     * @param handler 处理此权限的处理类
     */
    public Permission(int messageResId, PermissionCenterBase handler) {
        this.messageResId = messageResId;
        this.handler = handler;
    }

    public abstract Function0 getOnGranted();
    public abstract Function0 getOnDenied();
}

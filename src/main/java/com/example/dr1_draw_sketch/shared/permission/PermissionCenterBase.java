/*
 * Shared machinery for a group of runtime permissions, hooked into activity lifecycle callbacks
 * through AppOpenPlugin. Each created BaseActivity registers a multiple-permission launcher,
 * stored by its simple class name; the result runs onGranted when nothing was refused and the
 * subclass's deny handler otherwise. That handler, built by setDenied, shows a rationale dialog
 * whose Allow button relaunches the request through the stored launcher or opens the app's
 * settings page. Destroying an activity drops its launcher.
 */
package com.example.dr1_draw_sketch.shared.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.example.dr1_draw_sketch.base.BaseActivity;
import com.norletor.ar.drawing.drawsketch.paint.R;

import dev.norletor.haki.plugin.ActivityStateHelper;
import dev.norletor.haki.plugin.AppOpenPlugin;

import java.util.HashMap;

public abstract class PermissionCenterBase implements AppOpenPlugin {
    /**
     * 检查此权限是否已启用
     */
    public abstract boolean isEnabled();

    /**
     * 请求的权限列表
     */
    public abstract String[] getPermissions();

    /**
     * 设置请求的权限列表
     */
    public abstract void setPermissions(String[] permissions);

    /**
     * 拒绝权限时回调
     */
    public abstract Function1 getDeniedHandler();

    /**
     * 当同意所有权限时的回调
     */
    public Function1 onGranted;

    /**
     * Builds and shows the rationale dialog at once; Allow is wired as DialogClickListener kind 0
     * and the deny button as kind 1, so each button dismisses the dialog and then runs its
     * Function0.
     */
    public static final void showPermissionDialog(
            PermissionCenterBase obj,
            Context context,
            int title,
            int message,
            int positive,
            Function0 onAllow,
            Function0 onDenied
    ) {

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, new DialogClickListener(onAllow, 0))
                .setNegativeButton(R.string.deny, new DialogClickListener(onDenied, 1))
                .create()
                .show();
    }

    /**
     * Maps an activity's simple class name to the launcher registered for it in onActivityCreated;
     * setDenied looks launchers up with the same key.
     */
    public final HashMap launchers;

    /**
     * The activity instance whose launcher is currently stored under each key in launchers.
     */
    private final HashMap launcherOwners = new HashMap();

    /**
     * The deny handler: shows the rationale dialog with [title] and [message]. Allow asks again
     * (or opens the app's settings once the system no longer asks); Deny runs onDenied.
     */
    public final Function1 setDenied(int title, int message) {
        return activity -> {
            Activity host = (Activity) activity;
            showPermissionDialog(this, host, title, message, R.string.allow, () -> {
                // canAsk becomes true if the system would still show its prompt for at least one
                // permission; shouldShowRequestPermissionRationale returns false both before a
                // first request and after a permanent denial, and in those cases the settings page
                // is opened instead.
                boolean canAsk = false;
                for (String permission : getPermissions()) {
                    canAsk |= ActivityCompat.shouldShowRequestPermissionRationale(host, permission);
                }
                ActivityResultLauncher launcher = (ActivityResultLauncher) launchers.get(host.getClass().getSimpleName());
                // With no launcher stored for this activity class, for example because it is not a
                // BaseActivity or registration threw, Allow also falls back to the settings page.
                if (canAsk && launcher != null) {
                    launcher.launch(getPermissions());
                } else {
                    host.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", host.getPackageName(), null)));
                }
                return Unit.INSTANCE;
            }, () -> onDenied.invoke(host));
            return Unit.INSTANCE;
        };
    }

    public PermissionCenterBase() {
        launchers = new HashMap();
        onGranted = activity -> Unit.INSTANCE;
        onDenied = activity -> Unit.INSTANCE;
    }

    /**
     * Returns false at the first permission not granted, and an empty permission array yields
     * true. Example: with CAMERA granted and WRITE_EXTERNAL_STORAGE not, the loop returns false on
     * the second entry.
     */
    public final boolean hasPermissions(Context context) {

        for (String permission : getPermissions()) {
            boolean z = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!z) {
                return false;
            }
        }

        return true;
    }

    public Function1 onDenied;

    // ------------------------------------------------------------------
    // AppOpenPlugin implementation
    // ------------------------------------------------------------------

    @Override
    public final void onApplicationCreated(Application app) {
        // No-op
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only BaseActivity instances get a launcher; registration happens during creation, which
        // registerForActivityResult requires to be before the activity is started.
        if (!(activity instanceof BaseActivity)) return;
        try {
            ActivityResultLauncher launcher = ((BaseActivity) activity)
                    .registerForActivityResult(
                            new ActivityResultContracts.RequestMultiplePermissions(),
                            result -> {
                                // Granted only when every requested permission was granted.
                                if (!((java.util.Map<String, Boolean>) result).containsValue(false)) {
                                    // An empty result map holds no false value, so it also takes
                                    // this branch.
                                    onGranted.invoke(activity);
                                } else {
                                    getDeniedHandler().invoke(activity);
                                }
                            });
            // A later-created activity of the same class overwrites the entry, and launcherOwners
            // records which instance the stored launcher belongs to.
            launchers.put(activity.getClass().getSimpleName(), launcher);
            launcherOwners.put(activity.getClass().getSimpleName(), activity);
        } catch (Exception ignored) {}
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Lifecycle events are forwarded to ActivityStateHelper.
        ActivityStateHelper.onStateChanged(source, event);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // No-op
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // No-op
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        String key = activity.getClass().getSimpleName();
        // Removes the entries only if they still belong to this instance, so destroying an older
        // activity of the same class does not discard the launcher a newer one registered.
        if (launcherOwners.get(key) == activity) {
            launcherOwners.remove(key);
            launchers.remove(key);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // No-op
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // No-op
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        ActivityStateHelper.onActivitySaveInstanceState(activity, outState);
    }
}

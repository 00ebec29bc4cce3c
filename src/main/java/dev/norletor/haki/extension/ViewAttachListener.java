/*
 * Adapts a single Function1 callback to the two-method View attach-state interface, so one
 * transition can be handled without writing both methods.
 */
package dev.norletor.haki.extension;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.View;

/**
 * Invokes the callback with the view when it is attached (mode 0) or detached (any other mode),
 * removing itself afterwards if the flag is set.
 */
public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    /**
     * 0 reacts on attach, and any other value reacts on detach, so modes 1, 2 or -1 all behave
     * alike.
     */
    public final int mode;
    public final Function1<? super View, Unit> callback;
    /**
     * When true, the listener unregisters after its first call, so the callback runs at most once;
     * when false, it runs on every matching transition.
     */
    public final boolean stayAliveAfterTriggering;

    public ViewAttachListener(int mode, boolean stayAliveAfterTriggering, Function1<? super View, Unit> callback) {
        this.mode = mode;
        this.callback = callback;
        this.stayAliveAfterTriggering = stayAliveAfterTriggering;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (mode) {
            case 0:
                {
                    // The callback runs before removal, so if it throws, the listener stays
                    // registered.
                    callback.invoke(view);
                    if (stayAliveAfterTriggering) {
                        view.removeOnAttachStateChangeListener(this);
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (mode) {
            case 0:
                return;
            default:
                {
                    // This is the detach counterpart of the attach branch, with the same order of
                    // callback first and removal second.
                    callback.invoke(view);
                    if (stayAliveAfterTriggering) {
                        view.removeOnAttachStateChangeListener(this);
                    }
                    return;
                }
        }
    }
}

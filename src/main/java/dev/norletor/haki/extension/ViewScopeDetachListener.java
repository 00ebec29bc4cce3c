/*
 * Cancels a coroutine job the first time its view detaches from a window, logs the view, and
 * unregisters itself so later attach and detach cycles have no effect; attaching does nothing.
 */
package dev.norletor.haki.extension;

import android.view.View;

import kotlinx.coroutines.CompletableJob;

import timber.log.Timber;

public final class ViewScopeDetachListener implements View.OnAttachStateChangeListener {
    public final CompletableJob scope;
    public final View view;

    public ViewScopeDetachListener(CompletableJob job, View view) {
        scope = job;
        this.view = view;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        scope.cancel(null);
        Timber.Forest.d("viewScope " + view + " killed");
        v.removeOnAttachStateChangeListener(this);
    }
}

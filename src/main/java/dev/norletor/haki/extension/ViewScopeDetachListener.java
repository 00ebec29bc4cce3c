package dev.norletor.haki.extension;

import android.view.View;

import kotlinx.coroutines.i1_2;
import kotlinx.coroutines.p1_2;
import kotlinx.coroutines.t_2;

import timber.log.Timber;

public final class ViewScopeDetachListener implements View.OnAttachStateChangeListener {
    public final t_2 scope;
    public final View view;

    public ViewScopeDetachListener(i1_2 job, View view) {
        scope = job;
        this.view = view;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    /**
     * Cancels on the first detach and then unregisters, so a reattached view needs a fresh scope
     * from viewScope.
     */
    @Override
    public final void onViewDetachedFromWindow(View v) {
        ((p1_2) scope).cancel(null);
        Timber.Forest.d("viewScope " + view + " killed");
        v.removeOnAttachStateChangeListener(this);
    }
}

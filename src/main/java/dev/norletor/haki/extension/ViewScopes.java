/*
 * Launches coroutines with a CrashExceptionHandler(2) added to the scope, and builds coroutine
 * scopes tied to a view. viewScope creates a child job under the hosting lifecycle's job and
 * registers a ViewScopeDetachListener, so the scope ends when either the lifecycle job is
 * cancelled or the view detaches. launchInScope is what HakiEnvironment uses for its IO work.
 */
package dev.norletor.haki.extension;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.example.dr1_draw_sketch.screen.draw.drawsketch.CrashExceptionHandler;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public abstract class ViewScopes {
    //launchInScope
    public static Job launchInScope(CoroutineScope scope, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        CoroutineStart start = CoroutineStart.DEFAULT;
        // Launches in the given scope plus CrashExceptionHandler(2), with no extra context and the
        // default start mode, and returns the Job so callers can cancel it.
        return BuildersKt.launch(CoroutineScopeKt.plus(scope, new CrashExceptionHandler(2)), context, start, block);
    }

    //viewScope
    /**
     * Returns a scope whose job is a child of the view's lifecycle scope job (when the view's
     * context is a {@link LifecycleOwner}) and which is cancelled once the view is detached
     * from its window. Without a lifecycle scope the main dispatcher is used.
     */
    public static final CoroutineScope viewScope(View view) {
        Context context = view.getContext();
        // Only a context that is itself a LifecycleOwner counts, so a wrapper around an activity
        // fails this check and leaves no parent job and the main dispatcher.
        boolean isLifecycleOwner = context instanceof LifecycleOwner;
        Job parentJob = null;
        LifecycleOwner owner;
        if (isLifecycleOwner) {
            owner = (LifecycleOwner) context;
        } else {
            owner = null;
        }
        LifecycleCoroutineScope lifecycleScope;
        if (owner != null) {
            lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);
        } else {
            lifecycleScope = null;
        }
        if (lifecycleScope != null) {
            CoroutineContext coroutineContext = lifecycleScope.getCoroutineContext();
            if (coroutineContext != null) {
                parentJob = JobKt.getJob(coroutineContext);
            }
        }
        // With a null parent this is a root job, so lifecycle destruction does not cancel it and
        // only detachment or an explicit cancel ends it.
        CompletableJob job = JobKt.Job(parentJob);
        CoroutineContext coroutineContext;
        if (lifecycleScope == null || (coroutineContext = lifecycleScope.getCoroutineContext()) == null) {
            coroutineContext = Dispatchers.getMain();
        }
        // Adding job to the lifecycle context replaces that context's own job. Cancelling this
        // scope therefore leaves the lifecycle scope running, while cancelling the lifecycle job
        // still cascades down to it.
        CoroutineScope scope = CoroutineScopeKt.plus(CoroutineScopeKt.CoroutineScope(coroutineContext.plus(job)), new CrashExceptionHandler(2));
        view.addOnAttachStateChangeListener(new ViewScopeDetachListener(job, view));
        return scope;
    }
}

package dev.norletor.haki.extension;

import a8.Function2;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.example.dr1_draw_sketch.screen.draw.drawsketch.CrashExceptionHandler;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.g1_2;
import kotlinx.coroutines.i1_2;
import kotlinx.coroutines.internal.g_2;
import kotlinx.coroutines.internal.t_2;
import kotlinx.coroutines.y1_2;

public abstract class ViewScopes {
    //launchInScope
    public static y1_2 launchInScope(g_2 scope, Function2 block) {
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        CoroutineStart start = CoroutineStart.DEFAULT;
        return a4.c.w(com.google.firebase.b_2.V(scope, new CrashExceptionHandler(2)), context, start, block);
    }

    //viewScope
    /**
     * Returns a scope whose job is a child of the view's lifecycle scope job (when the view's
     * context is a {@link LifecycleOwner}) and which is cancelled once the view is detached
     * from its window. Without a lifecycle scope the main dispatcher is used.
     */
    public static final g_2 viewScope(View view) {
        Context context = view.getContext();
        boolean isLifecycleOwner = context instanceof LifecycleOwner;
        // Stays null when the view's context is not itself a LifecycleOwner, for example a
        // ContextThemeWrapper around an activity, so the job then has no parent.
        g1_2 parentJob = null;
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
                parentJob = com.google.firebase.b_2.J(coroutineContext);
            }
        }
        i1_2 job = new i1_2(parentJob);
        CoroutineContext coroutineContext;
        // The lifecycle context supplies the dispatcher when there is one; otherwise the main
        // dispatcher named above is used.
        if (lifecycleScope == null || (coroutineContext = lifecycleScope.getCoroutineContext()) == null) {
            coroutineContext = t_2.a_4;
        }
        g_2 scope = com.google.firebase.b_2.V(com.google.firebase.b_2.a(coroutineContext.plus(job)), new CrashExceptionHandler(2));
        // Each call adds its own listener and job. The scope is cancelled only on a detach or when
        // the parent job ends, so a view that is never attached keeps it running.
        view.addOnAttachStateChangeListener(new ViewScopeDetachListener(job, view));
        return scope;
    }
}

/*
 * RecyclerView adapter that drives its holders' lifecycles. It records each RecyclerView it is
 * attached to. Holders are started when attached to the window and stopped when detached.
 * destroyHolders walks the tracked lists and destroys each visible BaseViewHolder.
 */
package com.example.dr1_draw_sketch.base;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public abstract class LifecycleAdapter
        extends RecyclerView.Adapter
{


    /**
     * Stays null until the first attach. Each attach adds one entry and each detach removes one.
     */
    public ArrayList recyclerViews;

    // Destroys the view holders currently shown in every attached RecyclerView.
    public final void destroyHolders() {
        // Any exception thrown during the walk ends it without reaching the caller.
        try {
            ArrayList views = this.recyclerViews;
            if (views != null) {
                Iterator iterator = views.iterator();

                while (iterator.hasNext()) {
                    RecyclerView rv = (RecyclerView) iterator.next();
                    // Only the children currently laid out are visited, so holders held in the
                    // recycler pool are not destroyed here.
                    int childCount = rv.getChildCount();

                    for (int index = 0; index < childCount; ++index) {
                        View childView = rv.getChildAt(index);
                        if (childView != null) {
                            RecyclerView.ViewHolder viewHolder = rv.getChildViewHolder(childView);
                            // Holders that are not BaseViewHolder are skipped rather than cast.
                            BaseViewHolder baseHolder = viewHolder instanceof BaseViewHolder ? (BaseViewHolder) viewHolder : null;
                            if (baseHolder != null) {
                                baseHolder.destroy();
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        if (this.recyclerViews == null) {
            this.recyclerViews = new ArrayList();
        }

        ArrayList views = this.recyclerViews;
        Intrinsics.checkNotNull(views);
        // ArrayList accepts duplicates, so attaching the same RecyclerView twice records it twice.
        // A later remove drops only one of the copies.
        views.add(recyclerView);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        ArrayList views = this.recyclerViews;
        if (views != null) {
            views.remove(recyclerView);
        }

    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Every holder must be a BaseViewHolder, or this cast throws ClassCastException.
        BaseViewHolder holder2 = (BaseViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        super.onViewAttachedToWindow(holder2);
        // Attach and detach drive START and STOP, so a holder scrolled off screen becomes CREATED
        // and returns to STARTED when shown again.
        holder2.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        BaseViewHolder holder2 = (BaseViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        super.onViewDetachedFromWindow(holder2);
        holder2.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }
}

/*
 * ViewHolder that is also a LifecycleOwner. Its own LifecycleRegistry starts in INITIALIZED and is
 * moved to STARTED, STOPPED or DESTROYED by the adapters. destroy tears down nested adapters
 * before destroying this holder.
 */
package com.example.dr1_draw_sketch.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

public abstract class BaseViewHolder
    extends RecyclerView.ViewHolder
    implements LifecycleOwner
{
    public final LifecycleRegistry lifecycleRegistry;
    /**
     * Every entry must be a BaseListAdapter, because destroy casts the list to that type.
     */
    public final ArrayList children = new ArrayList();

    public BaseViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.setCurrentState(Lifecycle.State.INITIALIZED);
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public final void destroy() {
        // Child holders are destroyed first, so nested lists end before their parent holder
        // reaches DESTROYED.
        for (BaseListAdapter child : (ArrayList<BaseListAdapter>) children) {
            child.destroyHolders();
        }

        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }
}

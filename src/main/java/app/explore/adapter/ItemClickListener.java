/*
 * Handles taps on the star icon of image rows. For every kind (0, 1 or any other) it calls the
 * adapter's onFavoriteClick with the item and then notifyItemChanged on the stored position. The
 * rebind reruns onBindViewHolder, which redraws the star from isFavorite. For the icon to change,
 * the callback must update the model before it returns.
 */
package app.explore.adapter;

import kotlin.jvm.functions.Function1;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final ExploreAdapter adapter;
    public final Object item;
    /**
     * Adapter position captured when the row was bound; if items shift before the tap, it can
     * point at a different row.
     */
    public final int position;

    public ItemClickListener(ExploreAdapter adapter, Object item, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object item = this.item;
        ExploreAdapter adapter = this.adapter;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Function1 listener = adapter.onFavoriteClick;
                if (listener != null) {
                    listener.invoke(item);
                }

                // Runs even when the callback is null, so the row is always rebound after a tap.
                adapter.notifyItemChanged(position);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Function1 listener = adapter.onFavoriteClick;
                if (listener != null) {
                    listener.invoke(item);
                }

                adapter.notifyItemChanged(position);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Function1 listener = adapter.onFavoriteClick;
                if (listener != null) {
                    listener.invoke(item);
                }

                adapter.notifyItemChanged(position);
            }
        }

    }
}

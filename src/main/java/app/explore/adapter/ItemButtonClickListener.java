/*
 * Forwards a tap on a picture or album card to one of ExploreAdapter's callbacks, using the kind
 * number given at bind time to choose. Kinds 0, 1 and 2 (short, mid and long image layouts) all
 * call onImageClick. Every other kind, which the adapter passes as 4 for album cards, calls
 * onAlbumClick.
 */
package app.explore.adapter;

import kotlin.jvm.functions.Function1;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final ExploreAdapter adapter;
    public final Object item;

    public ItemButtonClickListener(ExploreAdapter adapter, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object item = this.item;
        ExploreAdapter adapter = this.adapter;
        switch (kind) {
            case 0: {
                // Throws if the adapter or item was null when the listener was built.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Function1 listener = adapter.onImageClick;
                // A null callback means the tap is ignored.
                if (listener != null) {
                    listener.invoke(item);
                }
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Function1 listener = adapter.onImageClick;
                if (listener != null) {
                    listener.invoke(item);
                }
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Function1 listener = adapter.onImageClick;
                if (listener != null) {
                    listener.invoke(item);
                }
                break;
            }
            // Reached for kind 4. The item is passed on as it is, so it must be an AlbumWithImages
            // to fit the callback's declared type.
            default: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Function1 listener = adapter.onAlbumClick;
                if (listener != null) {
                    listener.invoke(item);
                }
            }
        }

    }
}

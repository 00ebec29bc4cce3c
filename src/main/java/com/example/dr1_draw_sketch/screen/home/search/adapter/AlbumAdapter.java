/*
 * Shows a list of strings as tappable text rows in a RecyclerView, each row using the
 * item_recommendation layout held by a RecommendationViewHolder. Callers replace the whole list
 * through updateList or updateAlbums, which diff the old and new contents and send fine-grained
 * change events instead of a full refresh. Tapping a bound row passes its string to onItemClick.
 * When a row whose text contains "Paint Color" in any letter case is bound, its TextView is handed
 * to onPaintColorClick right away, during binding.
 */
package com.example.dr1_draw_sketch.screen.home.search.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextItemBaseBinding;

import kotlin.jvm.internal.Intrinsics;

import com.norletor.ar.drawing.drawsketch.paint.R;

import java.util.ArrayList;
import java.util.List;

import com.example.dr1_draw_sketch.base.BaseDiffCallback;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class AlbumAdapter extends RecyclerView.Adapter {
    public final Function1 onItemClick;
    public final Function1 onPaintColorClick;
    /**
     * Backing list owned by the adapter; updateList changes it in place, so this reference never
     * changes.
     */
    public final ArrayList items;

    public AlbumAdapter(Function1<? super String, kotlin.Unit> onItemClick, Function1 onPaintColorClick) {
        this.onItemClick = onItemClick;
        this.onPaintColorClick = onPaintColorClick;
        this.items = new ArrayList();
    }

    public final void updateList(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        ArrayList arrayList = this.items;
        // The diff is computed against the old contents before they are cleared, because
        // afterwards both sides would be the same list.
        DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new BaseDiffCallback(arrayList, list));
        Intrinsics.checkNotNullExpressionValue(calculateDiff, "let(...)");
        arrayList.clear();
        arrayList.addAll(list);
        // Dispatching only after the list holds the new contents keeps getItemCount consistent
        // with the insert and remove events RecyclerView receives.
        calculateDiff.dispatchUpdatesTo(this);
    }

    /** The recommendation tags' name for {@link #updateList}. */
    public final void updateAlbums(List list) {
        updateList(list);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecommendationViewHolder recommendationViewHolder = (RecommendationViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(recommendationViewHolder, "holder");
        TextItemBaseBinding textItemBaseBinding = recommendationViewHolder.binding;
        // The click handler reads the holder's current position when the row is tapped.
        textItemBaseBinding.textView.setOnClickListener(view -> {
            // The position is read at tap time, not taken from binding, so the callback stays
            // right after rows move; NO_POSITION means the holder has no current item, and the tap
            // is then ignored.
            int current = recommendationViewHolder.getAdapterPosition();
            if (this.onItemClick != null && current != RecyclerView.NO_POSITION) {
                this.onItemClick.invoke(this.items.get(current));
            }
        });
        ArrayList arrayList = this.items;
        if (arrayList.size() > position) {
            TextView textView = textItemBaseBinding.textView;
            textView.setText((CharSequence) arrayList.get(position));
            CharSequence text = textView.getText();
            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
            // The match ignores case, so a row reading "paint color palette" reaches
            // onPaintColorClick, while a row reading just "Paint" returns here.
            if (!StringsKt.contains(text, "Paint Color", true)) {
                return;
            }
            Function1 albumClickListener = this.onPaintColorClick;
            if (albumClickListener != null) {
                albumClickListener.invoke(textView);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        TextItemBaseBinding textItemBaseBinding = (TextItemBaseBinding) DataBindingUtil.inflate(from, R.layout.item_recommendation, viewGroup, false, DataBindingUtil.getDefaultComponent());
        Intrinsics.checkNotNullExpressionValue(textItemBaseBinding, "inflate(...)");
        return new RecommendationViewHolder(textItemBaseBinding);
    }
}

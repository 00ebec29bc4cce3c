/*
 * Logs an analytics album event each time an album row of the Kpop category list is attached to
 * the window, finding the album in the fragment's view model by adapter position.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.kpop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import analytics.AnalyticsHelper;

import app.binding.FragmentKpopBinding;

import com.example.dr1_draw_sketch.data.model.AlbumWithImages;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class KpopScrollListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final KpopFragment fragment;

    public KpopScrollListener(KpopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewBinding viewBinding = fragment.getBinding();
        Intrinsics.checkNotNull(viewBinding);
        RecyclerView recyclerView = ((FragmentKpopBinding) viewBinding).rcvCategories;
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // The first two rows are not albums
        if (childAdapterPosition == RecyclerView.NO_POSITION || childAdapterPosition == 0 || childAdapterPosition == 1) {
            return;
        }
        // Album rows start at adapter position 2, so position 5 maps to album index 3 and is
        // logged only when the list holds at least 4 albums; rows past its end log nothing.
        if (((List) fragment.getViewModel().getKpopAlbums().getValue()).size() > childAdapterPosition - 2) {
            AnalyticsHelper.logAlbum("Home_".concat(fragment.getCategoryName()), (AlbumWithImages) ((List) fragment.getViewModel().getKpopAlbums().getValue()).get(childAdapterPosition - 2));
        }
    }

    /**
     * Detaching logs nothing, so a row scrolled back into view is logged again.
     */
    @Override
    public void onChildViewDetachedFromWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}

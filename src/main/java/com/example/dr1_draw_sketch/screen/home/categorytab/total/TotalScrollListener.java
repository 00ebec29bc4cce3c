/*
 * Logs analytics as rows of the Total tab's category list are attached to the window, choosing the
 * event from the row's adapter position and, for album rows, the album from the view model's album
 * list flow.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import analytics.AnalyticsHelper;

import app.binding.FragmentTotalBinding;

import com.example.dr1_draw_sketch.data.model.AlbumWithImages;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row 1 (anime albums) and row 2 (trending) log section events, rows 0 and 3 log nothing, and
 * albums start at row 4. Each attach logs again.
 */
public final class TotalScrollListener implements RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Supplies both the RecyclerView, through its binding, and the current album list.
     */
    public final TotalFragment fragment;

    public TotalScrollListener(TotalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewBinding viewBinding = fragment.getBinding();
        Intrinsics.checkNotNull(viewBinding);
        // getBinding must be non-null when a row attaches, or checkNotNull throws.
        RecyclerView recyclerView = ((FragmentTotalBinding) viewBinding).rcvCategories;
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        switch (childAdapterPosition) {
            case 1:
                AnalyticsHelper.logEvent("Home_Total_Anime_Album", null);
                return;
            case 2:
                AnalyticsHelper.logEvent("Home_Total_Trending", null);
                return;
            case 0:
            case 3:
                return;
            // NO_POSITION (-1) also lands here and fails the >= 4 test, so a row with no adapter
            // position logs nothing; position 7 logs albums[3] if the list holds at least 4.
            default:
                // Position 4 logs albums[0]; positions past the end of the album list log nothing.
                if (childAdapterPosition >= 4 && ((List) fragment.getTotalVm().getAlbumListFlow().getValue()).size() > childAdapterPosition - 4) {
                    AnalyticsHelper.logAlbum("Home_Total", (AlbumWithImages) ((List) fragment.getTotalVm().getAlbumListFlow().getValue()).get(childAdapterPosition - 4));
                    return;
                }
                return;
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}

package com.example.dr1_draw_sketch.screen.home.categorytab.total;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import analytics.AnalyticsHelper;

import app.binding.FragmentTotalBinding;

import com.example.dr1_draw_sketch.data.model.AlbumWithImages;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import util.Checks;

/**
 * Row 0 and row 1 log section events, row 2 logs nothing, and albums start at row 3. Each attach
 * logs again.
 */
public final class TotalScrollListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final TotalFragment fragment;

    public TotalScrollListener(TotalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        Checks.checkNotNullParameter(view, "view");
        ViewBinding viewBinding = fragment.getBinding();
        // Fails if the fragment's binding has already been cleared.
        Checks.checkNotNull(viewBinding);
        RecyclerView recyclerView = ((FragmentTotalBinding) viewBinding).rcvCategories;
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        switch (childAdapterPosition) {
            case 0:
                AnalyticsHelper.logEvent("Home_Total_Anime_Album", null);
                return;
            case 1:
                AnalyticsHelper.logEvent("Home_Total_Trending", null);
                return;
            case 2:
                return;
            default:
                // Position 4 logs albums[1]; positions past the end of the album list log nothing.
                if (((List) fragment.getTotalVm().albums.getValue()).size() > childAdapterPosition - 3) {
                    FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.getFirebaseAnalytics();
                    AnalyticsHelper.logAlbum("Home_Total", (AlbumWithImages) ((List) fragment.getTotalVm().albums.getValue()).get(childAdapterPosition - 3));
                    return;
                }
                return;
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        Checks.checkNotNullParameter(view, "view");
    }
}

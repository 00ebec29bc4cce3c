/*
 * Click handler for one album item: it passes the album to the adapter's onAlbumClick callback, if
 * one was given, then records a click event named after the adapter's category and the mode.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.kpop.adapter;

import android.view.View;

import com.example.dr1_draw_sketch.data.model.AlbumWithImages;

import analytics.AnalyticsLogger;

import dev.norletor.haki.Haki;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumClickListener implements View.OnClickListener {
    // 0 for the album itself, anything else for the sketch button
    public final int mode;
    public final AlbumWithImages album;
    /**
     * Supplies the callback and category name, both read at click time rather than copied into
     * this listener.
     */
    public final KpopAlbumAdapter adapter;

    public AlbumClickListener(KpopAlbumAdapter kpopAlbumAdapter, AlbumWithImages album, int mode) {
        this.mode = mode;
        this.adapter = kpopAlbumAdapter;
        this.album = album;
    }

    @Override
    public final void onClick(View view) {
        Function1 onAlbumClick;
        KpopAlbumAdapter kpopAlbumAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(kpopAlbumAdapter, "this$0");
        AlbumWithImages kpopAlbum = this.album;
        Intrinsics.checkNotNullParameter(kpopAlbum, "$kpopAlbum");
        onAlbumClick = kpopAlbumAdapter.onAlbumClick;
        // The callback runs in both modes, so the sketch button also forwards the album before its
        // own event is logged.
        if (onAlbumClick != null) {
            onAlbumClick.invoke(kpopAlbum);
        }
        String nameCategory = kpopAlbumAdapter.nameCategory;
        // With category "Kpop", mode 0 gives "scHome_Kpop_Album_CLICK" and mode 1 gives
        // "scHome_Kpop_SketchNow_CLICK"; the same string goes to AnalyticsLogger.logEvent and both
        // Haki.Companion calls.
        switch (mode) {
            case 0: {
                String eventName = new StringBuilder("scHome_").append(nameCategory).append("_Album_CLICK").toString();
                AnalyticsLogger.logEvent(eventName, null);
                Haki.Companion.track(eventName, null);
                String recordedName = "scHome_" + nameCategory + "_Album_CLICK";
                Haki.Companion.log(recordedName, null);
                return;
            }
            default: {
                String eventName = new StringBuilder("scHome_").append(nameCategory).append("_SketchNow_CLICK").toString();
                AnalyticsLogger.logEvent(eventName, null);
                Haki.Companion.track(eventName, null);
                String recordedName = "scHome_" + nameCategory + "_SketchNow_CLICK";
                Haki.Companion.log(recordedName, null);
                return;
            }
        }
    }
}

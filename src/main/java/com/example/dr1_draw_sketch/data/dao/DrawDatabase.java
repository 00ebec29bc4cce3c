/*
 * Declares the Room database over the four catalogue tables and hands out one DAO per table. Every
 * store read and write goes through the DAOs returned here.
 */
package com.example.dr1_draw_sketch.data.dao;

import android.content.Context;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import com.example.dr1_draw_sketch.data.model.AlbumImageCrossRef;
import com.example.dr1_draw_sketch.data.model.AlbumModel;
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel;
import com.example.dr1_draw_sketch.data.model.ImageModel;

/** The local catalogue: images, albums, their links and the anime albums. */
@Database(entities = {ImageModel.class, AlbumModel.class, AlbumImageCrossRef.class, AnimeAlbumModel.class},
        version = 1, exportSchema = false)
public abstract class DrawDatabase extends RoomDatabase {
    public abstract ImageDao imageDao();

    public abstract AlbumDao albumDao();

    public abstract AnimeAlbumDao animeAlbumDao();

    /** The DAOs are blocking and the repositories call them from the caller's dispatcher. */
    public static DrawDatabase create(Context context) {
        // Main-thread queries are allowed, so a DAO call made on the main thread runs there
        // instead of throwing.
        return Room.databaseBuilder(context, DrawDatabase.class, "draw_sketch.db")
                .allowMainThreadQueries().build();
    }
}

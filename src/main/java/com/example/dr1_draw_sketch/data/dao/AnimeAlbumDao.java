/*
 * Reads and writes anime albums. Reads come back in sortOrder, and inserting an album whose key
 * already exists replaces the stored row.
 */
package com.example.dr1_draw_sketch.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel;
import java.util.List;

/** The stored anime albums. */
@Dao
public interface AnimeAlbumDao {
    @Query("SELECT * FROM anime_album ORDER BY sortOrder")
    List<AnimeAlbumModel> getAllAnimeAlbum();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAnimeAlbum(AnimeAlbumModel animeAlbum);
}

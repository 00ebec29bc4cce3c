/*
 * Blocking Room queries over the image table: full reads and counts, lookups by name, remote icon,
 * favourite flag or progress, the images of one album through the album_image join, and write-back
 * by insert or update.
 */
package com.example.dr1_draw_sketch.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;
import com.example.dr1_draw_sketch.data.model.FilterProgressState;
import com.example.dr1_draw_sketch.data.model.ImageModel;
import java.util.List;

/** The stored images. */
@Dao
public interface ImageDao {
    @Query("SELECT * FROM image")
    List<ImageModel> getAllImage();

    /**
     * The result is a boxed Integer because MAX over an empty table gives null.
     */
    @Query("SELECT MAX(id) FROM image")
    Integer getMaxId();

    @Query("SELECT COUNT(*) FROM image")
    int countAllImage();

    @Query("SELECT image.* FROM image JOIN album_image ON image.id = album_image.idImage WHERE album_image.idAlbum = :albumId")
    List<ImageModel> getImageByAlbum(int albumId);

    /**
     * With ALL the first test holds for every row, so the whole table comes back; any other state
     * matches progress by name.
     */
    @Query("SELECT * FROM image WHERE :state = 'ALL' OR progress = :state")
    List<ImageModel> getImageByProgress(FilterProgressState state);

    @Query("SELECT * FROM image WHERE imageName = :imageName LIMIT 1")
    ImageModel getImageByName(String imageName);

    @Query("SELECT * FROM image WHERE iconRemote = :iconRemote LIMIT 1")
    ImageModel getImageByIconRemote(String iconRemote);

    @Query("SELECT * FROM image WHERE isFavorite = 1")
    List<ImageModel> getImageFavorite();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertImage(ImageModel image);

    @Update
    void updateImage(ImageModel image);
}

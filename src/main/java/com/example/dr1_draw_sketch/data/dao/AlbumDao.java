/*
 * Room queries over albums, images and the album_image link table. The multimap queries join all
 * three tables and return each matching album with its images. Because the joins are inner, an
 * album with no linked images does not appear. updateCount records use by raising every album that
 * contains an image, and the top-count query reads those counts back. Inserts replace rows whose
 * keys clash.
 */
package com.example.dr1_draw_sketch.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import com.example.dr1_draw_sketch.data.model.AlbumImageCrossRef;
import com.example.dr1_draw_sketch.data.model.AlbumModel;
import com.example.dr1_draw_sketch.data.model.AlbumWithImages;
import com.example.dr1_draw_sketch.data.model.ImageModel;
import java.util.List;
import java.util.Map;

/** The stored albums and their links to images. */
@Dao
public interface AlbumDao {
    /**
     * Shared prefix; the queries below append only their WHERE and ORDER BY clauses.
     */
    String ALBUM_IMAGES = "SELECT * FROM album JOIN album_image ON album.id = album_image.idAlbum"
            + " JOIN image ON image.id = album_image.idImage";

    /**
     * The subquery picks the five albums with the highest count before the join, so the limit
     * applies to albums, not to joined rows.
     */
    @Query(ALBUM_IMAGES + " WHERE album.id IN (SELECT id FROM album ORDER BY count DESC LIMIT 5) ORDER BY album.count DESC")
    Map<AlbumModel, List<ImageModel>> getAlbumWithImagesHighestCount();

    /**
     * An album matches either by its parent or by its own id; one that meets both conditions still
     * appears once as a key.
     */
    @Query(ALBUM_IMAGES + " WHERE album.parentId IN (:parentIds) OR album.id IN (:albumIds)")
    Map<AlbumModel, List<ImageModel>> getAlbumWithImagesRecommend(List<Long> parentIds, List<Long> albumIds);

    @Query(ALBUM_IMAGES + " WHERE album.type = :type ORDER BY album.sortOrder")
    Map<AlbumModel, List<ImageModel>> getAlbumWithImages(String type);

    @Query(ALBUM_IMAGES + " WHERE album.parentId = :parentId ORDER BY album.sortOrder")
    Map<AlbumModel, List<ImageModel>> getAlbumWithImages(long parentId);

    @Transaction
    @Query("SELECT * FROM album WHERE :type = 'all' OR type = :type ORDER BY sortOrder")
    List<AlbumWithImages> getAlbumWithImagesByType(String type);

    @Query("SELECT image.* FROM image JOIN album_image ON image.id = album_image.idImage WHERE album_image.idAlbum = :albumId")
    List<ImageModel> getAlbumWithImage(long albumId);

    /**
     * An image linked to several albums returns each of those albums once.
     */
    @Query("SELECT album.* FROM album JOIN album_image ON album.id = album_image.idAlbum WHERE album_image.idImage = :imageId")
    List<AlbumModel> getImageSuggestionByImageId(int imageId);

    @Query("SELECT COUNT(*) FROM album")
    int countAllAlbum();

    /**
     * Counts only the direct children of parentId; the overload above counts every album.
     */
    @Query("SELECT COUNT(*) FROM album WHERE parentId = :parentId")
    int countAllAlbum(long parentId);

    /** One more use of the image: counts for every album that holds it. */
    @Query("UPDATE album SET count = count + 1 WHERE id IN (SELECT idAlbum FROM album_image WHERE idImage = :imageId)")
    void updateCount(int imageId);

    /**
     * REPLACE deletes a row with the same key and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAlbum(AlbumModel album);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAlbumImageCrossRef(AlbumImageCrossRef crossRef);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAlbumImageCrossRefList(List<AlbumImageCrossRef> crossRefs);
}

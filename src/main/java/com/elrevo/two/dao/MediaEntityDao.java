/*
 * Room DAO for MediaEntity rows: adds a batch, removes one row matched by its primary key, and
 * lists the rows of one type in ascending id order.
 */
package com.elrevo.two.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.elrevo.two.entitys.MediaEntity;

import java.util.List;

@Dao
public interface MediaEntityDao {
    @Insert
    void insertAll(List<MediaEntity> entities);

    @Delete
    void delete(MediaEntity entity);

    /**
     * An unknown type gives an empty list.
     */
    @Query("SELECT * FROM MediaEntity WHERE type = :type ORDER BY id")
    List<MediaEntity> getByType(int type);
}

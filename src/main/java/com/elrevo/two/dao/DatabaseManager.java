/*
 * Keeps one Room database over the MediaEntity table, stored as media.db and built on first
 * request, and hands out its DAO, so every caller in the process shares the same instance.
 */
package com.elrevo.two.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.elrevo.two.entitys.MediaEntity;

/** The media database. ThreeMainFragment queries it on the main thread, so that is allowed. */
@Database(entities = {MediaEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    private static DatabaseManager instance;

    // Synchronized so two first callers cannot both build a database; building from the
    // application context keeps the long-lived singleton from holding on to an activity.
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "media.db")
                    .allowMainThreadQueries().build();
        }
        return instance;
    }

    // Room generates the implementation; each call works on this database's single table.
    public abstract MediaEntityDao getMediaEntityDao();
}

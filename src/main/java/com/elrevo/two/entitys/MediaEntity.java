package com.elrevo.two.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A stored video: type 0 is added on the home tab, type 1 is saved by the cutting screens. */
@Entity
public class MediaEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String path;
    public String name;
    public int type;

    public MediaEntity(String path, String name, int type) {
        this.path = path;
        this.name = name;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}

// Stand-in for the album picker library, which no registry serves.
package com.huantansheng.easyphotos.models.album.entity;

/** One picked item. */
public class Photo {
    public String name;
    public String path;

    public Photo(String name, String path) {
        this.name = name;
        this.path = path;
    }
}

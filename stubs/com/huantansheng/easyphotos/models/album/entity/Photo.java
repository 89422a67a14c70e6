// Stand-in for the album picker library, which no registry serves.
package com.huantansheng.easyphotos.models.album.entity;

/** One picked item: b is its name, c its path. */
public class Photo {
    public String b;
    public String c;

    public Photo(String name, String path) {
        b = name;
        c = path;
    }
}

/*
 * Carries one wallpaper entry between screens as a Parcelable and compares entries by value.
 * equals and hashCode cover all four fields, so two entries are equal only when the id, the name
 * and both URLs match.
 */
package com.tools.control.center.simplecontrol.ios26.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One wallpaper of the server's list (wallpapers.json): its id, name, thumbnail and full image. */
public final class WallpaperResponse implements Parcelable {
    public int id;
    public String name;
    public String image_thumb;
    public String image_url;

    public WallpaperResponse(int id, String name, String image_thumb, String image_url) {
        this.id = id;
        this.name = name;
        this.image_thumb = image_thumb;
        this.image_url = image_url;
    }

    public int getId() {
        return id;
    }

    public String getImage_thumb() {
        return image_thumb;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof WallpaperResponse)) return false;
        WallpaperResponse o = (WallpaperResponse) other;
        return id == o.id && java.util.Objects.equals(name, o.name)
                && java.util.Objects.equals(image_thumb, o.image_thumb) && java.util.Objects.equals(image_url, o.image_url);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal entries get equal hashes;
        // null strings are allowed.
        return java.util.Objects.hash(id, name, image_thumb, image_url);
    }

    @Override
    public int describeContents() {
        // Zero: the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the read order in createFromParcel. Swapping two writeString
        // calls would silently swap those strings on the receiving side.
        out.writeInt(id);
        out.writeString(name);
        out.writeString(image_thumb);
        out.writeString(image_url);
    }

    public static final Creator<WallpaperResponse> CREATOR = new Creator<WallpaperResponse>() {
        @Override
        public WallpaperResponse createFromParcel(Parcel in) {
            // Reads the fields back in the order writeToParcel wrote them: id, name, thumbnail,
            // then full image.
            return new WallpaperResponse(in.readInt(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public WallpaperResponse[] newArray(int size) {
            return new WallpaperResponse[size];
        }
    };
}

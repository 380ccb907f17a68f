package model;

import android.util.Size;

/** One start page: its picture, the picture's size in pixels, a title and a description. */
public final class ItemData {
    public final int image;
    public final Size size;
    public final String title;
    public final String description;

    public ItemData(int image, Size size, String title, String description) {
        this.image = image;
        this.size = size;
        this.title = title;
        this.description = description;
    }
}

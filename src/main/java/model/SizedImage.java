package model;

/** One creative image of a cross-promotion ad, with its pixel size. */
public final class SizedImage {
    private int width;
    private int height;
    private String url;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }

    /** Width over height; 0 when the height is unknown. */
    public float getRatio() {
        return height == 0 ? 0f : (float) width / height;
    }

    public String getContent() {
        return url;
    }
}

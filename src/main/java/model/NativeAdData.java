package model;

import java.util.List;

/**
 * The cross-promotion ad shown when no Google ad fills, parsed by Gson from the remote-config JSON
 * (key "no_ads_model"). Type 1 shows an image, 2 a native-style layout, 3 the creative closest to
 * the slot's shape. A click opens productId's purchase, else packageName's app or store page, else
 * link.
 */
public final class NativeAdData {
    private int type;
    private String title;
    private String description;
    private String icon;
    private String callToAction;
    private Double rating;
    private List<String> image;
    private List<SizedImage> creative;
    private String mediaUrl;
    private String fullScreenMediaUrl;
    private String price;
    private String store;
    private String caption;
    private String productId;
    private String packageName;
    private String link;

    public int getType() { return type; }
    public int getAdsType() { return type; }
    public String getTitle() { return title; }
    public String getHeadline() { return title; }
    public String getDescription() { return description; }
    public String getBody() { return description; }
    public String getIcon() { return icon; }
    public String getIconUrl() { return icon; }
    public String getCallToAction() { return callToAction; }
    public String getButtonText() { return callToAction; }
    public Double getRating() { return rating; }
    public Double getStarRating() { return rating; }
    public List<String> getImage() { return image; }
    public List<String> getImageUrls() { return image; }
    public List<SizedImage> getSizedImages() { return creative; }

    /** The first creative, or null. */
    public SizedImage getCreative() {
        return creative == null || creative.isEmpty() ? null : creative.get(0);
    }

    public String getMediaUrl() { return mediaUrl; }
    public String getFullScreenMediaUrl() { return fullScreenMediaUrl; }
    public String getPrice() { return price; }
    public String getStore() { return store; }
    public String getCaption() { return caption; }
    public String getProductId() { return productId; }
    public String getPackageName() { return packageName; }
    public String getLink() { return link; }
}

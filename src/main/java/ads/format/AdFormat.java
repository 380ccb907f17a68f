/*
 * Contract each ad format meets: a screen-share ratio, a name and an optional view id.
 */
package ads.format;

public interface AdFormat {
    public float getRatio();
    public String getName();
    public Integer getViewId();
}

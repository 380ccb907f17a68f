package fullscreen;

import adcore.AdEntry;

/**
 * A full-screen ad slot of the registry (open ad, native full screen).
 */
public interface FullScreenAdApi extends AdEntry {
}

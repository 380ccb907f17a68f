package adconfig;

/** Media shape a native ad layout is picked for: any, landscape, or no media at all. */
public enum MediaOrientation {
    ALL, LANDSCAPE, NONE
}

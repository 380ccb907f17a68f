package adconfig;

/** Corner of the AdChoices icon: LEFT asks placement 0, RIGHT placement 1. */
public enum AdAlignment {
    LEFT, RIGHT
}

/*
 * The axis of a swipe; TouchGestureHandler starts edge-handle touches at NULL.
 */
package app.controlcenter;

public enum SwipeAxis {
    NULL,
    VERTICAL,
    HORIZONTAL
}

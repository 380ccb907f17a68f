/*
 * Axis lock for tooltip drags: NULL until a vertical move locks it.
 */
package app.controlcenter;

public enum ScrollAxis {
    NULL,
    VERTICAL
}

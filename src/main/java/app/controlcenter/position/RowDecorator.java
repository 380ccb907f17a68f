package app.controlcenter.position;

/** A decoration of the colour row's wheel; the plain wheel adds nothing to it. */
public final class RowDecorator {
}

package app.compat;

/** A source of values that an observer can follow. */
public interface CompatSource {
}

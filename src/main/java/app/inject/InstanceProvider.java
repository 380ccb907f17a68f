package app.inject;

/** Provides an instance of a dependency. */
public interface InstanceProvider {
    Object get();
}

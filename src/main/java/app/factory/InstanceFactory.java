package app.factory;

/** Gives an instance, made when asked. */
public interface InstanceFactory {
    Object get();
}

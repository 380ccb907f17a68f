package modelloading;

/** Loads data of one class for a model. */
public interface Loader {
}

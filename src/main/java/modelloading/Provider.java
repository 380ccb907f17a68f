package modelloading;

/** Makes the loader for one kind of model from the registry's other loaders. */
public interface Provider {
    Loader createLoader(Registry registry);
}

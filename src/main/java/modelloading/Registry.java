package modelloading;

/** The loaders known for each model class and data class. */
public interface Registry {
    Loader build(Class modelClass, Class dataClass);
}

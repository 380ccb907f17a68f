package Q1;

/** Makes a new instance for a pool. */
public interface InstanceFactory {
    Object createComponent();
}

package P;

/** A pool of reusable objects. */
public interface ExecutorSupplier {
    Object acquire();

    boolean release(Object instance);
}

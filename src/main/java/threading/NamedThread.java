package threading;

/** A thread with the given name. */
public final class NamedThread extends Thread {
    public NamedThread(String name) {
        super(name);
    }
}

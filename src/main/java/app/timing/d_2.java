package app.timing;

import java.util.concurrent.Executor;

/** Where a task runner's threads come from. */
public final class d_2 {
    public final Executor a;

    public d_2(Executor a) {
        this.a = a;
    }
}

package threading;

import java.util.concurrent.Executor;

/** An executor for one kind of image work (disk cache, source, animation). */
public interface TaskExecutor extends Executor {
}

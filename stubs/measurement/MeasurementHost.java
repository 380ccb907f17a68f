// Stand-in for the measurement SDK's app-receiver host (not served); only DispatchReceiver's kind 7,
// a merged library branch nothing registers, names it.
package measurement;

public class MeasurementHost {
    public MeasurementLogger logger = new MeasurementLogger();
    public MeasurementFlags config = new MeasurementFlags();
    public TaskExecutor executor = new TaskExecutor();

    public static void checkInitialized(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}

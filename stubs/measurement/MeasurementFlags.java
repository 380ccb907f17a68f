// Stand-in for the measurement SDK's flags (not served): every flag reads off.
package measurement;

public class MeasurementFlags {
    public static final String TRIGGERS_FLAG = "triggers";

    public boolean isFlagEnabled(String appId, String flag) {
        return false;
    }
}

/*
 * Immutable value holding one rollout assignment: the rollout and variant ids, the parameter key
 * and value, and the template version. equals, hashCode and toString are built from all five
 * fields, so instances work as set members and map keys.
 */
package app.rollout;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment;

public final class RolloutAssignmentValue extends RolloutAssignment {

    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignmentValue(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any RolloutAssignment through its getters, so another implementation
        // with the same five values counts as equal.
        if (o instanceof RolloutAssignment) {
            RolloutAssignment that = (RolloutAssignment) o;
            return (this.rolloutId.equals(that.getRolloutId())) && (this.variantId.equals(that.getVariantId())) && (this.parameterKey.equals(that.getParameterKey())) && (this.parameterValue.equals(that.getParameterValue())) && (this.templateVersion == that.getTemplateVersion());
        }
        return false;
    }

    @Override
    public String getParameterKey() {
        return parameterKey;
    }

    @Override
    public String getParameterValue() {
        return parameterValue;
    }

    @Override
    public String getRolloutId() {
        return rolloutId;
    }

    @Override
    public long getTemplateVersion() {
        return templateVersion;
    }

    @Override
    public String getVariantId() {
        return variantId;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // Each step multiplies by 1000003, then XORs in the next field, in the same field order
        // equals checks, so equal objects get equal hashes.
        h$ *= 1000003;
        h$ ^= rolloutId.hashCode();
        h$ *= 1000003;
        h$ ^= variantId.hashCode();
        h$ *= 1000003;
        h$ ^= parameterKey.hashCode();
        h$ *= 1000003;
        h$ ^= parameterValue.hashCode();
        h$ *= 1000003;
        // Folds the 64-bit version into 32 bits by XORing its high and low halves, as
        // Long.hashCode does.
        h$ ^= (int) ((templateVersion >>> 32) ^ templateVersion);
        return h$;
    }

    @Override
    public String toString() {
        // Prints under the parent type's name, not this class's.
        return "RolloutAssignment{"
                + "rolloutId=" + rolloutId + ", "
                + "variantId=" + variantId + ", "
                + "parameterKey=" + parameterKey + ", "
                + "parameterValue=" + parameterValue + ", "
                + "templateVersion=" + templateVersion
                + "}";
    }
}

/*
 * Value type for a stored preference: a key with a long value that may be null, compared and
 * hashed by both fields.
 */
package app.storage;

import app.util.Checks;

public final class Preference {
    public final String key;
    public final Long value;

    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Preference)) return false;
        Preference other = (Preference) obj;
        String str = this.key;
        String otherKey = other.key;
        if (!Checks.areEqual(str, otherKey)) return false;
        if (!Checks.areEqual(this.value, other.value)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A key hash of 1 with value 5L gives 31 + 5 = 36, and a null value adds 0; key must be
        // non-null here.
        int i = this.key.hashCode() * 31;
        Long l = this.value;
        return i + (l == null ? 0 : l.hashCode());
    }

    @Override
    public final String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ")";
    }
}

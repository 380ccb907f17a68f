/*
 * An immutable pair of library name and version; equals and hashCode use both fields, and toString
 * gives LibraryVersion{libraryName=..., version=...}.
 */
package app.version;

public final class LibraryVersionValue extends LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersionValue(String str, String str2) {
        // Each null check throws before assignment, so neither field is ever null and equals and
        // hashCode need no null guards.
        if (str == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = str;
        if (str2 == null) {
            throw new NullPointerException("Null version");
        }
        this.version = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersionValue) {
            LibraryVersionValue other = (LibraryVersionValue) obj;
            if (this.libraryName.equals(other.libraryName) && this.version.equals(other.version)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two hashes with 1000003; the multiplication may overflow and wrap around,
        // which is harmless for a hash.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.libraryName;
        String str2 = this.version;
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(str);
        sb.append(", version=");
        return sb.append(str2).append("}").toString();
    }
}

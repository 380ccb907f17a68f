/*
 * Supplies a message string on demand through getMessage.
 */
package app.ads2;

public interface MessageProvider {
    String getMessage();
}

/*
 * Receives a fired timeout along with the item index its timer was armed for.
 */
package app.rx;

public interface TimeoutListener {
    void onTimeout(long idx);
}

package app.async;

/** A request sent to a file-backed store's single worker. */
public abstract class StoreMessage {
}

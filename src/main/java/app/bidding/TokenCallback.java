package app.bidding;

/** Gets the bidding token of an ad network. */
public interface TokenCallback {
    void onSuccess(String token);
}

package nativeads;

/**
 * No native ad for an unknown name.
 */
public final class DefaultNativeAd implements NativeAdApi {
}

package listeners;

/** Told when a native load has finished, whatever its outcome (the ad code's completion callback). */
public interface AdLoadListener extends callback.Callback {
}

package tooltip;

/** The tooltip's link back to the overlay that shows it. */
public interface TooltipCallback {
}

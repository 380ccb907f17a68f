/*
 * Callback that reports a single on or off state.
 */
package app.controlcenter.position;

public interface OnToggleListener {
  void onToggled(boolean toggle);
}

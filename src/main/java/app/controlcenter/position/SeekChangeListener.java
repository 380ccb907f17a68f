package app.controlcenter.position;

/** What a SeekBarView reports its released position to (a DrawerSeekBar, which saves it). */
public interface SeekChangeListener {
}

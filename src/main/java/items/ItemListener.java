package items;

/** Told when a finger goes down on a tile. */
public interface ItemListener {
    void onSelect(ControlItemView view);
}

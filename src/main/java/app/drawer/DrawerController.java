package app.drawer;

/** The panel whose drawer settings the seek bars write (PositionPanel). */
public interface DrawerController {
}

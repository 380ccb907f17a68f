package pager;

/** Told when the user picks a page on a page indicator. */
public interface PageSelectionListener {
    void selectPage(int page);
}

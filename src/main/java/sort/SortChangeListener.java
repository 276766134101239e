package sort;

/**
 * Told which sort the user picked in a rank list header.
 */
public interface SortChangeListener {

    void onSortChanged(int sort);
}

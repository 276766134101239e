package divider;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the divider filter of list decorations.
 */
public final class DividerProvider {

    private DividerProvider() {
    }

    /**
     * Decides, row by row, whether the list's divider is left out under a row.
     */
    public interface Filter {
        boolean shouldSkipDivider(int position, RecyclerView parent);
    }
}

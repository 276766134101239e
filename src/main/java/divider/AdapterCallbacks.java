package divider;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the adapter callbacks that list decorations read.
 */
public final class AdapterCallbacks {

    private AdapterCallbacks() {
    }

    /**
     * Asked about a row of the list; true means the row is taken out of the divider drawing.
     */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position, RecyclerView recyclerView);
    }
}

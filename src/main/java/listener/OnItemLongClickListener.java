package listener;

import android.view.View;

/**
 * Long click on an item of a list: the clicked view, the item's position and the item.
 *
 * @param <T> the item type
 */
public interface OnItemLongClickListener<T> {

    void onItemLongClick(View view, int position, T item);
}

package listener;

import android.view.View;

/**
 * Click on an item of a list: the clicked view, the item's position and the item.
 *
 * @param <T> the item type
 */
public interface OnItemClickListener<T> {

    void onItemClick(View view, int position, T item);
}

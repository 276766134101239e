/*
 * Looks up item views of a RecyclerView and scrolls to positions, always going through its layout
 * manager.
 */
package app.common;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtils {

    /**
     * 在Item里寻找View
     *
     * @param position item position
     * @param viewId   view id
     */
    public static View findViewInItem(RecyclerView recyclerView, int position, int viewId) {
        // Returns null when there is no layout manager or when the item at that position is not
        // currently laid out, for example when it has scrolled off screen.
        View view = findViewAtPosition(recyclerView, position);
        if (view == null) return null;
        return view.findViewById(viewId);
    }

    public static View findViewAtPosition(RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm == null) return null;
        return lm.findViewByPosition(position);
    }

    public static void scrollToPosition(RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, are scrolled,
        // with offset 0 to align the item to the start edge. Other layout managers are left as
        // they are.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        }
    }

}

package collection;

import android.content.Context;

import com.sellavo.play.R;

import java.util.LinkedHashSet;
import java.util.Set;

import entity.Item;
import entity.RejectionCause;
import entity.SelectionSpec;

/**
 * The items chosen in the media picker, in the order they were chosen.
 */
public class SelectedItemCollection {

    private final Context context;
    private final Set<Item> items = new LinkedHashSet<>();

    public SelectedItemCollection(Context context) {
        this.context = context;
    }

    public boolean add(Item item) {
        return items.add(item);
    }

    public boolean remove(Item item) {
        return items.remove(item);
    }

    public boolean isSelected(Item item) {
        return items.contains(item);
    }

    public boolean maxSelectableReached() {
        return items.size() >= SelectionSpec.getInstance().maxSelectable;
    }

    /**
     * @return why the item cannot be added, or null when it can
     */
    public RejectionCause checkAcceptable(Item item) {
        if (maxSelectableReached()) {
            return new RejectionCause(context.getString(R.string.category_selected_max_tip));
        }
        return null;
    }

    /**
     * @return the item's 1-based place among the chosen ones, or Integer.MIN_VALUE when it is not
     * chosen
     */
    public int checkedNumOf(Item item) {
        int index = 1;
        for (Item chosen : items) {
            if (chosen.equals(item)) {
                return index;
            }
            index++;
        }
        return Integer.MIN_VALUE;
    }
}

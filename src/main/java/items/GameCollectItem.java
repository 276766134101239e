package items;

import com.sellavo.play.model.entity.GameInfo;

/**
 * A collected game in the collection list, with the list's edit mode and the row's selection.
 */
public class GameCollectItem {

    private final GameInfo data;
    private boolean selected;
    private boolean editing;

    public GameCollectItem(GameInfo data) {
        this.data = data;
    }

    public GameInfo getData() {
        return data;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }
}

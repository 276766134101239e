package actionitem;

import com.sellavo.play.model.entity.collection.ActionInfo;

/**
 * A collected action (event) in the collection list, with the list's edit mode and the row's check
 * state.
 */
public class SelectableActionItem {

    private final ActionInfo item;
    private boolean editMode;
    private boolean checked;

    public SelectableActionItem(ActionInfo item) {
        this.item = item;
    }

    public ActionInfo data() {
        return item;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

package event;

import java.util.List;

/**
 * EventBus event of a change in the user's collections: the kind of collection (1 games, 2
 * actions), the ids concerned, and whether they were added (false: removed).
 */
public class CollectEvent {
    private final int type;
    private final List<Long> ids;
    private final boolean isAdd;

    public CollectEvent(int type, List<Long> ids, boolean isAdd) {
        this.type = type;
        this.ids = ids;
        this.isAdd = isAdd;
    }

    public int getType() {
        return type;
    }

    public int type() {
        return type;
    }

    public List<Long> getIds() {
        return ids;
    }

    public List<Long> ids() {
        return ids;
    }

    public boolean isAdd() {
        return isAdd;
    }
}

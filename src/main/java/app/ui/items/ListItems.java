package app.ui.items;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a list screen, observable as a whole: every replace or append emits this holder, and
 * the screens read the rows with {@link #getList()}. The same list object is kept across appends,
 * so adapters that share it only need a refresh.
 */
public class ListItems extends MutableLiveData<ListItems> {

    private final List<Object> list = new ArrayList<>();

    /**
     * True while the next replace comes from a pull to refresh.
     */
    private boolean refreshing;

    public List<Object> getList() {
        return list;
    }

    public List<Object> getData() {
        return list;
    }

    public void setList(List<Object> items) {
        list.clear();
        if (items != null) {
            list.addAll(items);
        }
        refreshing = false;
        emit();
    }

    public void addList(List<Object> items) {
        if (items != null) {
            list.addAll(items);
        }
        emit();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    private void emit() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(this);
        } else {
            postValue(this);
        }
    }
}

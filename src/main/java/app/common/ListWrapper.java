package app.common;

import com.chad.library.adapter.base.BaseBinderAdapter;

import java.util.List;

public class ListWrapper {

    /**
     * Each call builds a new BaseBinderAdapter that holds the given list.
     */
    public static <T> BaseBinderAdapter fromList(List<T> related) {
        BaseBinderAdapter dataList = new BaseBinderAdapter();
        dataList.setList(related);
        return dataList;
    }
}

package app.common;

import b3.DataList;

import java.util.List;

public class ListWrapper {

    /**
     * Each call builds a new DataList that holds the given list.
     */
    public static <T> DataList fromList(List<T> related) {
        DataList dataList = new DataList();
        dataList.setList(related);
        return dataList;
    }
}

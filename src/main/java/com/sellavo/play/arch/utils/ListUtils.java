package com.sellavo.play.arch.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * List helpers for the mixed item lists of the adapters: items of several classes stand in one
 * list, so most helpers pick the items of one class and act on them. Positions are adapter
 * positions; -1 means "not found".
 */
public class ListUtils {

    /**
     * Called for each item of the wanted class with its position in the whole list.
     */
    public interface LoopTransformAction<T> {
        void action(int position, T target);
    }

    /**
     * Tells whether an item of the wanted class is the one looked for.
     */
    public interface ConditionFilter<T> {
        boolean filter(T target);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isValidPos(int position) {
        return position >= 0;
    }

    /**
     * Position of the first item that is an instance of clazz, or -1.
     */
    public static int getTargetClassIndex(List<?> list, Class<?> clazz) {
        if (isEmpty(list)) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (clazz.isInstance(list.get(i))) {
                return i;
            }
        }
        return -1;
    }

    public static boolean isExistTargetClassFromList(List<?> list, Class<?> clazz) {
        return isValidPos(getTargetClassIndex(list, clazz));
    }

    /**
     * Position of the first item of clazz that passes the filter, or -1.
     */
    public static <T> int getTargetObjectIndex(List<?> list, Class<T> clazz, ConditionFilter<T> filter) {
        if (isEmpty(list)) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            if (clazz.isInstance(item) && filter.filter(clazz.cast(item))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Runs the action on every item of clazz, in list order. The action must not add or remove
     * items.
     */
    public static <T> void loopTransformAction(List<?> list, Class<T> clazz, LoopTransformAction<T> action) {
        if (isEmpty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            if (clazz.isInstance(item)) {
                action.action(i, clazz.cast(item));
            }
        }
    }

    /**
     * Removes every item of clazz.
     */
    public static void deleteTargetFromList(List<?> list, Class<?> clazz) {
        if (isEmpty(list)) {
            return;
        }
        Iterator<?> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (clazz.isInstance(iterator.next())) {
                iterator.remove();
            }
        }
    }

    /**
     * Removes every item of clazz that passes the filter; items of other classes stay.
     */
    public static <T> void deleteTargetFromList(List<?> list, Class<T> clazz, ConditionFilter<T> filter) {
        if (isEmpty(list)) {
            return;
        }
        Iterator<?> iterator = list.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (clazz.isInstance(item) && filter.filter(clazz.cast(item))) {
                iterator.remove();
            }
        }
    }

    /**
     * Removes the item at position when it is the given one, otherwise the first equal item, and
     * returns the same list; null when the list is empty.
     */
    public static <T> List<T> delete(List<T> list, T item, int position) {
        if (isEmpty(list)) {
            return null;
        }
        if (position >= 0 && position < list.size() && equals(list.get(position), item)) {
            list.remove(position);
        } else {
            list.remove(item);
        }
        return list;
    }

    private static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Splits the list into groups of count items in order; the last group holds the rest.
     */
    public static <T> List<List<T>> groupByCount(List<T> list, int count) {
        List<List<T>> groups = new ArrayList<>();
        if (isEmpty(list) || count <= 0) {
            return groups;
        }
        for (int start = 0; start < list.size(); start += count) {
            groups.add(new ArrayList<>(list.subList(start, Math.min(start + count, list.size()))));
        }
        return groups;
    }

    /**
     * count distinct random indexes below bound, in random order; fewer when bound is smaller
     * than count.
     */
    public static List<Integer> randomList(int count, int bound) {
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < bound; i++) {
            indexes.add(i);
        }
        Collections.shuffle(indexes, new Random());
        return new ArrayList<>(indexes.subList(0, Math.max(0, Math.min(count, indexes.size()))));
    }

    /**
     * Joins the ids with commas, the form the server takes for id lists; "" for none.
     */
    public static String longListToStr(Collection<Long> list) {
        return join(list);
    }

    public static String stringListToStr(Collection<String> list) {
        return join(list);
    }

    private static String join(Collection<?> list) {
        if (isEmpty(list)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (Object item : list) {
            if (!first) {
                builder.append(',');
            }
            builder.append(item);
            first = false;
        }
        return builder.toString();
    }
}

/*
 * Keeps entries unique by calling contains before each insertion; that is a linear scan, so every
 * add costs time in proportion to the list's size.
 */
package com.m4399.framework.utils;

import java.util.ArrayList;
import java.util.Collection;

/**
 * An ArrayList that holds each element once: adding an element it already contains (by equals)
 * changes nothing.
 */
public class DistinctArrayList<E> extends ArrayList<E> {

    @Override
    public boolean add(E e) {
        if (contains(e)) {
            return false;
        }
        return super.add(e);
    }

    @Override
    public void add(int index, E element) {
        if (!contains(element)) {
            super.add(index, element);
        }
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        boolean changed = false;
        for (E e : c) {
            // Each element goes through add, so repeats inside c itself are dropped as well.
            changed |= add(e);
        }
        return changed;
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c) {
        boolean changed = false;
        for (E e : c) {
            if (!contains(e)) {
                // index moves only past inserted elements, so they keep their order: [a,b] with
                // addAll(1,[c,a,d]) gives [a,c,d,b].
                super.add(index++, e);
                changed = true;
            }
        }
        return changed;
    }
}

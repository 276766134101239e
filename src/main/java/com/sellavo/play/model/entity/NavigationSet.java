/*
 * ArrayList of CommonInfo whose only constructor copies the given collection.
 */
package com.sellavo.play.model.entity;

import com.sellavo.play.model.entity.base.CommonInfo;

import java.util.ArrayList;
import java.util.Collection;

public class NavigationSet extends ArrayList<CommonInfo> {
    /**
     * ArrayList's copy constructor throws NullPointerException for a null collection.
     */
    public NavigationSet(Collection<? extends CommonInfo> c) {
        super(c);
    }

}

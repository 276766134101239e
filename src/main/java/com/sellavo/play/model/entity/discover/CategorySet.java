/*
 * An ArrayList of CommonInfo whose only constructor copies an existing collection.
 */
package com.sellavo.play.model.entity.discover;

import com.sellavo.play.model.entity.base.CommonInfo;

import java.util.ArrayList;
import java.util.Collection;

public class CategorySet extends ArrayList<CommonInfo> {

    public CategorySet(Collection<? extends CommonInfo> c) {
        super(c);
    }
}

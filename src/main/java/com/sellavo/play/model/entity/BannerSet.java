/*
 * A list of CommonInfo items as its own type, built by copying the elements of the given
 * collection.
 */
package com.sellavo.play.model.entity;

import com.sellavo.play.model.entity.base.CommonInfo;

import java.util.ArrayList;
import java.util.Collection;

public class BannerSet extends ArrayList<CommonInfo> {

    public BannerSet(Collection<? extends CommonInfo> collection) {
        super(collection);
    }
}

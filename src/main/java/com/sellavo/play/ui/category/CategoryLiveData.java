/*
 * LiveData whose value type is itself, carrying the side list and the sectioned category list for
 * the category screen. The setters only store fields and do not notify observers. Observers hear
 * of changes only when an instance is set or posted as the value.
 */
package com.sellavo.play.ui.category;

import androidx.lifecycle.MutableLiveData;

import com.sellavo.play.model.entity.discover.CategoryBean;

import java.util.List;

/**
 * 分类数据：左侧栏列表和右侧分类列表。
 */
public class CategoryLiveData extends MutableLiveData<CategoryLiveData> {

    private List<CategoryBean.Side> sides;
    private List<CategorySection> categories;

    public List<CategoryBean.Side> getSides() {
        return sides;
    }

    public List<CategorySection> getCategories() {
        return categories;
    }

    public void setSides(List<CategoryBean.Side> sides) {
        this.sides = sides;
    }

    public void setCategories(List<CategorySection> categories) {
        this.categories = categories;
    }
}

/*
 * LiveData whose value is itself and which holds the latest config bean; observers read the bean
 * through getBean.
 */
package com.sellavo.play.ui.category.config;

import androidx.lifecycle.MutableLiveData;

import com.sellavo.play.model.entity.discover.CategoryConfigBean;

public class CategoryConfigLiveData extends MutableLiveData<CategoryConfigLiveData> {

    private CategoryConfigBean bean;

    // Emits itself so observers read the new bean
    public void setBean(CategoryConfigBean bean) {
        this.bean = bean;
        // postValue works from any thread, and posts made before dispatch reach observers only
        // once, with the latest bean.
        postValue(this);
    }

    /**
     * Null until setBean is first called.
     */
    public CategoryConfigBean getBean() {
        return bean;
    }

}

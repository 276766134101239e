/*
 * Collects the arguments for the category config page, then creates it through an ARouter route in
 * one navigate() call. Each setter returns the builder so calls can be chained. Only the list and
 * the big-data info are optional and left out when null. The int extras are always sent, and
 * default to 0 if unset.
 */
package app.category;

import com.alibaba.android.arouter.facade.Postcard;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.model.entity.discover.CategoryConfigListBean;
import com.sellavo.play.ui.category.config.page.CategoryConfigFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryConfigFragmentBuilder {
    private int categoryId;
    private int type;
    private List<CategoryConfigListBean> list;
    private BigDataInfo bigDataInfo;

    private CategoryConfigFragmentBuilder() {
    }

    public static CategoryConfigFragmentBuilder create() {
        return new CategoryConfigFragmentBuilder();
    }

    public CategoryConfigFragmentBuilder setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public CategoryConfigFragmentBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public CategoryConfigFragmentBuilder setList(List<CategoryConfigListBean> list) {
        this.list = list;
        return this;
    }

    public CategoryConfigFragmentBuilder setBigDataInfo(BigDataInfo bigDataInfo) {
        this.bigDataInfo = bigDataInfo;
        return this;
    }

    /**
     * 路由启动
     * @return CategoryConfigFragment
     */
    public CategoryConfigFragment navigate() {
        Postcard build = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/page/category/config");
        build.withInt("categoryId", this.categoryId);
        build.withInt("type", this.type);
        if (this.list != null) {
            // withSerializable needs a Serializable, so the list is cast to ArrayList. Passing any
            // other List type throws a ClassCastException here.
            build.withSerializable("list", (ArrayList) this.list);
        }
        if (this.bigDataInfo != null) {
            build.withSerializable("bigDataInfo", this.bigDataInfo);
        }
        // The route's navigation() result is cast straight to the fragment type. This only works
        // if the route path resolves to a CategoryConfigFragment.
        return (CategoryConfigFragment) build.navigation();
    }
}

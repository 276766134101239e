/*
 * A search screen registered under a router path; it takes an optional keyword from the router and
 * builds its views when it is created.
 */
package com.sellavo.play.ui.search

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R

@Route(path = "/app/search2", name = "搜索")
class SearchActivity2 : BaseActivity() {

    /**
     * JvmField makes keyword a plain public field, so the injector class can write to it directly;
     * it stays null if no keyword is passed.
     */
    @JvmField
    @Autowired(name = "keyword", desc = "关键字")
    var keyword: String? = null

    override val mPlaceholderView: View get() = TODO("Not yet implemented")

    /**
     * This looks up the FrameLayout with id two each time the property is read.
     */
    override val mContainerView: View get() = findViewById<FrameLayout>(R.id.two)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}

/*
 * Shows the feedback record list screen, registered under a route path, with
 * FeedbackRecordViewModel as its view model and FeedbackBinder drawing each row. It also builds a
 * divider decoration that picks the line style from the item's position.
 */
package com.sellavo.play.ui.feedback.record

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.decoration.DividerItemDecoration
import app.decoration.DividerStyle
import app.decoration.ItemDividers
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R

@Route(name = "反馈记录", path = "/app/feedback/record")
class FeedbackRecordActivity : FeedbackRecordBaseActivity<FeedbackRecordViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        updateItem(FeedbackBinder())
    }

    override fun createItemDecoration(adapter: RecyclerView.Adapter<*>?): RecyclerView.ItemDecoration {
        // Thick divider on the first item, none on the last, thin inset lines elsewhere.
        return object : DividerItemDecoration() {
            override fun getDividers(position: Int): ItemDividers? {
                return when (position) {
                    0 -> {
                        // Width 4 in the divider color gives the first row a heavier top line than
                        // the 0.5 lines below.
                        val style = DividerStyle.DividerStyleBuilder()
                            .setColor(resolveColor(R.color.divider))
                            .setWidth(4f)
                            .build()
                        ItemDividers.ItemDividersBuilder()
                            .setTop(style)
                            .build()
                    }
                    // Branches are tried in order, so with 5 items position 4 gets no divider,
                    // while a single-item list matches position 0 first and still gets the thick
                    // line.
                    adapter!!.itemCount - 1 -> {
                        null
                    }
                    else -> {
                        // Gap and height of 16 with width 0.5 in the outline color give the thin
                        // lines used for the middle rows.
                        val style = DividerStyle.DividerStyleBuilder()
                            .setColor(resolveColor(R.color.outline))
                            .setGap(16f)
                            .setHeight(16f)
                            .setWidth(0.5f)
                            .build()
                        ItemDividers.ItemDividersBuilder()
                            .setTop(style)
                            .build()
                    }
                }
            }
        }
    }
}

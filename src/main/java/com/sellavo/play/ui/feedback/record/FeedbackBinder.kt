/*
 * Binds one feedback record into a list row and handles taps on it. bindItem fills a fixed label,
 * the title and the content, and ties the red dot to the record's read flag; onClick posts a
 * refresh event, marks the record read and hides the dot, then opens the detail screen for the
 * record's id.
 */
package com.sellavo.play.ui.feedback.record

import android.view.View
import support.RefreshEvent
import app.navigation.Navigator
import app.ui.ext.setHidden
import app.ui.items.ItemBinder
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.databinding.BinderFeedbackBinding
import com.sellavo.play.model.entity.feedback.Feedback
import org.greenrobot.eventbus.EventBus

class FeedbackBinder : ItemBinder<Feedback, BinderFeedbackBinding>() {

    override fun bindItem(binding: BinderFeedbackBinding, item: Feedback, position: Int) {
        binding.type.text = getString(R.string.feedback_flag)
        binding.title.text = item.title
        binding.content.text = item.content

        binding.redPoint.setHidden(item.read)
    }

    override fun onClick(holder: BindingHolder<BinderFeedbackBinding>, view: View, data: Feedback, position: Int) {
        EventBus.getDefault().post(RefreshEvent())
        // Setting the flag on the item itself means a later rebind of this row keeps the dot
        // hidden, not just the view changed below.
        data.read = true
        holder.binding.redPoint.setHidden(true)
        Navigator.openFeedbackDetail(data.id)
    }
}

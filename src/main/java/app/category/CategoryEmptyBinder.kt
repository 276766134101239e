/*
 * Binds the empty-state row of a category list, deciding from the adapter's other items whether to
 * show it and whether to offer a reset. The row is visible only while no GameInfo is in data. The
 * reset action appears only when a CategoryFilterMoreTitle is present and reports haveEvent().
 * Pressing reset gives that title a fresh CategoryFilter, redraws the title and posts the same
 * event object on the default EventBus.
 */
package app.category

import android.view.View
import org.greenrobot.eventbus.EventBus
import com.sellavo.play.R
import com.sellavo.play.arch.databinding.ViewDefaultBinding
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.model.entity.CategoryFilterMoreTitle
import com.sellavo.play.model.entity.Empty
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.ui.category.CategoryFilter
import com.sellavo.play.ui.game.detail.comment.CommentFragment
import adapter.EmptyAdapter

class CategoryEmptyBinder : EmptyAdapter() {

    override fun bindItem(binding: ViewDefaultBinding, item: Empty, position: Int) {
        super.bindItem(binding, item, position)
        val hasGame = ListUtils.isExistTargetClassFromList(data, GameInfo::class.java)
        val pos = ListUtils.getTargetClassIndex(data, CategoryFilterMoreTitle::class.java)
        toggleViewLayout(binding.root, !hasGame)
        // pos is checked with isValidPos before data[pos] is cast, so a list without the title
        // yields filterMore false rather than an index access.
        val filterMore = ListUtils.isValidPos(pos) && (data[pos] as CategoryFilterMoreTitle).haveEvent()

        binding.action.text = ResUtils.getString(R.string.category_reset)
        binding.action.visibility = if (filterMore) View.VISIBLE else View.GONE
        binding.message.text = ResUtils.getString(R.string.category_filter_result_empty)
        binding.action.setOnClickListener { onResetClick(pos, it) }

        // When the load-more view is a CommentFragment, its end view is shown only once the list
        // holds at least one GameInfo.
        val fragment = adapter.loadMoreModule.loadMoreView
        if (fragment is CommentFragment) {
            fragment.setShowEndView(hasGame)
        }
    }

    /**
     * Does nothing for an invalid position. The event is set on the item before it is posted, so
     * the redrawn title and subscribers get the same object with cursor 1.
     */
    private fun onResetClick(position: Int, view: View) {
        if (ListUtils.isValidPos(position)) {
            val event = CategoryFilter()
            event.cursor = 1
            val item: CategoryFilterMoreTitle = data[position] as CategoryFilterMoreTitle
            item.event = event
            adapter.notifyItemChanged(position)
            EventBus.getDefault().post(event)
        }
    }

}

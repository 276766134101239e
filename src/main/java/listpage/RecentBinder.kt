package listpage

import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.history.GameRecord
import app.navigation.Navigator
import app.ui.items.ItemBinder
import com.sellavo.play.R
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.view.KipoTextView
import com.sellavo.play.databinding.BinderRecentBinding
import com.sellavo.play.model.entity.RecentlySet
import com.sellavo.play.ui.index.recent.RecentGameAdapter
import com.sellavo.play.ui.index.recent.RecentGameListener

/**
 * The "recently played" row of the home feed: a horizontal list of the games, the title (opens the
 * recent page) and a menu to hide the row. The host is told of clicks, deletions and hiding.
 */
class RecentBinder(private val listener: OnMenuListener?) : ItemBinder<RecentlySet, BinderRecentBinding>() {

    /**
     * What the host does for the row.
     */
    interface OnMenuListener {
        fun onItemClick(i: Int, record: GameRecord)

        /** The user hid the row from its menu. */
        fun onRecentHidden()

        fun onDeleteRecord(l: Long)
    }

    override fun bindItem(binding: BinderRecentBinding, item: RecentlySet, position: Int) {
        binding.title.text = item.title
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val games = item.items.toMutableList()
        binding.recyclerView.adapter = RecentGameAdapter(games, object : RecentGameListener {
            override fun onItemClick(position: Int, record: GameRecord) {
                listener?.onItemClick(position, record)
            }

            override fun onDelete(id: Long) {
                listener?.onDeleteRecord(id)
                games.removeAll { it.id == id }
                // With its last game gone the row itself goes.
                if (games.isEmpty()) {
                    adapter.remove(item)
                }
            }

            override fun onClear() {
                adapter.remove(item)
            }
        })
        binding.title.setOnClickListener { Navigator.openRecentPage() }
        binding.more.setOnClickListener { showHidePopup(it, item) }
        binding.tip.visibility = View.GONE
    }

    private fun showHidePopup(anchor: View, item: RecentlySet) {
        val padding = DensityUtils.dp2px(10f)
        val popupWindow = PopupWindow(context)
        val text = KipoTextView(context)
        text.setPadding(padding, padding, padding, padding)
        text.setText(R.string.main_recommend_hide)
        text.setOnClickListener {
            popupWindow.dismiss()
            adapter.remove(item)
            listener?.onRecentHidden()
        }
        popupWindow.contentView = text
        // Outside taps and back close the menu.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.showAsDropDown(anchor, -DensityUtils.dp2px(64f), -DensityUtils.dp2px(18f))
    }
}

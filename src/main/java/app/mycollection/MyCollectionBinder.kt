/*
 * Binds one row of the saved-games list and routes taps according to the static
 * MyCollectionActivity.isEditing flag. Rows whose downloadInfo.gtype is "2" get a play-count intro
 * and a button that starts play through ZenvaRioManager. Other rows show their server and intro
 * text, plus a download view tagged with reporting data. In edit mode the action views are hidden,
 * and a tap flips the item's isSelected flag, redraws the checkbox and reports to the
 * CollectionListener. Outside edit mode a tap opens the detail screen or starts play, and a long
 * press offers deletion through the same listener.
 */
package app.mycollection

import app.common.Analytics
import app.zenvario.ZenvaRioManager
import app.richtext.MinigameStatusChecker
import app.ui.items.ItemBinder
import app.ui.ext.show
import androidx.core.view.isGone
import androidx.core.view.isVisible
import android.view.View
import android.widget.ImageView
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.databinding.BinderCollectGameBinding
import com.sellavo.play.dialog.MenuDialog
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.mycollection.MCGameInfo
import com.sellavo.play.ui.game.detail.GameDetailActivity
import com.sellavo.play.ui.user.collection.MyCollectionActivity
import com.sellavo.play.AppConfig

/**
 * Keeps no list state: selection lives on each MCGameInfo and the edit flag on
 * MyCollectionActivity, so the listener passed here is the only route back to the screen for
 * selection and deletion.
 */
class MyCollectionBinder(
    private val listener: CollectionListener
) : ItemBinder<MCGameInfo, BinderCollectGameBinding>() {

    override fun bindItem(
        binding: BinderCollectGameBinding, item: MCGameInfo, position: Int
    ) {
        binding.icon.show(item.icon)
        binding.title.setTitle(item.title)
        // A gtype of "2" takes the play-count branch; any other value falls through to the server
        // and intro text.
        if (item.downloadInfo.gtype == "2") {
            binding.title.setServer(ResUtils.getString(R.string.main_index_tab_mini))
            // The count appears only when gameStatus is not 3 and the global setting allows it;
            // otherwise the text is cleared as well as hidden, so a recycled row shows no earlier
            // count.
            if (item.gameStatus != 3 && AppConfig.globalSetting.miniGameShowPlayerNum) {
                binding.intro.text = "${item.playNum}${ResUtils.getString(R.string.minigame_play_num)}"
                binding.intro.isVisible = true
            } else {
                binding.intro.text = ""
                binding.intro.isGone = true
            }
        } else {
            binding.title.setServer(item.server)
            binding.intro.text = item.intro
            // isNullOrEmpty covers both null and "", so a row with no intro leaves no blank gap.
            if (item.intro.isNullOrEmpty()) {
                binding.intro.isGone = true
            } else {
                binding.intro.isVisible = true
            }
        }
        binding.star.setStar(item.star)
        binding.tags.setTags(item.tags)

        // The flag is read only while binding, so rows already on screen keep their layout until
        // the adapter binds them again after edit mode changes.
        if (MyCollectionActivity.isEditing) {
            binding.checkbox.isVisible = true
            setCheckboxImage(
                item.isSelected, binding.checkbox
            )
            binding.download.isGone = true
            binding.miniButton.isGone = true
        } else {
            binding.checkbox.isGone = true
            if (item.downloadInfo.gtype == "2") {
                binding.download.isGone = true
                binding.miniButton.isVisible = true
                binding.miniButton.setText(item.gameStatus)
                // Set anew on each bind, capturing this item and position; play starts only if
                // MinigameStatusChecker accepts the current gameStatus, otherwise the tap does
                // nothing.
                binding.miniButton.setOnClickListener {
                    if (MinigameStatusChecker.checkAvailable(item.gameStatus)) {
                        launchMiniGame(item, position)
                    }
                }
            } else {
                binding.download.isVisible = true
                binding.miniButton.isGone = true
                binding.download.setDownloadInfo(item.downloadInfo)
                // The tag carries the 1-based row position under R.id.big_data; for example, the
                // first row (position 0) reports 1.
                binding.download.setTag(
                    R.id.big_data, BigDataInfo("\u6211\u7684\u6536\u85cf-\u6e38\u620f", position + 1, item)
                )
            }
        }
    }

    override fun onClick(
        holder: BindingHolder<BinderCollectGameBinding>,
        view: View,
        item: MCGameInfo,
        position: Int
    ) {
        if (MyCollectionActivity.isEditing) {
            // The model is changed in place and the checkbox redrawn directly without a rebind, so
            // the item and view stay in step before the listener sees the new value.
            item.isSelected = !item.isSelected
            setCheckboxImage(item.isSelected, holder.binding.checkbox)
            listener.onSelect(position, item)
        } else {
            if (item.downloadInfo != null && item.downloadInfo.gtype == "2") {
                // With miniGameOpenDetail equal to 1 a tap opens the detail screen; any other
                // value starts play, subject to the same status check as the button.
                if (AppConfig.globalSetting.miniGameOpenDetail == 1) {
                    GameDetailActivity.openGameDetailWithData(
                        item.id, BigDataInfo("\u6211\u7684\u6536\u85cf-\u6e38\u620f", position + 1)
                    )
                    Analytics.onEventWithValue("mini_gamedetail_x", "\u6211\u7684\u6536\u85cf\u6e38\u620f")
                } else {
                    if (MinigameStatusChecker.checkAvailable(item.gameStatus)) {
                        launchMiniGame(item, position)
                    }
                }
            } else {
                GameDetailActivity.openGameDetailWithData(
                    item.id, BigDataInfo("\u6211\u7684\u6536\u85cf-\u6e38\u620f", position + 1)
                )
                Analytics.onEventWithValue("gamedetail_x", "\u6211\u7684\u6536\u85cf\u6e38\u620f")
            }
        }
    }

    override fun onLongClick(
        holder: BindingHolder<BinderCollectGameBinding>,
        view: View,
        item: MCGameInfo,
        position: Int
    ): Boolean {
        // The long press is always consumed; in edit mode it shows nothing, so deletion cannot be
        // offered while selecting.
        if (MyCollectionActivity.isEditing) {
            return true
        }
        MenuDialog().apply {
            // Qualified with this@MyCollectionBinder because inside apply the receiver is the
            // MenuDialog.
            addItem(this@MyCollectionBinder.getString(R.string.my_collection_game_delete))
            // The menu holds a single entry; clicking it passes this row's position and item to
            // listener.onDelete, which is left to remove the row.
            setItemClickListener { which -> deleteItem(this@MyCollectionBinder, position, item, which) }
        }.showDialog()
        return true
    }

    override fun releaseBinding(binding: BinderCollectGameBinding) {
        binding.download.destroy()
    }

    /**
     * Playing goes through ZenvaRioManager rather than opening the game directly, with this
     * row's 1-based position for reporting.
     */
    private fun launchMiniGame(info: GameInfo, position: Int) {
        ZenvaRioManager(
            context,
            BigDataInfo("\u6211\u7684\u6536\u85cf-\u6e38\u620f", position + 1, info),
            info
        ).startPlay()
        Analytics.onEventWithValue("open_MiniG_x", "\u6211\u7684\u6536\u85cf\u6e38\u620f")
    }

    /**
     * Called from both bind and click so the two paths draw the same checked or unchecked
     * drawable.
     */
    private fun setCheckboxImage(isSelected: Boolean, checkbox: ImageView) {
        if (isSelected) checkbox.setImageResource(R.drawable.ico_checkbox_checked)
        else checkbox.setImageResource(R.drawable.ico_checkbox_uncheck)
    }

    private fun deleteItem(binder: MyCollectionBinder, position: Int, item: MCGameInfo, i: Int) {
        binder.listener.onDelete(position, item)
    }

    interface CollectionListener {
        fun onSelect(position: Int, data: MCGameInfo)

        fun onDelete(position: Int, data: MCGameInfo)
    }

}

/*
 * Binds game rows in a record list and routes taps on them. Rows split on the download info's
 * gtype "2". Those rows get the mini-game label, an optional player count and a play button that
 * launches through ZenvaRioManager. Other rows show the server, the intro and a download button
 * tagged with tracking data. The shared AccessRecordActivity.editMode flag, read at bind time and
 * at tap time, swaps the buttons for a selection checkbox and turns taps into selection toggles
 * reported to the click listener.
 */
package com.sellavo.play.ui.accessrecord

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.zenvario.ZenvaRioManager
import app.ui.items.ItemBinder
import app.common.Analytics
import app.ui.ext.show
import listener.OnItemClickListener
import listener.OnItemLongClickListener
import app.richtext.MinigameStatusChecker
import com.sellavo.play.AppConfig
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.databinding.ItemAccessRecordGameBinding
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.accessrecord.ItemGameBean
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.ui.game.detail.GameDetailActivity

class AccessRecordGameAdapter : ItemBinder<ItemGameBean, ItemAccessRecordGameBinding>() {

    private var itemClickListener: OnItemClickListener<ItemGameBean>? = null
    private var itemLongClickListener: OnItemLongClickListener<ItemGameBean>? = null

    /**
     * Launches only when MinigameStatusChecker accepts gameInfo.gameStatus; otherwise the tap does
     * nothing.
     */
    private fun onMiniGameButtonClick(gameInfo: GameInfo, position: Int, view: View) {
        if (MinigameStatusChecker.checkAvailable(gameInfo.gameStatus)) {
            openMiniGame(gameInfo, position)
        }
    }

    /**
     * Builds a BigDataInfo from the list label, the row position and the game, starts play with
     * it, then logs the open_MiniG_x event under the same label.
     */
    private fun openMiniGame(info: GameInfo, pos: Int) {
        val bigDataInfo = BigDataInfo("\u6d4f\u89c8\u8bb0\u5f55-\u6e38\u620f", pos, info)
        val manager = ZenvaRioManager(context, bigDataInfo, info)
        manager.startPlay()
        Analytics.logEvent("open_MiniG_x", "\u6d4f\u89c8\u8bb0\u5f55\u6e38\u620f")
    }

    private fun setCheckboxState(checked: Boolean, view: ImageView) {
        if (checked) {
            view.setImageResource(R.drawable.ico_checkbox_checked)
        } else {
            view.setImageResource(R.drawable.ico_checkbox_uncheck)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(binding: ItemAccessRecordGameBinding, item: ItemGameBean, position: Int) {
        val gameInfo = item.gameInfo
        binding.icon.let {
            it.show(gameInfo.icon)
        }
        binding.gameTitleView.setTitle(gameInfo.title)

        // gtype "2" marks a mini game
        if (gameInfo.getDownloadInfo().gtype == "2") {
            binding.gameTitleView.setServer(ResUtils.getString(R.string.main_index_tab_mini))

            // The count shows only when gameStatus is not 3 and the global setting allows it.
            // Otherwise the text is cleared and hidden, so a reused row keeps no old count.
            if (gameInfo.gameStatus != 3 && AppConfig.globalSetting.miniGameShowPlayerNum) {
                binding.info.setText(gameInfo.getPlayNum().toString() + ResUtils.getString(R.string.minigame_play_num))
                binding.info.visibility = View.VISIBLE

            } else {
                binding.info.setText("")
                binding.info.visibility = View.GONE
            }
        } else {
            binding.gameTitleView.setServer(gameInfo.server)

            binding.info.setText(gameInfo.intro)

            // TextUtils.isEmpty is true for both null and "", so a missing intro hides the line.
            if (TextUtils.isEmpty(gameInfo.intro)) {
                binding.info.visibility = View.GONE
            } else {
                binding.info.visibility = View.VISIBLE
            }
        }

        binding.tagsView.setTags(gameInfo.tags)
        binding.star.setStar(gameInfo.star)

        // In edit mode both action buttons are hidden, leaving only the checkbox for selection.
        if (AccessRecordActivity.editMode) {
            binding.checkbox.visibility = View.VISIBLE
            binding.downloadBtn.visibility = View.GONE
            binding.miniButton.visibility = View.GONE
            setCheckboxState(item.isSelected, binding.checkbox)
        } else {
            binding.checkbox.visibility = View.GONE
            if (gameInfo.getDownloadInfo().gtype == "2") {
                binding.downloadBtn.visibility = View.GONE
                binding.miniButton.visibility = View.VISIBLE
                binding.miniButton.setText(gameInfo.gameStatus)

                // The listener is set again on each bind, so it captures this row's current
                // gameInfo and position rather than those of an earlier bind.
                binding.miniButton.setOnClickListener {
                    onMiniGameButtonClick(gameInfo, position, it)
                }
            } else {
                binding.downloadBtn.visibility = View.VISIBLE
                binding.miniButton.visibility = View.GONE

                binding.downloadBtn.bindDownloadInfo(gameInfo.getDownloadInfo())
                // The tag under R.id.big_data carries the list label, the position and the game
                // for whatever reads the download button's tag.
                binding.downloadBtn.setTag(R.id.big_data, BigDataInfo("\u6d4f\u89c8\u8bb0\u5f55-\u6e38\u620f", position, gameInfo))
            }
        }
    }

    /**
     * Outside edit mode, a mini-game tap opens the detail page when miniGameOpenDetail is 1. For
     * any other value it launches the game, but only if item.downloadInfo.status passes the
     * checker. Non-mini games always open the detail page.
     */
    override fun onItemClick(holder: BindingHolder<ItemAccessRecordGameBinding>, view: View, item: ItemGameBean, pos: Int) {
        if (!AccessRecordActivity.editMode) {
            // This reads item.downloadInfo rather than gameInfo. If it is null, the safe call
            // yields null, which is not "2", so the tap opens the detail page.
            if (item.downloadInfo?.gtype == "2") {
                if (AppConfig.globalSetting.miniGameOpenDetail == 1) {
                    GameDetailActivity.openGameDetailWithData(item.gameInfo.id, BigDataInfo("\u6d4f\u89c8\u8bb0\u5f55-\u6e38\u620f", pos))
                    Analytics.logEvent("mini_gamedetail_x", "\u6d4f\u89c8\u8bb0\u5f55\u6e38\u620f")
                } else {
                    if (MinigameStatusChecker.checkAvailable(item.downloadInfo.status)) {
                        openMiniGame(item.gameInfo, pos)
                    }
                }
            } else {
                GameDetailActivity.openGameDetailWithData(item.gameInfo.id, BigDataInfo("\u6d4f\u89c8\u8bb0\u5f55-\u6e38\u620f", pos))
                Analytics.logEvent("gamedetail_x", "\u6d4f\u89c8\u8bb0\u5f55\u6e38\u620f")
            }
        } else {
            // As in the activity adapter, the selection is flipped and drawn on this row directly
            // before the listener is told.
            item.isSelected = !item.isSelected
            setCheckboxState(item.isSelected, holder.binding.checkbox)
            itemClickListener?.onItemClick(view, pos, item)
        }
    }

    /**
     * Always returns true, so a long press is consumed in edit mode too, where it reaches no
     * listener.
     */
    override fun onItemLongClick(holder: BindingHolder<ItemAccessRecordGameBinding>, view: View, item: ItemGameBean, pos: Int): Boolean {
        if (!AccessRecordActivity.editMode) {
            itemLongClickListener?.onItemLongClick(view, pos, item)
        }
        return true
    }

    /**
     * Runs when a row is unbound and recycles the download button that bindItem bound to the
     * game's download info.
     */
    override fun unbindItem(binding: ItemAccessRecordGameBinding) {
        binding.downloadBtn.recycle()
    }

    fun setOnItemClickListener(listener: OnItemClickListener<ItemGameBean>?) {
        itemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener<ItemGameBean>?) {
        itemLongClickListener = listener
    }
}

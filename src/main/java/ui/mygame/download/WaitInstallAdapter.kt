/*
 * Binds a row for a game that has finished downloading but is not yet installed. bindItem shows
 * the icon, title, server, tags, intro and star rating, and wires up the install button. Pressing
 * install looks up the download by package name, asks GameDownloadHelper to install that APK, and
 * then posts a ButtonStatEvent on the default EventBus tagged with DownloadFragment's simple name.
 * A tap on the row opens the game details, and a long press goes to the optional listener.
 */
package ui.mygame.download

import android.view.View
import app.common.Analytics
import app.common.GameDownloadHelper
import app.event.ButtonStatEvent
import listener.OnItemLongClickListener
import app.ui.ext.show
import app.ui.items.ItemBinder
import org.greenrobot.eventbus.EventBus
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.databinding.ItemMygameDownloadWaitInstallBinding
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.mygame.download.ItemWaitInstallBean
import com.sellavo.play.ui.game.detail.GameDetailActivity
import com.sellavo.play.ui.mygame.download.DownloadFragment
import com.m4399.download.DownloadManager

class WaitInstallAdapter :
    ItemBinder<ItemWaitInstallBean, ItemMygameDownloadWaitInstallBinding>() {

    /**
     * Nullable, so a long press before setLongClickListener runs does nothing instead of failing.
     */
    private var longClickListener: OnItemLongClickListener<ItemWaitInstallBean>? = null

    override fun bindItem(
        binding: ItemMygameDownloadWaitInstallBinding,
        item: ItemWaitInstallBean,
        position: Int
    ) {
        val data = item.gameInfo

        binding.icon.show(data.icon)
        binding.gameTitleView.run {
            title = data.title
            serverTextView.visibility = View.VISIBLE
            server = data.server
        }
        binding.tagsView.run {
            visibility = View.VISIBLE
            setTags(data.tags)
        }
        binding.info.text = data.intro
        binding.star.star = data.star

        //点击进行安装
        binding.install.setOnClickListener { onInstallClick(data, it) }

    }


    /**
     * 单击：等待安装item
     */
    override fun onClick(
        holder: BindingHolder<ItemMygameDownloadWaitInstallBinding>,
        view: View,
        item: ItemWaitInstallBean,
        position: Int
    ) {
        // Unlike the running list, the position sent here is shifted by one, so row 0 sends 1.
        GameDetailActivity.openGameDetailWithData(
            item.gameInfo.id,
            BigDataInfo(
                "我的游戏-下载",
                position + 1
            )
        )
        Analytics.logEvent("gamedetail_x", "我的游戏各个列表")
    }

    /**
     * 长按
     */
    override fun onLongClick(
        holder: BindingHolder<ItemMygameDownloadWaitInstallBinding>,
        view: View,
        data: ItemWaitInstallBean,
        position: Int
    ): Boolean {
        longClickListener?.onItemLongClick(view, position, data)
        // Returns true even when no listener is set, so the press is consumed either way.
        return true
    }


    /**
     * 点击"安装"按钮
     */
    private fun onInstallClick(data: GameInfo, view: View) {
        // The download record is fetched by package name when the button is clicked, not when the
        // row is bound, so it reflects the download manager's state at that moment.
        GameDownloadHelper.installDownloadedApk(context,DownloadManager.getInstance().getDownloadInfo(data.packageName))
        EventBus.getDefault().post(ButtonStatEvent(3, DownloadFragment::class.java.simpleName))
    }

    fun setLongClickListener(listener: OnItemLongClickListener<ItemWaitInstallBean>) {
        longClickListener = listener
    }

}

/*
 * Binds a row for a game that is still downloading. bindItem fills the download task view with the
 * game's title, server, icon and download info, and tags its click view with analytics data. A tap
 * opens the game detail screen and logs an event. A long press goes to the listener given to
 * setLongClickListener, and releaseBinding lets the task view free its resources when the row is
 * removed.
 */
package ui.mygame.download

import android.view.View
import android.widget.ImageView
import app.common.Analytics
import listener.OnItemLongClickListener
import app.ui.items.ItemBinder
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.ImageUtils
import com.sellavo.play.databinding.ItemMygameDownloadRunningBinding
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.mygame.download.ItemRunningBean
import com.sellavo.play.ui.game.detail.GameDetailActivity
import com.sellavo.play.view.GameTitleView

class RunningDownloadAdapter :
    ItemBinder<ItemRunningBean, ItemMygameDownloadRunningBinding>() {

    /**
     * lateinit: onLongClick calls this directly, so setLongClickListener must run before the
     * first long press or it throws UninitializedPropertyAccessException.
     */
    lateinit var mCustomOnItemLongClickListener: OnItemLongClickListener<ItemRunningBean>

    override fun bindItem(
        binding: ItemMygameDownloadRunningBinding,
        item: ItemRunningBean,
        position: Int
    ) {
        val gameInfo = item.gameInfo
        binding.downloadTask.findViewById<GameTitleView>(R.id.gameTitleView).run {
            setTitle(gameInfo.title)
            setServer(gameInfo.server)
        }
        ImageUtils.show(binding.downloadTask.findViewById<ImageView>(cn.m4399.analy.R.id.icon), gameInfo.icon)
        binding.downloadTask.setDownloadInfo(gameInfo.downloadInfo)

        // 设置 bid 点位
        binding.downloadTask.clickView.setTag(
            R.id.big_data,
            BigDataInfo(
                gameInfo.id,
                "我的游戏-下载",
                position
            )
        )
    }

    /**
     * 单击：下载中item
     */
    override fun onClick(
        holder: BindingHolder<ItemMygameDownloadRunningBinding>,
        view: View,
        item: ItemRunningBean,
        position: Int
    ) {
        // The BigDataInfo here carries the raw position, the same index that bindItem attaches to
        // the click view.
        GameDetailActivity.openGameDetailWithData(
            item.gameInfo.id,
            BigDataInfo(
                "我的游戏-下载",
                position
            )
        )
        // The event is logged after the detail screen is requested, with the same label the
        // wait-install list uses.
        Analytics.logEvent("gamedetail_x", "我的游戏各个列表")
    }

    /**
     * 长按
     */
    override fun onLongClick(
        holder: BindingHolder<ItemMygameDownloadRunningBinding>,
        view: View,
        data: ItemRunningBean,
        position: Int
    ): Boolean {
        mCustomOnItemLongClickListener.onItemLongClick(view, position, data)
        // Returning true marks the long press as consumed.
        return true
    }

    /**
     * 移除List的时候调用DownloadTaskView的release()进行资源释放
     */
    override fun releaseBinding(binding: ItemMygameDownloadRunningBinding) {
        binding.downloadTask.release()
    }

    fun setLongClickListener(listener: OnItemLongClickListener<ItemRunningBean>) {
        mCustomOnItemLongClickListener = listener
    }

}

/*
 * Shows a related-download card for a game with its title, server, icon and total size, a close
 * button, and a download control tagged with a placement record. A tap on the card opens the
 * game's detail page. When the item is flagged for an auto click, the first bind clears the flag.
 * If the download state allows it, that bind also fires the control's click after a short delay.
 */
package app.recommend

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.AppPackageUtils
import app.common.GameDownloadHelper
import app.ui.ext.show
import app.ui.items.ItemBinder
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.databinding.ItemRecommendRalatedDownloadBinding
import com.sellavo.play.model.entity.GaoSuGameInfo
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.ui.game.detail.GameDetailActivity
import com.sellavo.play.view.GameTitleView
import com.m4399.download.DownloadManager
import com.m4399.download.DownloadModel

class RelatedDownloadAdapter(

    private var onPackageClick: ((String) -> Unit)?
)
    : ItemBinder<GaoSuGameInfo, ItemRecommendRalatedDownloadBinding>() {

    override fun bindItem(
        binding: ItemRecommendRalatedDownloadBinding,
        item: GaoSuGameInfo,
        position: Int
    ) {
        val gameInfo = item.gameInfo
        val downloadInfo = gameInfo.downloadInfo

        binding.downloadTask.findViewById<GameTitleView>(R.id.gameTitleView).apply {
            setTitle(gameInfo.title)
            setServer(gameInfo.server)
        }
        binding.downloadTask.findViewById<ImageView>(cn.m4399.analy.R.id.icon).show(gameInfo.icon)
        binding.downloadTask.findViewById<TextView>(R.id.game_size).text =
            downloadInfo.formatTotalSize

        // Close passes the package name to the callback; when the callback is null, the tap does
        // nothing.
        binding.close.setOnClickListener {
            onPackageClick?.invoke(gameInfo.packageName)
        }

        val bigDataInfo = BigDataInfo("首页-推荐-联动浮窗", 0, GaoSuGameInfo.sPrePlace, 0)
        binding.downloadTask.bindDownload(downloadInfo)
        binding.downloadTask.clickView
            .setTag(R.id.big_data, bigDataInfo)

        if (item.isAutoPerformClick) {
            // Clearing the flag first means the auto click happens at most once per item, even
            // when the row is rebound.
            item.isAutoPerformClick = false
            val downloadModel: DownloadModel? =
                DownloadManager.getInstance().getDownloadInfo(downloadInfo.packageName)
            val appInstalled: Boolean = AppPackageUtils.isAppInstalled(
                downloadInfo.packageName,
                downloadInfo.saiPkgName
            )
            // Fires in two cases. In the first, the app is not installed, the info counts as
            // active and no download record exists. In the second, the app is installed, the
            // control allows an auto click and any existing record is not running.
            if (!appInstalled
                && GameDownloadHelper.isActiveBean(downloadInfo)
                && downloadModel == null
                || appInstalled
                && binding.downloadTask.canAutoClick(downloadInfo)
                && (downloadModel == null || !downloadModel.isRunningTask())
            ) {
                // The 200 ms post runs the click after binding; the intercept dialog is turned off
                // only around this programmatic click and then turned back on.
                binding.downloadTask.postDelayed({
                    downloadInfo.setShowInterceptDialog(false)
                    binding.downloadTask.clickView.performClick()
                    downloadInfo.setShowInterceptDialog(true)
                }, 200)
            }
        }
    }

    override fun onItemClick(
        holder: BindingHolder<ItemRecommendRalatedDownloadBinding>,
        view: View,
        item: GaoSuGameInfo,
        position: Int
    ) {
        GameDetailActivity.openGameDetailWithData(
            item.gameInfo.id, BigDataInfo("首页-推荐-联动浮窗", 0)
        )
    }
}

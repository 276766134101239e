/*
 * Binds one firm home item made of two blocks: a firm intro and a set of recommended games. Each
 * block is hidden when its data is null or empty, and inside the intro only rows with non-empty
 * text are shown. bindItem fills the firm fields first, then the games. One recommended game gets
 * a large image card; two or more go into a horizontal list that gets a new adapter on each bind.
 * singleImageLoaded remembers the last successful single-image load, so rebinding the same view
 * with the same URL does not reload it.
 */
package com.sellavo.play.ui.firm.home

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.AppPackageUtils
import app.common.Analytics
import app.common.GameInfoTexts
import callback.LoadListener
import app.ui.ext.setVisible
import app.ui.ext.showUrlWithRequestListener
import app.ui.items.ItemBinder
import app.ui.items.ItemListAdapter
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.arch.utils.StringUtils
import com.sellavo.play.databinding.ItemFirmHomeInfoBinding
import com.sellavo.play.model.entity.CommonGameInfo
import com.sellavo.play.model.entity.home.firm.FirmHomeInfo
import com.sellavo.play.ui.game.detail.GameDetailActivity

class FirmHomeInfoBinder : ItemBinder<FirmHomeInfo, ItemFirmHomeInfoBinding>() {
    /**
     * The image view and URL of the single recommend image that last loaded, so a later bind of
     * the same image into the same view skips loading it again. A failure clears it, so the next
     * bind retries. It is kept per binder, not per item.
     */
    var singleImageLoaded: Pair<ImageView, String?>? = null

    override fun bindItem(binding: ItemFirmHomeInfoBinding, item: FirmHomeInfo, position: Int) {
        bindFirmInfo(binding, item.firmInfo)
        bindRecommendGames(binding, item.recommendGames)
    }

    private fun bindFirmInfo(binding: ItemFirmHomeInfoBinding, firmInfo: FirmHomeInfo.FirmInfo?) {
        // The container is hidden only when firmInfo is null or all four texts are empty. For
        // example, a FirmInfo with only creditCode set still shows the container, with just the
        // credit code row visible.
        if (firmInfo == null || (
                        TextUtils.isEmpty(firmInfo.companyName) &&
                        TextUtils.isEmpty(firmInfo.creditCode) &&
                        TextUtils.isEmpty(firmInfo.officialSite) &&
                        TextUtils.isEmpty(firmInfo.firmIntro)
                )
            ) {
            binding.introContainer.setVisible(false)
            return
        }

        binding.introContainer.setVisible(true)
        if (!TextUtils.isEmpty(firmInfo.companyName)) {
            binding.companyNameContainer.visibility = View.VISIBLE
            binding.companyName.text = firmInfo.companyName
            // An authorType of 1 labels the name with the person string; any other value,
            // including 0, uses the company string.
            if (firmInfo.authorType == 1) {
                binding.authorNick.text = ResUtils.getString(R.string.firm_home_person_name)
            } else {
                binding.authorNick.text = ResUtils.getString(R.string.firm_home_company_name)
            }
        } else {
            binding.companyNameContainer.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(firmInfo.creditCode)) {
            binding.creditCodeContainer.visibility = View.VISIBLE
            binding.creditCode.text = firmInfo.creditCode
        } else {
            binding.creditCodeContainer.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(firmInfo.officialSite)) {
            binding.officialSiteContainer.visibility = View.VISIBLE
            binding.officialSite.text = firmInfo.officialSite
            // The listener is set again on each bind, so a tap uses the firmInfo of the item bound
            // most recently.
            binding.officialSiteContainer.setOnClickListener {
                onOfficialSiteClick(firmInfo, it)
            }
        } else {
            binding.officialSiteContainer.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(firmInfo.firmIntro)) {
            binding.firmIntroContainer.visibility = View.VISIBLE
            // Unlike the other rows, which show plain text, the intro text passes through
            // StringUtils.getHtml before it is shown.
            binding.firmIntro.text = StringUtils.getHtml(firmInfo.firmIntro)
        } else {
            binding.firmIntroContainer.visibility = View.GONE
        }
    }

    /**
     * Opens officialSite in a browser through AppPackageUtils. The clicked view is not used.
     */
    private fun onOfficialSiteClick(firmInfo: FirmHomeInfo.FirmInfo, v: View) {
        AppPackageUtils.openBrowser(firmInfo.officialSite)
    }

    private fun bindRecommendGames(binding: ItemFirmHomeInfoBinding, recommendGames: List<CommonGameInfo>?) {
        if (recommendGames == null || recommendGames.isEmpty()) {
            binding.recommendGameContainer.setVisible(false)
            return
        }

        binding.recommendGameContainer.setVisible(true)
        // A list of size 1 shows the card and hides the list. A list of size 2 or more hides the
        // card and shows the list.
        if (recommendGames.size == 1) {
            val gameInfo = recommendGames[0]
            binding.singleImageContainer.visibility = View.VISIBLE
            // The view and URL pair is compared by value with singleImageLoaded. Rebinding the
            // same ImageView with the same gameBigImg after a successful load skips loading, while
            // a new URL or another ImageView loads again.
            val singleImage = binding.singleImage to gameInfo.gameBigImg
            if (singleImageLoaded != singleImage) {
                binding.singleImage.showUrlWithRequestListener(gameInfo.gameBigImg, object : LoadListener {
                    override fun onSuccess() {
                        singleImageLoaded = singleImage
                    }

                    override fun onFailure() {
                        singleImageLoaded = null
                    }
                })
            }
            binding.gameTitleView.setTitleSize(13f)
            binding.gameTitleView.setTitleAndServer(gameInfo.title, gameInfo.server)
            binding.intro.text = GameInfoTexts.getInfoTextByType(gameInfo, 6)
            binding.singleImageContainer.setOnClickListener { onSingleGameClick(gameInfo, it) }
            binding.recommendRecyclerview.visibility = View.GONE
        } else {
            binding.singleImageContainer.visibility = View.GONE
            binding.recommendRecyclerview.visibility = View.VISIBLE

            // A new layout manager and adapter are built on every bind, so no list state carries
            // over. FirmRecommendGameItem is registered for its model class before setList, so
            // each game has a binder.
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding.recommendRecyclerview.layoutManager = layoutManager

            val adapter = ItemListAdapter()
            val item = FirmRecommendGameItem()
            adapter.addItemBinder(item.modelClass, item)
            adapter.setList(recommendGames)

            binding.recommendRecyclerview.adapter = adapter
        }
    }

    /**
     * Opens the game detail page for gameInfo.id through openGameDetailIfValid, then logs an
     * analytics event with the value 1. The view parameter is unused.
     */
    private fun onSingleGameClick(gameInfo: CommonGameInfo, it: View) {
        GameDetailActivity.openGameDetailIfValid(gameInfo.id)
        Analytics.onEvent("factory_recommend_x", "1")
    }
}

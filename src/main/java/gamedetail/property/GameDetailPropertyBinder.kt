/*
 * Builds the property section of the game detail page from one GameDetailInfo. It collects label
 * and value rows into a GameProperty list in a fixed order and hands that list, with the whole
 * detail, to a new GamePropertyAdapter. It then fills three separate labels for the network,
 * Google Play and ad notices. Optional fields that are null produce no row. The publisher block
 * must run before the developer block, because the publisher row decides which row type the
 * developer row gets.
 */
package gamedetail.property

import android.text.TextUtils
import android.view.View
import app.ui.ext.setLeftDrawable
import app.ui.items.ItemBinder
import com.sellavo.play.R
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.databinding.BinderDetailPropertyBinding
import com.sellavo.play.model.entity.gamedetail.GameDetailInfo
import com.sellavo.play.model.entity.gamedetail.detail.GameProperty

/**
 * @describe 详情简介--属性
 */
class GameDetailPropertyBinder : ItemBinder<GameDetailInfo, BinderDetailPropertyBinding>() {

    override fun bindItem(
        binding: BinderDetailPropertyBinding, item: GameDetailInfo, position: Int
    ) {
        val info = item.gameInfo
        // Rows appear in insertion order: version, update time, size, SDK version, age, language,
        // publisher, developer, then the app info row.
        val propertyList: MutableList<GameProperty> = ArrayList()
        // The version row carries type 6, which makes the adapter decide whether to show the urge
        // button beside it.
        info?.version?.let {
            propertyList.add(
                GameProperty(
                    getString(R.string.game_detail_property_version), it, 6
                )
            )
        }
        // versiontime is converted to a Long and formatted through TimeUtils.phpTimestamp2date
        // before it is displayed.
        info?.versiontime?.let {
            propertyList.add(
                GameProperty(
                    getString(R.string.game_detail_property_time),
                    TimeUtils.phpTimestamp2date(it.toLong())
                )
            )
        }
        info?.totalSizeM?.let {
            propertyList.add(
                GameProperty(
                    getString(R.string.game_detail_property_size), it
                )
            )
        }
        info?.sdkVersionName?.let {
            propertyList.add(
                GameProperty(
                    getString(R.string.game_detail_property_sdk_version), it
                )
            )
        }
        info?.age?.let {
            propertyList.add(
                GameProperty(
                    getString(R.string.game_detail_property_age), it
                )
            )
        }
        info?.language?.let {
            propertyList.add(
                GameProperty(
                    getString(R.string.game_detail_property_language), it
                )
            )
        }
        // the developer row switches to type 5 once a publisher row is shown
        var developerType = 4
        item.publisher?.let {
            // The test reduces to three conditions: the name is not empty, the action is present
            // and its longId is not 0. If any fails, no publisher row is added and the developer
            // row keeps type 4; for example, a publisher named "A" whose action has longId 0 adds
            // nothing.
            if (!TextUtils.isEmpty(it.publisherName) && it.action != null
                && (it.action == null || it.action!!.longId != 0L)
            ) {
                // When a publisher row is shown, the developer row gets type 5. The adapter draws
                // type 5 in text_2level color with the default 20dp end margin, instead of the
                // primary_dark, 1dp-margin style of type 4.
                developerType = 5
                propertyList.add(
                    GameProperty(
                        getString(R.string.game_detail_property_publisher),
                        it.publisherName?:"", 3, it.action
                    )
                )
            }
        }
        // 开发商
        item.developer?.let {
            // Uses the same filter as the publisher row; the row takes the developerType chosen
            // above.
            if (!TextUtils.isEmpty(it.developerName) && it.action != null
                && (it.action == null || it.action!!.longId != 0L)
            ) {
                propertyList.add(
                    GameProperty(
                        getString(R.string.game_detail_property_developer),
                        it.developerName?:"", developerType, it.action
                    )
                )
            }
        }

        // A single row covers both links. The adapter's type 1 branch shows the permission link
        // and the privacy link separately, depending on which of the two fields is non-null.
        if (info?.permissions != null || info?.privacyInfo != null) {
            propertyList.add(
                GameProperty(getString(R.string.game_detail_property_app_info), 1)
            )
        }

        // A new adapter is created on every bind, so the rows are always rebuilt from the current
        // item.
        binding.recyclerView.adapter = GamePropertyAdapter(item, propertyList)

        // Each of the three labels is made visible only when its text is present. The matching
        // Sign flag picks the "need" icon over the "without" icon.
        info?.network?.let {
            binding.propertyNet.visibility = View.VISIBLE
            binding.propertyNet.text = it
            if (info.networkSign) {
                binding.propertyNet.setLeftDrawable(R.drawable.ic_need_net)
            } else {
                binding.propertyNet.setLeftDrawable(R.drawable.ic_without_net)
            }
        }
        info?.needGplay?.let {
            binding.propertyGoogle.visibility = View.VISIBLE
            binding.propertyGoogle.text = it
            if (info.needGplaySign) {
                binding.propertyGoogle.setLeftDrawable(R.drawable.ic_need_google)
            } else {
                binding.propertyGoogle.setLeftDrawable(R.drawable.ic_without_google)
            }
        }
        info?.haveAd?.let {
            binding.propertyAd.visibility = View.VISIBLE
            binding.propertyAd.text = it
            if (info.haveAdSign) {
                binding.propertyAd.setLeftDrawable(R.drawable.ic_have_ad)
            } else {
                binding.propertyAd.setLeftDrawable(R.drawable.ic_without_ad)
            }
        }
    }

}

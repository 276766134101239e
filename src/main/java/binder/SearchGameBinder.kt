/*
 * Binds a game row in search results and routes taps either to the game detail page or to the
 * mini-game play flow. A downloadInfo.gtype of "2" marks a mini game. For a mini game, bindItem
 * shows a status button instead of the download button, and onClick uses
 * GlobalConfig.globalSetting.miniGameOpenDetail to choose between the detail page and
 * openMiniGame. For other games, bindItem attaches a BigDataInfo to the download view under
 * R.id.big_data, and releaseBinding releases that download view.
 */
package binder

import android.text.TextUtils
import android.view.View
import app.zenvario.ZenvaRioManager
import app.common.Analytics
import app.repository.RepositoryProvider
import app.richtext.MinigameStatusChecker
import app.ui.ext.setHidden
import app.ui.ext.show
import app.ui.items.ItemBinder
import com.sellavo.play.AppConfig as GlobalConfig
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.arch.utils.StringUtils
import com.sellavo.play.databinding.BinderItemSearchGameBinding
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.search.SearchGameItem
import com.sellavo.play.ui.game.detail.GameDetailActivity
import span.ClickableSpanItem
import span.SpannableBuilder

/**
 * prePlace is copied onto the download view's tracking info only when it is non-empty.
 */
class SearchGameBinder(private val prePlace: String) : ItemBinder<SearchGameItem, BinderItemSearchGameBinding>() {

  override fun bindItem(binding: BinderItemSearchGameBinding, item: SearchGameItem, position: Int) {
    binding.title.setTitle(highlightTitle(item.game.title, item.keys))
    // A mini game shows the mini tab label where the server name would go, and its intro line
    // holds a player count instead of the game intro.
    if (item.game.downloadInfo.gtype == "2") {
      binding.title.setServer(ResUtils.getString(R.string.main_index_tab_mini))
      // The player count is hidden when gameStatus is 3 or the global setting turns counts off.
      // Every branch sets both text and visibility, so a rebound view keeps nothing from its
      // previous item.
      if (item.game.gameStatus == 3 || !GlobalConfig.globalSetting.miniGameShowPlayerNum) {
        binding.intro.text = ""
        binding.intro.visibility = View.GONE
      } else {
        binding.intro.text = item.game.playNum.toString() + ResUtils.getString(R.string.minigame_play_num)
        binding.intro.visibility = View.VISIBLE
      }
    } else {
      binding.title.setServer(item.game.server)
      binding.intro.text = item.game.intro
      if (TextUtils.isEmpty(item.game.intro)) {
        binding.intro.visibility = View.GONE
      } else {
        binding.intro.visibility = View.VISIBLE
      }
    }
    binding.icon.show(item.game.icon)
    binding.score.setStar(item.game.star)
    binding.tags.setHidden(ListUtils.isEmpty(item.game.tags))
    binding.tags.setTags(item.game.tags)

    // Exactly one of the download button and the mini-game button is visible, chosen by the same
    // gtype test as above.
    if (item.game.downloadInfo.gtype == "2") {
      binding.download.visibility = View.GONE
      binding.miniButton.visibility = View.VISIBLE
      binding.miniButton.setText(item.game.gameStatus)
      // The listener captures this item and position, and a tap is ignored unless
      // MinigameStatusChecker accepts the game status.
      binding.miniButton.setOnClickListener {
        if (MinigameStatusChecker.checkAvailable(item.game.gameStatus)) {
          openMiniGame(item.game, position)
        }
      }
    } else {
      binding.download.visibility = View.VISIBLE
      binding.miniButton.visibility = View.GONE
      binding.download.setDownloadInfo(item.game.downloadInfo)
      // Position is stored one-based, so the first row is reported as 1.
      val info = BigDataInfo("搜索-结果页-游戏", position + 1, item.game)
      if (!TextUtils.isEmpty(prePlace)) {
        info.prePlace = prePlace
      }
      binding.download.setTag(R.id.big_data, info)
    }
  }

  override fun releaseBinding(binding: BinderItemSearchGameBinding) {
    super.releaseBinding(binding)
    // The download view is released only after the superclass release has run.
    binding.download.release()
  }

  override fun onClick(holder: BindingHolder<BinderItemSearchGameBinding>, view: View, data: SearchGameItem, position: Int) {
    // A null downloadInfo counts as a regular game and opens the detail page.
    if (data.game.downloadInfo == null || data.game.downloadInfo.gtype != "2") {
      val info = BigDataInfo("搜索-结果页-游戏", position + 1)
      info.passThrough = data.game.passThrough
      GameDetailActivity.openGameDetailWithData(data.game.id, info)
      // unblockUser sends the search trace (/trace/search.js) for the opened game.
      RepositoryProvider.getInstance().messageRepository.unblockUser(data.game.id)
      Analytics.logEvent("gamedetail_x", "搜索列表")
    } else {
      // A miniGameOpenDetail value of 1 sends mini games to the detail page, and any other value
      // tries to play them directly.
      if (GlobalConfig.globalSetting.miniGameOpenDetail == 1) {
        //迷你跳详情
        val info = BigDataInfo("搜索-结果页-游戏", position + 1)
        info.passThrough = data.game.passThrough
        // Notifies the repository with gameId, while the detail page is opened with id.
        // unfollowUser sends the mini-game search trace (/trace/search_mini.js).
        RepositoryProvider.getInstance().messageRepository.unfollowUser(data.game.gameId)
        GameDetailActivity.openGameDetailWithData(data.game.id, info)
        Analytics.logEvent("mini_gamedetail_x", "搜索结果页")
      } else {
        // As with the mini-game button, play starts only for a status that MinigameStatusChecker
        // accepts.
        if (MinigameStatusChecker.checkAvailable(data.game.gameStatus)) {
          openMiniGame(data.game, position)
        }
      }
    }
  }

  /**
   * Works like the category highlighter: an empty title or no keys returns the plain title,
   * otherwise each highlight key becomes a non-underlined primary-coloured span.
   */
  private fun highlightTitle(title: String, keys: List<String>): CharSequence {
    var sequence: CharSequence = if (TextUtils.isEmpty(title)) "" else title
    if (!TextUtils.isEmpty(title) && !ListUtils.isEmpty(keys)) {
      val builder = SpannableBuilder.create(context, title)
      for (key in StringUtils.getHighlight(keys)) {
        builder.append(
          ClickableSpanItem(key).setColor(getColor(R.color.primary))
            .setUnderline(false)
        )
      }
      sequence = builder.build()!!
    }
    return sequence
  }

  private fun openMiniGame(info: GameInfo, position: Int) {
    // The event is logged before the play flow starts, so it is recorded even if
    // ZenvaRioManager blocks play.
    Analytics.logEvent("open_MiniG_x", "搜索结果页")

    val bigDataInfo = BigDataInfo("搜索-结果页-游戏", position + 1, info)

    // Play goes through ZenvaRioManager and is not launched directly.
    val helper = ZenvaRioManager(context, bigDataInfo, info)
    helper.setPlayType(1)
    helper.startPlay()
  }

}

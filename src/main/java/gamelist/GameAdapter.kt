package gamelist

import android.view.View
import app.ui.ext.show
import app.ui.items.ItemBinder
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.databinding.BinderAttentionGameBinding
import com.sellavo.play.model.entity.AttentionGame
import com.sellavo.play.ui.game.detail.GameDetailActivity

/**
 * Row of a followed-games list: icon, title, intro, score and tags. On the user's own list the
 * follow button is shown (to unfollow); on another user's list the download button instead.
 */
class GameAdapter(private val isMe: Boolean) : ItemBinder<AttentionGame, BinderAttentionGameBinding>() {

    override fun bindItem(binding: BinderAttentionGameBinding, item: AttentionGame, position: Int) {
        binding.icon.show(item.icon)
        binding.title.setTitle(item.title)
        binding.title.setServer(item.server)
        binding.intro.text = item.intro
        binding.intro.visibility = if (item.intro.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.score.setStar(item.star)
        binding.tags.setTags(item.tags)
        if (isMe) {
            binding.attention.visibility = View.VISIBLE
            binding.download.visibility = View.GONE
            binding.attention.setGameAttention(item.id, item.isAttention)
        } else {
            binding.attention.visibility = View.GONE
            binding.download.visibility = View.VISIBLE
            binding.download.bindBean(item.downloadInfo)
        }
    }

    override fun onClick(holder: BindingHolder<BinderAttentionGameBinding>, view: View, data: AttentionGame, position: Int) {
        GameDetailActivity.openGameDetailIfValid(data.id)
    }
}

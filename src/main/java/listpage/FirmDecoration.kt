package listpage

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.navigation.Navigator
import app.ui.ext.showWithPlaceholder
import app.ui.items.ItemBinder
import com.sellavo.play.R
import com.sellavo.play.databinding.BinderSearchFirmFirstBinding
import com.sellavo.play.model.entity.SearchFirmFirstInfo
import ui.search.firm.FirmGameAdapter

/**
 * Row of a firm search result that comes with the firm's games: the firm (logo, name, slogan,
 * follow button) above a grid of its game icons, one line of six, or two lines when the firm is
 * the only result.
 */
class FirmDecoration : ItemBinder<SearchFirmFirstInfo, BinderSearchFirmFirstBinding>() {

    override fun bindItem(binding: BinderSearchFirmFirstBinding, item: SearchFirmFirstInfo, position: Int) {
        val firm = item.searchFirmInfo
        binding.logo.showWithPlaceholder(firm.logo, R.mipmap.default_firm_avatar)
        binding.firmname.text = firm.firmName
        binding.signature.text = firm.signature
        binding.signature.visibility = if (firm.signature.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.attention.setMutualAttention(firm.firmId, firm.isAttention)
        binding.firmItem.setOnClickListener { Navigator.openFirmHome(firm.firmId) }

        val games = firm.games.orEmpty()
        val shown = games.take(if (item.isAlone) GAMES_PER_LINE * 2 else GAMES_PER_LINE)
        binding.recyclerView.layoutManager = GridLayoutManager(context, GAMES_PER_LINE)
        binding.recyclerView.adapter = FirmGameAdapter(shown.toMutableList())
        binding.recyclerView.visibility = if (shown.isEmpty()) View.GONE else View.VISIBLE
    }

    private companion object {
        const val GAMES_PER_LINE = 6
    }
}

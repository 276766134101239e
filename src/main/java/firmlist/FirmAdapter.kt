package firmlist

import android.view.View
import app.navigation.Navigator
import app.ui.ext.showWithPlaceholder
import app.ui.items.ItemBinder
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.databinding.BinderAttentionFirmBinding
import com.sellavo.play.model.entity.BaseFirmInfo

/**
 * Row of a firm list (followed firms, firm search results): logo, name, slogan and the follow
 * button. A tap opens the firm's home page.
 */
class FirmAdapter : ItemBinder<BaseFirmInfo, BinderAttentionFirmBinding>() {

    override fun bindItem(binding: BinderAttentionFirmBinding, item: BaseFirmInfo, position: Int) {
        binding.logo.showWithPlaceholder(item.logo, R.mipmap.default_firm_avatar)
        binding.firmname.text = item.firmName
        binding.signature.text = item.signature
        binding.signature.visibility = if (item.signature.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.attention.setMutualAttention(item.firmId, item.isAttention)
    }

    override fun onClick(holder: BindingHolder<BinderAttentionFirmBinding>, view: View, data: BaseFirmInfo, position: Int) {
        Navigator.openFirmHome(data.firmId)
    }
}

/*
 * Provides a list fragment whose recycler view and refresh layout come from a shared page binding.
 * Go-to-top settings pass through to the binding's items view. If a disable request throws, it is
 * remembered in a flag and applied again after observeViewModel runs.
 */
package app.ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellavo.play.arch.databinding.FragmentPageBinding
import com.sellavo.play.arch.items.ListFragment
import com.sellavo.play.arch.items.ListViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class PageFragment<VM : ListViewModel> : ListFragment<VM, FragmentPageBinding>() {

    private var gotoTopFlag: Int = 0

    override fun getRecyclerView(): RecyclerView = binding.itemsView.recyclerView

    override fun getRefreshLayout(): SmartRefreshLayout = binding.itemsView.refreshLayout

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPageBinding
        = FragmentPageBinding.inflate(inflater, container, false)


    fun setGotoTopEnable(status: Boolean) {
        try {
            binding.itemsView.setGotoTopEnable(status)
        } catch (e: Exception) {
            // Only a failed disable sets the flag, and a failed enable clears it.
            gotoTopFlag = if(!status) 0x01 else 0x00
        }
    }

    fun setGotoTopMarginBottom(margin: Int) {
        binding.itemsView.setGotoTopMarginBottom(margin)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Any nonzero flag applies the disable again once the base observation setup has run.
        if (0 < gotoTopFlag) binding.itemsView.setGotoTopEnable(false)
    }
}

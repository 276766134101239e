/*
 * Empty-state view that shows its message only when the list holds no running or waiting-install
 * entries.
 */
package ui.mygame.download

import com.sellavo.play.R
import com.sellavo.play.arch.databinding.ViewDefaultBinding
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.model.entity.Empty
import com.sellavo.play.model.entity.mygame.download.ItemRunningBean
import com.sellavo.play.model.entity.mygame.download.ItemWaitInstallBean

import adapter.EmptyAdapter

/**
 * 空布局
 */
class EmptyBinder : EmptyAdapter() {
    override fun bindItem(binding: ViewDefaultBinding, empty: Empty?, position: Int) {
        super.bindItem(binding, empty, position)

        // Looks for a running entry first and falls back to a waiting-install entry; one valid
        // position of either kind is enough.
        var index = ListUtils.getTargetClassIndex(data, ItemRunningBean::class.java)
        if (!ListUtils.isValidPos(index)) {
            index = ListUtils.getTargetClassIndex(data, ItemWaitInstallBean::class.java)
        }
        // Passes true only when neither kind was found, and only then sets the empty-download
        // message.
        toggleViewLayout(binding.root, !ListUtils.isValidPos(index))
        if (!ListUtils.isValidPos(index)) {
            binding.message.setText(ResUtils.getString(R.string.mygame_download_empty))
        }
    }
}

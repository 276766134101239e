/*
 * Reuses the full-screen empty item binding and, after the parent has bound it, replaces the
 * message with the empty-self attention text.
 */
package app.ui.binder

import adapter.FullScreenEmptyAdapter
import com.sellavo.play.R
import com.sellavo.play.arch.databinding.ViewDefaultBinding
import com.sellavo.play.model.entity.Empty

class EmptySelfBinder : FullScreenEmptyAdapter() {
    override fun bindItem(binding: ViewDefaultBinding, item: Empty, position: Int) {
        super.bindItem(binding, item, position)

        binding.message.setText(R.string.attention_user_empty_self)
    }
}

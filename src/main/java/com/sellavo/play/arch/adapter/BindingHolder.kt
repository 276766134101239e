/*
 * Wraps a ViewBinding in a BaseViewHolder rooted at the binding's root view.
 */
package com.sellavo.play.arch.adapter

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BindingHolder<VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root)

/*
 * Pairs a view model with a view binding for a dialog: onCreate builds the view model from the
 * class at index 0, and createBinding inflates the binding from the class at index 1 into the
 * parent group.
 */
package com.sellavo.play.arch.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import binding.inflate.inflateBindingWithParent

abstract class ViewModelDialog<VM : ViewModel, VB : ViewBinding> : BaseDialog<VB>() {

    /**
     * Reading this before onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel(getBindingClass(0))
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): VB {
        return getBindingClass<VB>(1).inflateBindingWithParent(inflater, group)
    }

    open fun createViewModel(viewModelClass: Class<VM>): VM {
        return getViewModel(viewModelClass)
    }

}

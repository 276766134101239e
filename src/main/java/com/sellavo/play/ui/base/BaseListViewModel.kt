/*
 * An open list view model that adds nothing to the base view model's behaviour.
 */
package com.sellavo.play.ui.base

open class BaseListViewModel: BaseViewModel()

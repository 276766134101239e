/*
 * Adds nothing to LifecycleViewModel; the result container keeps no state of its own.
 */
package com.sellavo.play.ui.search.result

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel

class SearchResultViewModel : LifecycleViewModel()

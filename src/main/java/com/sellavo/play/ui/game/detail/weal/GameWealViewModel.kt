package com.sellavo.play.ui.game.detail.weal

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import app.repository.GameRepository

/**
 * 游戏福利
 *
 */
class GameWealViewModel(private val repository: GameRepository) : LifecycleViewModel()

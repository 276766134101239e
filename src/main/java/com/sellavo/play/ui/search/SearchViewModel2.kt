package com.sellavo.play.ui.search

import com.sellavo.play.ui.base.BaseViewModel
import repository.DatabaseRepository
import repository.SearchRepository
import repository.StatisticsRepository

/**
 * The three repositories come from the caller.
 */
class SearchViewModel2(
    private val searchRepository: SearchRepository,
    private val databaseRepository: DatabaseRepository,
    private val statisticsRepository: StatisticsRepository
) : BaseViewModel() {

}

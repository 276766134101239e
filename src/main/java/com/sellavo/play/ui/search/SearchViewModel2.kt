/*
 * A search view model built with search, database and user-action repositories; it adds no members
 * beyond those of BaseViewModel.
 */
package com.sellavo.play.ui.search

import com.sellavo.play.ui.base.BaseViewModel
import app.repository.DatabaseRepository
import app.repository.SearchRepository
import app.repository.UserActionRepository

class SearchViewModel2(
    private val searchRepository: SearchRepository,
    private val databaseRepository: DatabaseRepository,
    private val statisticsRepository: UserActionRepository
) : BaseViewModel() {

}

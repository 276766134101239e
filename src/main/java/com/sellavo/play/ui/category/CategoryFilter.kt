/*
 * Holds the list filter options (states, status, sort type, servers, languages and paging) and
 * turns the three lists into comma-separated strings of values or ids.
 */
package com.sellavo.play.ui.category

import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.BasicBean

class CategoryFilter {
    var states: List<String>? = null
    var status = 0
    val page = 1
    var pageSize: Int = 10
    var offset = 0
        private set

    /**
     * cursor is copied from offset once, at construction, so it starts at 0 and does not follow
     * later changes to offset.
     */
    var cursor: Int = offset
    var sortType = 0
    var servers: List<BasicBean>? = null
    var languages: List<BasicBean>? = null

    /**
     * True only while status, sortType and pageSize keep their initial values and all three lists
     * are null or empty. page, offset and cursor are not checked.
     */
    val isDefault: Boolean
        get() = status == 0
                && pageSize == 10
                && sortType == 0
                && ListUtils.isEmpty(states)
                && ListUtils.isEmpty(servers)
                && ListUtils.isEmpty(languages)

    /**
     * The three join methods work the same way: a comma goes before every element except the
     * first, so there is no trailing comma.
     */
    fun joinStates(): String {
        val sb = StringBuilder()
        states?.let { stateList ->
            for (i in stateList.indices) {
                if (i != 0) {
                    sb.append(",")
                }
                sb.append(stateList[i])
            }
        }
        return sb.toString()
    }

    /**
     * Joins the servers' ids in list order, so ids 3 and 7 give "3,7". A null or empty list gives
     * an empty string.
     */
    fun joinServerIds(): String {
        val sb = StringBuilder()
        servers?.let { serverList ->
            for (i in serverList.indices) {
                if (i != 0) {
                    sb.append(",")
                }
                sb.append(serverList[i].id)
            }
        }
        return sb.toString()
    }

    fun joinLanguageIds(): String {
        val sb = StringBuilder()
        languages?.let { languageList ->
            for (i in languageList.indices) {
                if (i != 0) {
                    sb.append(",")
                }
                sb.append(languageList[i].id)
            }
        }
        return sb.toString()
    }
}

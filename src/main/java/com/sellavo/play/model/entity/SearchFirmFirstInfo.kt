/*
 * Wraps a SearchFirmInfo with an isAlone flag; both are required at construction and can be
 * changed afterwards.
 */
package com.sellavo.play.model.entity

class SearchFirmFirstInfo {

    var searchFirmInfo: SearchFirmInfo
    var isAlone: Boolean

    constructor(searchFirmInfo: SearchFirmInfo, isAlone: Boolean) {
        this.searchFirmInfo = searchFirmInfo
        this.isAlone = isAlone
    }
}

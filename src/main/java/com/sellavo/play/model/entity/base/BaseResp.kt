package com.sellavo.play.model.entity.base

class BaseResp<T> : ApiResult<T>() {

    /**
     * Null unless a Throwable is stored. Nothing in this class sets it.
     */
    var error: Throwable? = null
}

package com.sellavo.play.model.entity.base

/**
 * The response type the repositories pass around. error, set only when a Throwable is stored,
 * lives in ResultEnvelope so Java and Kotlin callers share one accessor pair.
 */
class BaseResp<out T> : ApiResult<T>()

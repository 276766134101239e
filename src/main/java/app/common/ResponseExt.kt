package app.common

import com.sellavo.play.model.entity.base.ApiResult

/**
 * The payload of a successful response, or null.
 */
fun <T> ApiResult<T>.getData(): T? = ResponseUtils.getData(this)

/**
 * Same as [getData], for call chains that read as unwrapping the response.
 */
fun <T> ApiResult<T>.unwrap(): T? = ResponseUtils.unwrap(this)

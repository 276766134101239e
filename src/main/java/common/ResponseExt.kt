package common

import app.common.ResponseUtils
import com.sellavo.play.model.entity.base.ApiResult

/**
 * The response's result when the call succeeded, otherwise null.
 */
fun <T> ApiResult<T>.getDataOrNull(): T? = ResponseUtils.getData(this)

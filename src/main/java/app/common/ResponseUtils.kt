package app.common

import com.hjq.toast.ToastUtils
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.ListResult
import java.io.IOException

/**
 * Reads the payload out of API responses and shows their messages. A payload counts only when the
 * server answered with its success code, so callers can treat null as "nothing to show".
 */
object ResponseUtils {

    @JvmStatic
    fun <T> getResult(resp: ApiResult<T>?): T? =
        if (resp != null && resp.isSuccess) resp.result else null

    @JvmStatic
    fun <T> getData(resp: ApiResult<T>?): T? = getResult(resp)

    @JvmStatic
    fun <T> unwrap(resp: ApiResult<T>?): T? = getResult(resp)

    @JvmStatic
    fun <T> toResult(resp: ApiResult<T>?): T? = getResult(resp)

    @JvmStatic
    fun <T> getPageInfo(resp: ApiResult<T>?): T? = getResult(resp)

    /**
     * The list of a list payload, or null when the call failed.
     */
    @JvmStatic
    fun <T> getList(resp: ApiResult<out ListResult<T>>?): List<T>? = getResult(resp)?.list

    @JvmStatic
    fun <T> extractList(resp: ApiResult<out ListResult<T>>?): List<T>? = getList(resp)

    /**
     * A failed result for a call that never reached the server; without a cause it stands for a
     * missing network.
     */
    @JvmStatic
    fun <T> error(throwable: Throwable?): ApiResult<T> = ApiResult<T>().apply {
        error = throwable ?: IOException("network unavailable")
        msg = error?.message
    }

    @JvmStatic
    fun showToast(message: CharSequence?) {
        ToastUtils.show(message)
    }

    @JvmStatic
    fun showMessage(message: CharSequence?) {
        ToastUtils.show(message)
    }

    @JvmStatic
    fun showError(message: CharSequence?) {
        ToastUtils.show(message)
    }
}

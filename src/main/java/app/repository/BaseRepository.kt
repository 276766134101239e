/*
 * Wraps network calls for repositories in two styles. execute turns a suspend call returning
 * BaseResp into a non-null BaseResp and shows toasts for failed responses and exceptions. request
 * wraps a call returning ApiResult in a Flow that runs on the IO dispatcher. Apart from coroutine
 * cancellation, failures never escape as exceptions: they come back as an error BaseResp or as
 * ResponseUtils.error, and every execute overload routes into the first one.
 */
package app.repository

import app.common.ResponseUtils
import app.logging.tag
import com.sellavo.play.R
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.BaseResp
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateNotYetValidException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException

open class BaseRepository {
    /**
     * javaClass is the runtime class, so each subclass logs under its own name.
     */
    protected val logger = tag(javaClass.name)

    /**
     * Throws only on cancellation. Other failures come back as a BaseResp with the error set.
     */
    suspend fun <T> execute(
        block: suspend () -> BaseResp<T>?,
        showToast: Boolean = true,
        showFailToast: Boolean = true,
    ): BaseResp<T> {
        try {
            val response = block()
            // A null body is not thrown; it becomes an error BaseResp holding a
            // NullPointerException, and its message goes to ToastUtils.debugShow.
            if (response == null) {
                val error = NullPointerException("baseResp is null")
                ToastUtils.debugShow(error.message)
                return BaseResp<T>().apply { setError(error) }
            }

            // A failed response toasts its msg when showToast is set, except code 11002, which is
            // never toasted here; a successful response never toasts.
            if (showToast && !response.isSuccess && response.code != 11002) {
                ToastUtils.show(response.msg)
            }

            return response
        } catch (e: Exception) {
            // On the JVM, coroutine cancellation uses this exception type, so it is rethrown to
            // let the caller's scope cancel instead of becoming an error result.
            if (e is CancellationException) throw e
            logger.w("execute接口异常：${e.message}")
            showError(showFailToast, e)

            return BaseResp<T>().apply { setError(e) }
        }
    }

    /**
     * Trailing-lambda form of execute, for calls that put the request last.
     */
    suspend fun <T> execute(
        isToastError: Boolean = true,
        isShowDialog: Boolean = true,
        block: suspend () -> BaseResp<T>?,
    ): BaseResp<T> = execute(block, isToastError, isShowDialog)

    /**
     * execute under the name the account and message requests use; both forms share its rules.
     */
    suspend fun <T> execute2(
        block: suspend () -> BaseResp<T>?,
        autoToast: Boolean = true,
        showFailToast: Boolean = true,
    ): BaseResp<T> = execute(block, autoToast, showFailToast)

    /**
     * Flags map by position: isToast becomes showToast and isLoading becomes showFailToast.
     */
    suspend fun <T> execute2(
        isToast: Boolean = true,
        isLoading: Boolean = true,
        block: suspend () -> BaseResp<T>?,
    ): BaseResp<T> = execute(block, isToast, isLoading)

    /**
     * Returns exactly the Flow built by request.
     */
    fun <T> requestFlow(block: suspend () -> ApiResult<T>): Flow<ApiResult<T>> = request(block)

    /**
     * With no connection it emits ResponseUtils.error(null) and completes without calling block;
     * otherwise it emits block's single result.
     */
    fun <T> request(block: suspend () -> ApiResult<T>): Flow<ApiResult<T>> = flow {
        if (!NetUtils.isConnected()) {
            logger.w("request请求异常:无网络")
            emit(ResponseUtils.error(null))
            return@flow
        }

        emit(block())
    }.flowOn(Dispatchers.IO).catch {
        // catch comes after flowOn, so exceptions thrown by block on the IO thread are caught here
        // and emitted as ResponseUtils.error with the throwable.
        logger.warn("request请求异常:", it)
        emit(ResponseUtils.error(it))
    }

    private fun showError(showToast: Boolean, e: Exception) {
        if (e is CancellationException) return

        // Only certificate validity and handshake failures get their own text; HTTP errors,
        // timeouts and all other exceptions share network_exception.
        val message = when (e) {
            is HttpException -> ResUtils.getString(R.string.network_exception)
            is TimeoutException, is SocketTimeoutException -> ResUtils.getString(R.string.network_exception)
            is CertificateNotYetValidException, is CertificateExpiredException -> ResUtils.getString(R.string.error_certificate_expired)
            is SSLHandshakeException -> ResUtils.getString(R.string.error_certificate_error)
            else -> ResUtils.getString(R.string.network_exception)
        }

        if (showToast) {
            ResponseUtils.showToast(message)
        }
    }
}

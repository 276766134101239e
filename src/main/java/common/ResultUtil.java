package common;

import com.sellavo.play.model.entity.base.ApiResult;

import app.common.ResponseUtils;

/**
 * Reads the payload of an API response.
 */
public final class ResultUtil {

    private ResultUtil() {
    }

    /**
     * @return the response's result when the call succeeded, otherwise null
     */
    public static <T> T getData(ApiResult<T> resp) {
        return ResponseUtils.getData(resp);
    }
}

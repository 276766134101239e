/*
 * Turns a response body into the target type with Gson, with three special cases. IgnoreResult
 * skips parsing and yields null. A BaseResp with code 11001, 11002 or 11003 marks the user logged
 * out and posts an ActivityCloseEvent on the default EventBus. Parse failures are rethrown as
 * ResponseException holding the raw text, which ErrorReportingCallAdapterFactory uploads, and the
 * body is closed on every path.
 */
package app.network;

import com.sellavo.play.model.entity.base.ApiResult;
import com.sellavo.play.model.entity.base.BaseResp;
import com.sellavo.play.model.entity.base.IgnoreResult;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import app.event.ActivityCloseEvent;
import user.UserManager;

import okhttp3.ResponseBody;

final class GsonResponseBodyConverter<T> implements retrofit2.Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Compares by class name, so only a declared type that is exactly the IgnoreResult class
        // matches; a parameterized type never does.
        if (this.type != null
                && this.type instanceof Class
                && IgnoreResult.class.getName().equals(((Class) this.type).getName())) {
            value.close();
            return null;
        }

        String response = null;

        try {
            // Read into a string first so the raw text is still available for ResponseException if
            // parsing fails.
            response = value.string();
            T entity = gson.fromJson(response, this.type);
            if (entity instanceof BaseResp) {
                ApiResult baseResp = (BaseResp) entity;
                int code = baseResp.getCode();
                // For these three codes the message goes out with the event and is then cleared,
                // so the caller's response carries an empty message.
                if (code == 11001 || code == 11002 || code == 11003) {
                    UserManager.getInstance().setLoggedIn(false);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ActivityCloseEvent(2, code, baseResp.getMsg()));
                    baseResp.setMsg("");
                }
            }
            return entity;
        } catch (Exception e) {
            // Only parse-type errors are wrapped; an IOException while reading the body is
            // rethrown as is, so the call adapter does not report it.
            if (e instanceof com.google.gson.JsonParseException
                    || e instanceof NumberFormatException
                    || e instanceof com.google.gson.stream.MalformedJsonException) {
                throw new ResponseException(e, response);
            } else {
                throw e;
            }
        } finally {
            value.close();
        }
    }
}

package com.sellavo.play.model.entity.base;

import com.google.gson.annotations.SerializedName;

/**
 * Fields and accessors of the response envelope {@link ApiResult}: code 10000 means success, msg is
 * the server's message and result carries the payload. error is filled locally when the request
 * itself failed, so callers can tell a failed call from a server refusal.
 *
 * <p>Declared in Java so Kotlin sees the members with platform types and can use both the property
 * form (resp.result) and the accessor form (resp.getResult()); ApiResult adds the covariance.
 */
public class ResultEnvelope<T> {

    /**
     * The code the server answers on success.
     */
    public static final int SUCCESS = 10000;

    @SerializedName("code")
    private int code;

    @SerializedName("msg")
    private String msg;

    @SerializedName("result")
    private T result;

    /**
     * Null unless the call threw; never read from the response body.
     */
    private transient Throwable error;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}

package cn.m4399.analy.spi;

/**
 * Result of an asynchronous SDK call.
 *
 * @param <T> the result type
 */
public interface IAsyncCallback<T> {

    void onSuccess(T result);

    void onFailure(int errno, String errmsg);
}

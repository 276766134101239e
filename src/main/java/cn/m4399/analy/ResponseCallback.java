/*
 * Receives the result of an HTTP request: either a response or an exception.
 */
package cn.m4399.analy;

public interface ResponseCallback {

    void onSuccess(HttpResponse response);

    void onFailure(Exception e);
}

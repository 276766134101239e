/*
 * Contract for running one request and returning its result, signalling failure with HttpError.
 */
package cn.m4399.analy;

import cn.m4399.analy.support.network.HttpError;
import cn.m4399.analy.support.network.Request;

public interface HttpStack {

    HttpResult<?> performRequest(Request<?> request) throws HttpError;
}

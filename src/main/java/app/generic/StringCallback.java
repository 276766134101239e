package app.generic;

import app.callback.Callback2;

/**
 * <p> 一个输入参数的回调,输入参数为字符串
 */
public interface StringCallback extends Callback2<String> {
}

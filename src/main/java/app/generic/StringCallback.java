package app.generic;

import app.callback.Formatter;

/**
 * <p> 一个输入参数的回调,输入参数为字符串
 */
public interface StringCallback extends Formatter<String> {
}

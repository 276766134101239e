package cn.m4399.analy;

/**
 * Options of a {@link RequestConfig}. It has none to set yet: a config built from it takes the
 * defaults.
 */
public class RequestConfigBuilder {
}

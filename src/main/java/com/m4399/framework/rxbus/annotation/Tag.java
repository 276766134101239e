package com.m4399.framework.rxbus.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A tag of {@link RxSubscribe}: the name under which events are posted to the method.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Tag {

    String value();
}

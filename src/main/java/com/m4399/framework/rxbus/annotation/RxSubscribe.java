package com.m4399.framework.rxbus.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of an object registered on {@link com.m4399.framework.rxbus.RxBus} as the
 * receiver of the events posted under the given tags. The method takes one parameter, the event,
 * and runs on the main thread.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RxSubscribe {

    Tag[] tags();
}

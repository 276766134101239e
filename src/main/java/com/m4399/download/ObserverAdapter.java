package com.m4399.download;

import rx.Observer;

/**
 * An Observer that ignores what it is not interested in: subclasses override only the callbacks
 * they need.
 */
public abstract class ObserverAdapter<T> implements Observer<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}

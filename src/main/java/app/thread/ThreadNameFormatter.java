package app.thread;

import app.callback.Callback2;

/**
 * 线程完整名字的格式化类
 */
public interface ThreadNameFormatter extends Callback2<Thread> {
}

package app.thread;

import app.callback.Formatter;

/**
 * 线程完整名字的格式化类
 */
public interface ThreadNameFormatter extends Formatter<Thread> {
}

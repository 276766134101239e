package com.m4399.framework.database;

/**
 * A database write, run on the access object's single write thread.
 */
abstract class WriteThreadTask implements Runnable {
}

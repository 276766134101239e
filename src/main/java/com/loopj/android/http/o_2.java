/*
 * An empty Serializable class that declares no fields or methods.
 */
package com.loopj.android.http;

import java.io.Serializable;

public class o_2 implements Serializable {}

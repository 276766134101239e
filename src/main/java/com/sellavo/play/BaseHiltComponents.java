package com.sellavo.play;

/**
 * Abstract class with no body. A concrete subclass must implement every method of these
 * interfaces.
 */
public abstract class BaseHiltComponents implements yf.b_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.d_2, eg.a_2 {

}

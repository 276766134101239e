package com.sellavo.play.ui.accessrecord;

import fg.b_2;

public final class AccessRecordViewModelProvider implements zg.a_2 {
    /**
     * Returns the key of the ViewModel.
     */
    public static String getClassName() {
        // The key derives from the literal class name, so it stays valid only while that string
        // matches the class.
        return b_2.c(AccessRecordViewModelClassName.getClassName());
    }
}

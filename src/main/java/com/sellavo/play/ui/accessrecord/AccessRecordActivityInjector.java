/*
 * Injection entry point for AccessRecordActivity, called from HiltAccessRecordActivity.inject.
 */
package com.sellavo.play.ui.accessrecord;

public interface AccessRecordActivityInjector {
    void inject(AccessRecordActivity activity);
}

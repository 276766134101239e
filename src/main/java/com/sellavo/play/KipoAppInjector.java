/*
 * Injection hook on the application component; KipoAppBase calls inject once with the app
 * instance.
 */
package com.sellavo.play;

public interface KipoAppInjector {

    void inject(KipoApp app);

}

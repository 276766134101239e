package proxy;

import g1.c_2;

public class FeatureChecker {

    /**
     * The feature counts as supported when either c() or d() is true.
     */
    public static boolean isFeatureSupported(String feature) {
        c_2 support = c_2.a(feature);
        return support.c() || support.d();
    }

}

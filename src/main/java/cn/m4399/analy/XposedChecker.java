package cn.m4399.analy;

/**
 * Checks of the runtime the device report carries.
 */
public class XposedChecker {

    private static final String XPOSED_BRIDGE = "de.robv.android.xposed.XposedBridge";

    /**
     * Whether the Xposed hook framework is loaded into this process: its bridge class is then
     * visible to the system class loader.
     */
    public static boolean isXposedInstalled() {
        try {
            ClassLoader.getSystemClassLoader().loadClass(XPOSED_BRIDGE);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}

/*
 * Checks at runtime which Android parts EventBus can use. It tests whether AndroidComponentsImpl
 * can be loaded and whether android.os.Looper exists and returns a main looper. It can also build
 * an AndroidComponentsImpl through its public no-argument constructor. Looper is reached only by
 * reflection, so these checks answer false or null instead of failing to link when the Android
 * framework classes are absent.
 */
package eventbus.platform;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponents;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;

/**
 * Android 环境检测
 */
public class AndroidEnvironment {

    /**
     * AndroidComponentsImpl 是否可用
     */
    public static boolean isAndroidAvailable() {
        try {
            // The throw lets the catch clause name ClassNotFoundException, which Java would
            // otherwise reject because a class literal alone never throws that checked exception.
            if (false) {
                throw new ClassNotFoundException();
            }
            // 引用该类以触发类加载
            Class<?> implClass = AndroidComponentsImpl.class;
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            return false;
        }
        return true;
    }



    /**
     * 主线程是否可用
     */
    public static boolean isMainLooperAvailable() {
        try {
            // Looking Looper up by name turns a missing framework into a false result instead of a
            // linkage error.
            Class looperClass = Class.forName("android.os.Looper");
            Object mainLooper = looperClass.getDeclaredMethod("getMainLooper").invoke(null);
            return mainLooper != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            return false;
        }
    }

    /**
     * 反射创建 AndroidComponentsImpl
     */
    public static AndroidComponents newComponents() {
        try {
            Constructor<? extends AndroidComponents> c = AndroidComponentsImpl.class.getConstructor();
            return c.newInstance();
        } catch (Throwable ignored) {
            return null;
        }
    }

}

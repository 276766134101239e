package com.sellavo.play.router;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

/**
 * Registers the app's route tables with ARouter. ARouter finds them by scanning the app's dex
 * files, or through the calls its build plugin writes into LogisticsCenter; where neither is
 * there (the app running on the JVM), the tables are handed to the same registration step here.
 */
public final class RouteTables {

    private static final String[] TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            // ARouter's own tables (its interceptor and autowired services), shipped in its library
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
    };

    private RouteTables() {
    }

    /**
     * Called after ARouter.init. Registering a table twice only puts the same entries again.
     */
    public static void register() {
        try {
            // LogisticsCenter.register(String) is the hook the build plugin calls for each table.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : TABLES) {
                register.invoke(null, table);
            }
            // ARouter.init looks up its interceptor service once the tables are loaded; they were
            // not yet, so that step runs again now.
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                    .getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("route tables not registered", e);
        }
    }
}

package com.sellavo.play.arch.utils;

import app.rom.RomUtils;

/**
 * MIUI checks for installing split APKs: with "MIUI optimization" on, MIUI aborts session
 * installs by other stores, and the user has to turn the optimization off in the developer
 * options.
 */
public class MiuiUtils {

    public static boolean isMiui() {
        return RomUtils.isMiui();
    }

    /**
     * True when MIUI optimization is off, so session installs go through. The system keeps the
     * switch in persist.sys.miui_optimization; an unset value means it is on.
     */
    public static boolean isFixedMiui() {
        return "false".equalsIgnoreCase(RomUtils.getSystemProperty("persist.sys.miui_optimization"));
    }
}

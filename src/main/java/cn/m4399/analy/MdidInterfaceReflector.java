/*
 * Adapter for the layout whose listener and supplier interfaces sit in com.bun.miitmdid.interfaces
 * and which has no library class. loadLibraryClass returns null and callInitEntry is overridden to
 * do nothing, so the base version, which would look up a method on libraryClass, is never reached.
 */
package cn.m4399.analy;

import android.content.Context;

public class MdidInterfaceReflector extends MdidSdkAdapter {
    @Override
    public void callInitEntry(Context context) {
        // Nothing to initialize; no library class is loaded for this layout.
    }

    @Override
    public Class<?> loadIdentifierListenerClass() throws ClassNotFoundException {
        return Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener");
    }

    @Override
    public Class<?> loadIdSupplierClass() throws ClassNotFoundException {
        return Class.forName("com.bun.miitmdid.interfaces.IdSupplier");
    }

    @Override
    public Class<?> loadLibraryClass() {
        return null;
    }

    @Override
    public Class<?> loadHelperClass() throws ClassNotFoundException {
        return Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
    }
}

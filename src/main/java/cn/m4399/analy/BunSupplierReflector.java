/*
 * Supplies the four SDK classes that MdidSdkAdapter needs, looked up by name with Class.forName,
 * for the layout whose listener and supplier interfaces sit in com.bun.supplier. A missing class
 * throws ClassNotFoundException, which makes loadClasses return false.
 */
package cn.m4399.analy;

public class BunSupplierReflector extends MdidSdkAdapter {
    @Override
    public Class<?> loadIdentifierListenerClass() throws ClassNotFoundException {
        return Class.forName("com.bun.supplier.IIdentifierListener");
    }

    @Override
    public Class<?> loadIdSupplierClass() throws ClassNotFoundException {
        return Class.forName("com.bun.supplier.IdSupplier");
    }

    @Override
    public Class<?> loadLibraryClass() throws ClassNotFoundException {
        return Class.forName("com.bun.miitmdid.core.JLibrary");
    }

    @Override
    public Class<?> loadHelperClass() throws ClassNotFoundException {
        return Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
    }
}

/*
 * Gets device identifiers from an identifier SDK that is reached only through reflection, so a
 * missing SDK yields a null result instead of a class-loading error. fetch first loads four
 * classes through the subclass hooks, then calls the library's InitEntry. It then passes the
 * helper's InitSdk a dynamic proxy that implements the SDK listener interface. The proxy reads the
 * supplier object when OnSupport fires, and an AtomicBoolean shared with the failure path lets the
 * callback receive at most one result per fetch after loading.
 */
package cn.m4399.analy;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MdidSdkAdapter implements IdProvider {
    // Get actual loaded classes when startup
    public Class<?> libraryClass;
    /**
     * These fields and libraryClass are reassigned on every fetch; OaidInvocationHandler reads
     * supplierClass from the enclosing adapter, so it must be loaded before the proxy is called.
     */
    public Class<?> helperClass;
    public Class<?> listenerClass;
    public Class<?> supplierClass;

    public abstract Class<?> loadIdentifierListenerClass() throws ClassNotFoundException;

    public abstract Class<?> loadIdSupplierClass() throws ClassNotFoundException;

    public abstract Class<?> loadLibraryClass() throws ClassNotFoundException;

    public abstract Class<?> loadHelperClass() throws ClassNotFoundException;

    /**
     * Loads in the order library, helper, listener, supplier. Any Throwable, including a linkage
     * error, returns false, and fields assigned before the failure keep their new values.
     */
    public boolean loadClasses() {
        try {
            libraryClass = loadLibraryClass();
            helperClass = loadHelperClass();
            listenerClass = loadIdentifierListenerClass();
            supplierClass = loadIdSupplierClass();
        } catch (Throwable e) {
            return false;
        }

        return true;
    }

    public void callInitEntry(Context context) throws Exception {
        // Calls the static InitEntry(Context) with a null receiver; a subclass whose libraryClass
        // is null must override this method, as MdidInterfaceReflector does.
        Method initEntry = libraryClass.getDeclaredMethod("InitEntry", Context.class);
        initEntry.invoke(null, context);
    }

    @Override
    public void fetch(Context context, IdInfoCallback callback) {
        // Load sdk classes.
        if (!loadClasses()) {
            // When a class cannot be loaded, null is reported at once, before any SDK call is
            // made.
            callback.onResult(null);
            return;
        }


        // Callback flag, ensure onResult only be called once.
        final AtomicBoolean handled = new AtomicBoolean(false);

        try {

            // 首先调用InitEntry方法
            callInitEntry(context);

            // 正式调用前，第三个参数需要新建一个实现了IIdentifierListener接口的实例
            Object listener = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class<?>[]{listenerClass}, new OaidCallbackHandler(this, handled, callback));

            // 获取现在设备是否支持获取OAID
            // 最后一个参数是回调对象，onSupport()将在其中回调
            Method initSdk = helperClass.getDeclaredMethod("InitSdk", Context.class, boolean.class, listenerClass);
            // The int that InitSdk returns decides the outcome; only 1008614 is accepted, and in
            // that case the result arrives later through OnSupport on the proxy.
            int errCode = (Integer) initSdk.invoke(null, context, true, listener);
            // Every other code becomes an exception whose message is chosen per code, and the
            // catch below turns it into a null result.
            if (errCode != 1008614) {
                if (errCode == 1008612) {
                    throw new Exception("device unsupported");
                } else if (errCode == 1008611) {
                    throw new Exception("error manufacturer unsupported");
                } else if (errCode == 1008613) {
                    throw new Exception("error load config");
                } else if (errCode == 1008615) {
                    throw new Exception("error reflect");
                } else {
                    throw new Exception("errorCode:" + errCode);
                }
            }
        } catch (Exception e) {
            Logger.logStackTrace(e);
            // compareAndSet stops a late OnSupport and this failure path from both calling back.
            if (handled.compareAndSet(false, true)) {
                callback.onResult(null);
            }
        }
    }

    /**
     * Every listener method call on the proxy lands here; only OnSupport is acted on, and invoke
     * returns null for every method.
     */
    public abstract class OaidInvocationHandler implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // 此处就是在回调 sdk 的 OnSupport 方法 ↓↓↓↓↓↓
            try {
                if ("OnSupport".equals(method.getName())) {
                    // args[0] is not used; args[1] is the supplier instance, queried through
                    // supplierClass. When isSupported is false, the three ids stay empty strings.
                    Object sdkResult = args[0];
                    Object object = args[1];
                    boolean isSupport = (Boolean) supplierClass.getDeclaredMethod("isSupported").invoke(object);
                    String oaid = "";
                    String vaid = "";
                    String aaid = "";

                    if (isSupport) {
                        oaid = (String) supplierClass.getDeclaredMethod("getOAID").invoke(object);
                        vaid = (String) supplierClass.getDeclaredMethod("getVAID").invoke(object);
                        aaid = (String) supplierClass.getDeclaredMethod("getAAID").invoke(object);
                    }
                    onSupport(new IdInfo(isSupport, oaid, vaid, aaid));
                }
            } catch (Exception e) {
                // A reflection failure here is only logged, so this call does not reach onSupport.
                Logger.logStackTrace(e);
            }

            return null;
        }

        public abstract void onSupport(IdInfo idInfo);
    }
}

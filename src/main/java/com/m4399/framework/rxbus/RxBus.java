package com.m4399.framework.rxbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.m4399.framework.rxbus.annotation.RxSubscribe;
import com.m4399.framework.rxbus.annotation.Tag;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tag bus of the framework: objects register, their {@link RxSubscribe} methods receive the events
 * posted under the methods' tags whose type fits the method's parameter. Delivery is on the main
 * thread: at once when posted there, else through the main looper.
 */
public class RxBus {

    private static final String TAG = "RxBus";
    private static final RxBus INSTANCE = new RxBus();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Registered object -> its subscriber methods; identity, so equals() of the object plays no part.
    private final Map<Object, List<Subscriber>> subscribers =
            Collections.synchronizedMap(new IdentityHashMap<Object, List<Subscriber>>());

    public static RxBus get() {
        return INSTANCE;
    }

    /**
     * Registers every {@link RxSubscribe} method of the object's class and its superclasses. A
     * second register of the same object changes nothing.
     */
    public void register(Object target) {
        if (target == null || subscribers.containsKey(target)) {
            return;
        }
        List<Subscriber> found = new ArrayList<>();
        for (Class<?> cls = target.getClass(); cls != null && !isFrameworkClass(cls); cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                RxSubscribe subscribe = method.getAnnotation(RxSubscribe.class);
                if (subscribe == null || method.getParameterTypes().length != 1) {
                    continue;
                }
                method.setAccessible(true);
                for (Tag tag : subscribe.tags()) {
                    found.add(new Subscriber(target, method, tag.value()));
                }
            }
        }
        subscribers.put(target, found);
    }

    public void unregister(Object target) {
        if (target != null) {
            subscribers.remove(target);
        }
    }

    public boolean isRegistered(Object target) {
        return target != null && subscribers.containsKey(target);
    }

    /**
     * Posts the event to the methods registered under the tag whose parameter type accepts it.
     */
    public void post(String tag, Object event) {
        if (tag == null || event == null) {
            return;
        }
        List<Subscriber> targets = new ArrayList<>();
        synchronized (subscribers) {
            for (List<Subscriber> list : subscribers.values()) {
                for (Subscriber subscriber : list) {
                    if (subscriber.accepts(tag, event)) {
                        targets.add(subscriber);
                    }
                }
            }
        }
        for (final Subscriber subscriber : targets) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                deliver(subscriber, event);
            } else {
                mainHandler.post(() -> deliver(subscriber, event));
            }
        }
    }

    private void deliver(Subscriber subscriber, Object event) {
        // The target may have unregistered between post and delivery.
        if (!isRegistered(subscriber.target)) {
            return;
        }
        try {
            subscriber.method.invoke(subscriber.target, event);
        } catch (InvocationTargetException e) {
            // A failing subscriber must not stop the delivery to the others.
            Log.e(TAG, "subscriber " + subscriber.method + " failed", e.getCause());
        } catch (IllegalAccessException e) {
            Log.w(TAG, "cannot call " + subscriber.method, e);
        }
    }

    private static boolean isFrameworkClass(Class<?> cls) {
        String name = cls.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.") || name.startsWith("kotlin.");
    }

    private static final class Subscriber {
        final Object target;
        final Method method;
        final String tag;
        final Class<?> eventType;

        Subscriber(Object target, Method method, String tag) {
            this.target = target;
            this.method = method;
            this.tag = tag;
            this.eventType = boxed(method.getParameterTypes()[0]);
        }

        boolean accepts(String postedTag, Object event) {
            return tag.equals(postedTag) && eventType.isInstance(event);
        }

        private static Class<?> boxed(Class<?> type) {
            if (!type.isPrimitive()) {
                return type;
            }
            if (type == int.class) return Integer.class;
            if (type == long.class) return Long.class;
            if (type == boolean.class) return Boolean.class;
            if (type == double.class) return Double.class;
            if (type == float.class) return Float.class;
            if (type == short.class) return Short.class;
            if (type == byte.class) return Byte.class;
            return Character.class;
        }
    }
}

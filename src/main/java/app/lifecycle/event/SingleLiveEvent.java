package app.lifecycle.event;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 只发送一次数据的生命周期感知数据实体类
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * 是否等待数据发送
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    public SingleLiveEvent() {
    }


    public SingleLiveEvent(T value) {
        super(value);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Each observer is wrapped so delivery goes through the pending check.
        super.observe(owner, t -> dispatchIfPending(observer, t));
    }

    // Delivers the value only if one is pending, and clears the pending flag.
    private void dispatchIfPending(Observer<? super T> observer, T t) {
        // compareAndSet lets only the first observer reached receive each value; later observers
        // find the flag already cleared. A value set while none is active reaches the first to
        // become active, once.
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(t);
        }
    }

    /**
     * Marks the value as pending before dispatching it.
     *
     * @param value the new value
     */
    @Override
    public void setValue(T value) {
        // The flag must be set before super.setValue, which dispatches synchronously to active
        // observers.
        pending.set(true);
        super.setValue(value);
    }
}

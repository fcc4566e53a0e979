// Stand-in for LiveEventBus's old API (com.jeremyliao.liveeventbus, get().with(key)), on androidx LiveData:
// one MutableLiveData per key. An observer gets only the values posted after it was registered; a value
// posted while its owner is stopped reaches it (the latest one) when the owner starts again.
package com.jeremyliao.liveeventbus;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public final class LiveEventBus {
    private static final LiveEventBus INSTANCE = new LiveEventBus();
    private final Map<String, Observable<Object>> bus = new HashMap<>();

    private LiveEventBus() {
    }

    public static LiveEventBus get() {
        return INSTANCE;
    }

    public Observable<Object> with(String key) {
        return with(key, Object.class);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> with(String key, Class<T> type) {
        Observable<Object> observable = bus.get(key);
        if (observable == null) {
            observable = new Observable<>();
            bus.put(key, observable);
        }
        return (Observable<T>) (Observable<?>) observable;
    }

    public static final class Observable<T> {
        private final EventLiveData<T> liveData = new EventLiveData<>();

        private Observable() {
        }

        public void post(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                liveData.setValue(value);
            } else {
                liveData.postValue(value);
            }
        }

        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
            liveData.observe(owner, new SkipOldObserver<>(liveData, observer));
        }
    }

    // Counts the values set, so an observer can tell a value set before it was registered.
    private static final class EventLiveData<T> extends MutableLiveData<T> {
        private int version;

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }
    }

    private static final class SkipOldObserver<T> implements Observer<T> {
        private final EventLiveData<T> liveData;
        private final Observer<T> observer;
        private final int registeredAt;

        SkipOldObserver(EventLiveData<T> liveData, Observer<T> observer) {
            this.liveData = liveData;
            this.observer = observer;
            this.registeredAt = liveData.version;
        }

        @Override
        public void onChanged(T value) {
            if (liveData.version > registeredAt) {
                observer.onChanged(value);
            }
        }
    }
}

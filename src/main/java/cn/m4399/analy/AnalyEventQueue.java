/*
 * Stores analytics events in SharedPreferences keyed by event id and drains them in batches. flush
 * takes up to a given number of stored events, stamps them, serializes them and deletes them from
 * storage. It then passes the JSON strings to send, which notifies an optional listener and
 * uploads them gzip-encoded. Adds and flushes share the static LOCK, so a flush never interleaves
 * with a write from any queue instance.
 */
package cn.m4399.analy;

import android.content.Context;
import android.content.SharedPreferences;

import cn.m4399.analy.model.bean.BaseAnalyModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.collection.ArrayMap;

public class AnalyEventQueue {

    public final SharedPrefsStore<BaseAnalyModel> store;
    public SendListener sendListener;

    /**
     * Static, so it orders access across every queue instance, including queues backed by
     * different preference files.
     */
    public static final Object LOCK = new Object();

    public AnalyEventQueue(Context context, String flag, int capacity) {
        store = new SharedPrefsStore<>(flag, context, capacity);
    }

    public void setSendListener(SendListener listener) {
        sendListener = listener;
    }

    public int getCapacity() {
        return store.getCapacity();
    }

    public synchronized void add(BaseAnalyModel model) {
        synchronized (LOCK) {
            // Storing under the model's id means an event added again with the same id overwrites
            // the earlier copy.
            store.put(model.getId(), model);
        }
    }

    public void flush(int maxFlushCount) {
        synchronized (LOCK) {
            if (store.isEmpty())
                return;

            Map<String, BaseAnalyModel> data = store.getAll();

            List<BaseAnalyModel> needSendList = new ArrayList<>();

            for (Map.Entry<String, BaseAnalyModel> entry : data.entrySet()) {
                // A maxFlushCount of zero or less breaks on the first entry, so nothing is sent.
                if (needSendList.size() >= maxFlushCount)
                    break;
                needSendList.add(entry.getValue());
            }

            List<String> eventsJson = new ArrayList<>();
            for (BaseAnalyModel model : needSendList) {
                model.makeSendTimestamp();
                eventsJson.add(model.toJsonString());
            }

            // Events are removed before send runs, and nothing in this class stores them again if
            // the upload fails.
            for (BaseAnalyModel model : needSendList)
                store.remove(model.getId());
            if (AnalyticsSdk.isDebugMode()) {
                Logger.debug("%s, send_size=%d, flush_size=%d", "NETWORK_QUEUE", needSendList.size(), maxFlushCount);
            }
            send(eventsJson);
        }
    }

    public void send(List<String> eventsJson) {
        // An empty batch neither notifies the listener nor uploads.
        if (eventsJson.size() > 0) {
            if (sendListener != null)
                sendListener.onSend(eventsJson);
            if (AnalyticsSdk.isDebugMode()) {//插入Debug tag 调试
                Logger.debug("%s, send_size=%d", "NETWORK_QUEUE", eventsJson.size());
                for (String event : eventsJson) {
                    Logger.debug(event);
                }
            }

            // The listener is notified before the upload is started.
            DataUploader.of(GzipEncoder.encodeList(eventsJson, true)).upload();

        }
    }

    public int getSize() {
        return store.size();
    }

    public interface SendListener {
        void onSend(List<String> eventsJson);
    }

    public static class SharedPrefsStore<T extends Serializable> {
        public final SharedPreferences prefs;
        public final int capacity;

        public SharedPrefsStore(String flag, Context context, int capacity) {
            // The file name is the package name with dots replaced by underscores, plus the flag,
            // so each flag gets its own preference file.
            String name = "cn.m4399.analy".replaceAll("\\.", "_") + "_" + flag;
            prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            this.capacity = capacity;
        }

        public synchronized void put(String key, T data) {
            // Once the store holds more than capacity entries, every stored event is dropped
            // before the new one is written. For example, with capacity 100 the store may grow to
            // 101 entries; the next put clears it and leaves only the new entry.
            if (size() > capacity) {
                clear();
            }
            prefs.edit().putString(key, Base64Serializer.toBase64(data)).apply();
        }

        public void clear() {
            prefs.edit().clear().apply();
        }

        public Map<String, T> getAll() {
            Map<String, ?> data = prefs.getAll();
            Map<String, T> result = new ArrayMap<>();
            for (Map.Entry<String, ?> entry : data.entrySet()) {
                @SuppressWarnings("unchecked")
                T restore = (T) Base64Serializer.fromBase64((String) entry.getValue());
                // An entry that fails to deserialize is deleted from storage as soon as it is
                // found and is left out of the result.
                if (restore == null) {
                    remove(entry.getKey());
                } else {
                    result.put(entry.getKey(), restore);
                }
            }
            return result;
        }

        public synchronized void remove(String key) {
            prefs.edit().remove(key).apply();
        }

        public int getCapacity() {
            return this.capacity;
        }

        public boolean isEmpty() {
            // isEmpty and size each read the whole preference map on every call.
            return this.prefs.getAll().isEmpty();
        }

        public int size() {
            return this.prefs.getAll().size();
        }
    }
}

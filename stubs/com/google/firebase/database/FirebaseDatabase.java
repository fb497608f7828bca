/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database is not served): one
 * in-memory tree per process, shared by the app and the stand-in server (stubs/standin/FunctionsRoute),
 * which reads and writes it the way the real backend would. Values are stored as nested maps of
 * String, Long, Double and Boolean; objects are written and read through their bean properties
 * (ValueMapper). Listeners and completion callbacks run on the main thread, as with the real client.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Object[]> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<String, Object>) node).get(key);
        }
        return ValueMapper.copy(node);
    }

    @SuppressWarnings("unchecked")
    void write(List<String> path, Object value, DatabaseReference.CompletionListener done, DatabaseReference ref) {
        Object tree = ValueMapper.toTree(value);
        List<Object[]> notify = new ArrayList<>();
        synchronized (this) {
            Map<String, Object> node = root;
            List<Map<String, Object>> parents = new ArrayList<>();
            for (int i = 0; i < path.size() - 1; i++) {
                Object child = node.get(path.get(i));
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    node.put(path.get(i), child);
                }
                parents.add(node);
                node = (Map<String, Object>) child;
            }
            String last = path.get(path.size() - 1);
            if (tree == null) {
                node.remove(last);
                // a parent left empty goes too, as in the real database
                for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                    parents.get(i).remove(path.get(i));
                    node = parents.get(i);
                }
            } else {
                node.put(last, tree);
            }
            for (Object[] entry : listeners) {
                List<String> at = (List<String>) entry[0];
                if (startsWith(path, at) || startsWith(at, path)) {
                    notify.add(entry);
                }
            }
        }
        for (Object[] entry : notify) {
            deliver((List<String>) entry[0], (ValueEventListener) entry[1]);
        }
        if (done != null) {
            main.post(() -> done.onComplete(null, ref));
        }
    }

    synchronized void listen(List<String> path, ValueEventListener listener) {
        listeners.add(new Object[]{path, listener});
        deliver(path, listener);
    }

    synchronized void unlisten(List<String> path, ValueEventListener listener) {
        listeners.removeIf(entry -> entry[0].equals(path) && entry[1] == listener);
    }

    private void deliver(List<String> path, ValueEventListener listener) {
        main.post(() -> listener.onDataChange(new DataSnapshot(read(path))));
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }
}

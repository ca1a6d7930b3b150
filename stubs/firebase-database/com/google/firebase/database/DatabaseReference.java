// Stand-in for Firebase Realtime Database (com.google.firebase.database): a location in the in-memory tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final FirebaseDatabase db;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        this.db = db;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> p = new ArrayList<>(path);
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) {
                p.add(part);
            }
        }
        return new DatabaseReference(db, p);
    }

    public Task<DataSnapshot> get() {
        synchronized (db) {
            return Tasks.forResult(new DataSnapshot(key(), valueAt(path.size())));
        }
    }

    /** Existing children are reported as added (on the main thread); later setValue calls report changes. */
    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        synchronized (db) {
            List<ChildEventListener> list = db.listeners.get(key(path.size()));
            if (list == null) {
                list = new ArrayList<>();
                db.listeners.put(key(path.size()), list);
            }
            list.add(listener);
            Object value = valueAt(path.size());
            if (value instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    final DataSnapshot s = new DataSnapshot((String) e.getKey(), e.getValue());
                    MAIN.post(() -> listener.onChildAdded(s, null));
                }
            }
        }
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        synchronized (db) {
            List<ChildEventListener> list = db.listeners.get(key(path.size()));
            if (list != null) {
                list.remove(listener);
            }
        }
    }

    /** Stores a value here (null removes it) and tells the listeners of every ancestor location. */
    @SuppressWarnings("unchecked")
    public Task<Void> setValue(Object value) {
        synchronized (db) {
            Object[] before = new Object[path.size()];
            for (int i = 0; i < path.size(); i++) {
                before[i] = valueAt(i + 1);
            }
            Map<String, Object> node = db.root;
            for (int i = 0; i < path.size() - 1; i++) {
                Object next = node.get(path.get(i));
                if (!(next instanceof Map)) {
                    next = new HashMap<String, Object>();
                    node.put(path.get(i), next);
                }
                node = (Map<String, Object>) next;
            }
            if (!path.isEmpty()) {
                if (value == null) {
                    node.remove(path.get(path.size() - 1));
                } else {
                    node.put(path.get(path.size() - 1), value);
                }
            }
            for (int i = 0; i < path.size(); i++) {
                List<ChildEventListener> list = db.listeners.get(key(i));
                if (list == null) {
                    continue;
                }
                final Object after = valueAt(i + 1);
                if (before[i] == null && after == null) {
                    continue;
                }
                final DataSnapshot s = new DataSnapshot(path.get(i), after);
                final boolean added = before[i] == null, removed = after == null;
                for (final ChildEventListener l : new ArrayList<>(list)) {
                    MAIN.post(() -> {
                        if (added) {
                            l.onChildAdded(s, null);
                        } else if (removed) {
                            l.onChildRemoved(s);
                        } else {
                            l.onChildChanged(s, null);
                        }
                    });
                }
            }
        }
        return Tasks.forResult(null);
    }

    private String key() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    private String key(int depth) {
        return String.join("/", path.subList(0, depth));
    }

    private Object valueAt(int depth) {
        Object node = db.root;
        for (int i = 0; i < depth; i++) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(path.get(i));
        }
        return node;
    }
}

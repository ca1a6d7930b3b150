// Stand-in for Firebase Realtime Database (com.google.firebase.database): the key and value at one location, as read.
package com.google.firebase.database;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** A Double, Long, String, Boolean, or a Map of children; null when nothing is stored. */
    public Object getValue() {
        return value;
    }
}

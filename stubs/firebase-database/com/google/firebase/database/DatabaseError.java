// Stand-in for Firebase Realtime Database (com.google.firebase.database): a failed read (the in-memory tree never fails).
package com.google.firebase.database;

public final class DatabaseError {
    private DatabaseError() {
    }
}

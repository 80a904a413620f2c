// Stand-in for Firebase Realtime Database, not served here: an in-memory store that keeps each value by its path.
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    public final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Needs no FirebaseApp here, where Firebase requires one to be initialized first.
     */
    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}

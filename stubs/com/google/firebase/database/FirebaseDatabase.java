// Stand-in for the Firebase Realtime Database client, which no registry here serves: the database
// is the JSON file that the system property "firebase.database" names (stubs/database.json by
// default), in the form that Firebase exports.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /**
     * The file is the only copy of the data and is always on the device, so there is nothing to
     * turn on.
     */
    public void setPersistenceEnabled(boolean isEnabled) {
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}

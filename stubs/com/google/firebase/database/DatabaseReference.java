// Stand-in for the Firebase Realtime Database client: a reference to the node at one path.
package com.google.firebase.database;

public class DatabaseReference extends Query {
    DatabaseReference(String path) {
        super(path, null);
    }
}

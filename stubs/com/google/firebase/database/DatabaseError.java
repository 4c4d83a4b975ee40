// Stand-in for the Firebase Realtime Database client: handed to onCancelled when the database
// file cannot be read.
package com.google.firebase.database;

public class DatabaseError {
    DatabaseError() {
    }
}

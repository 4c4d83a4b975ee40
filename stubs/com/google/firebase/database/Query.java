// Stand-in for the Firebase Realtime Database client: reads the node at a path from the JSON file
// that the system property "firebase.database" names, stubs/database.json by default.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;

public class Query {
    private final String path;
    private final String orderByKey;

    Query(String path, String orderByKey) {
        this.path = path;
        this.orderByKey = orderByKey;
    }

    public Query orderByChild(String key) {
        return new Query(path, key);
    }

    /**
     * Hands the listener the node as the file holds it now. The file is never written here, so no
     * later change is sent.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        JsonElement node;
        try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("firebase.database", "stubs/database.json")))) {
            node = JsonParser.parseReader(in);
        } catch (IOException | JsonParseException e) {
            listener.onCancelled(new DatabaseError());
            return listener;
        }
        String key = null;
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                key = part;
                node = DataSnapshot.children(node).get(part);
            }
        }
        listener.onDataChange(new DataSnapshot(key, node, orderByKey));
        return listener;
    }

    /**
     * Nothing is sent after the first snapshot, so there is nothing to stop.
     */
    public void removeEventListener(ValueEventListener listener) {
    }
}

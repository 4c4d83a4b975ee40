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
import java.util.ArrayList;
import java.util.List;

public class Query {
    private final String path;
    private final String orderByKey;
    private final List<ValueEventListener> listeners = new ArrayList<>();

    Query(String path, String orderByKey) {
        this.path = path;
        this.orderByKey = orderByKey;
    }

    public Query orderByChild(String key) {
        return new Query(path, key);
    }

    /**
     * Hands the listener the node as the file holds it now, and keeps the listener until it is
     * removed.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listeners.add(listener);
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

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}

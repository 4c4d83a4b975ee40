// Stand-in for the Firebase Realtime Database client: one node of the JSON tree and its key.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    private static final Gson GSON = new Gson();

    private final String key;
    private final JsonElement value;
    private final String orderByKey;

    DataSnapshot(String key, JsonElement value, String orderByKey) {
        this.key = key;
        this.value = value;
        this.orderByKey = orderByKey;
    }

    public String getKey() {
        return key;
    }

    /**
     * The children in key order or, when the query orders by a child key, those without it
     * first, then numbers by value, then strings; ties keep key order.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, JsonElement> child : children(value).entrySet()) {
            children.add(new DataSnapshot(child.getKey(), child.getValue(), null));
        }
        if (orderByKey != null) {
            children.sort((a, b) -> {
                JsonElement x = a.child(orderByKey);
                JsonElement y = b.child(orderByKey);
                int rank = rank(x);
                int byRank = Integer.compare(rank, rank(y));
                if (byRank != 0 || rank == 0 || rank == 3) {
                    return byRank;
                }
                return rank == 1 ? Double.compare(x.getAsDouble(), y.getAsDouble())
                        : x.getAsString().compareTo(y.getAsString());
            });
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        return GSON.fromJson(value, valueType);
    }

    private JsonElement child(String childKey) {
        return value != null && value.isJsonObject() ? value.getAsJsonObject().get(childKey) : null;
    }

    private static int rank(JsonElement element) {
        if (!(element instanceof JsonPrimitive)) {
            return element == null || element.isJsonNull() ? 0 : 3;
        }
        JsonPrimitive primitive = (JsonPrimitive) element;
        return primitive.isNumber() ? 1 : primitive.isString() ? 2 : 3;
    }

    /**
     * An object's members, or an array's non-null items under their indexes, ordered as Firebase
     * orders keys: integer keys first by value, then the others as text.
     */
    static Map<String, JsonElement> children(JsonElement node) {
        Map<String, JsonElement> children = new TreeMap<>((a, b) -> {
            boolean aIsInt = a.matches("-?\\d{1,9}");
            boolean bIsInt = b.matches("-?\\d{1,9}");
            if (aIsInt && bIsInt) {
                return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
            }
            return aIsInt != bIsInt ? (aIsInt ? -1 : 1) : a.compareTo(b);
        });
        if (node != null && node.isJsonObject()) {
            children.putAll(node.getAsJsonObject().asMap());
        } else if (node != null && node.isJsonArray()) {
            for (int i = 0; i < node.getAsJsonArray().size(); i++) {
                if (!node.getAsJsonArray().get(i).isJsonNull()) {
                    children.put(String.valueOf(i), node.getAsJsonArray().get(i));
                }
            }
        }
        return children;
    }
}

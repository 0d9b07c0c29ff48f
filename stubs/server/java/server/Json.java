package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;

/** Small builders for the JSON answers and the stored records. */
final class Json {
    private Json() {
    }

    /** An object of name/value pairs; values are JsonElements, Strings, Numbers, Booleans or collections. */
    static JsonObject o(Object... namesAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            object.add((String) namesAndValues[i], of(namesAndValues[i + 1]));
        }
        return object;
    }

    static JsonElement of(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement) {
            return (JsonElement) value;
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        } else if (value instanceof Collection) {
            JsonArray array = new JsonArray();
            for (Object item : (Collection<?>) value) {
                array.add(of(item));
            }
            return array;
        }
        return new JsonPrimitive(String.valueOf(value));
    }

    /** The text of a member, "" when missing or null. */
    static String s(JsonObject object, String name) {
        JsonElement e = object == null ? null : object.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject object, String name) {
        String text = s(object, name);
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    /** Money as the server writes it: two decimals. */
    static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    /** A copy of the object without its private members (names starting with "_"). */
    static JsonObject open(JsonObject record) {
        JsonObject copy = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : record.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                copy.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return copy;
    }

    /** One page of a list: size items from index start. */
    static JsonArray page(Collection<JsonObject> items, int start, int size) {
        JsonArray page = new JsonArray();
        int i = 0;
        for (JsonObject item : items) {
            if (i >= start && page.size() < size) {
                page.add(open(item));
            }
            i++;
        }
        return page;
    }
}

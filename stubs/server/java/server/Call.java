package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Path;
import java.util.Map;

/** One request: its action, form fields (named as AppClient's parameters, plus token) and uploaded files. */
class Call {
    final Store store;
    final String action;
    final Map<String, String> fields;
    /** http://host:port as the client addressed this server. */
    final String base;
    Map<String, byte[]> files = Map.of();
    Map<String, String> fileNames = Map.of();
    Path uploads;

    Call(Store store, String action, Map<String, String> fields, String base) {
        this.store = store;
        this.action = action;
        this.fields = fields;
        this.base = base;
    }

    /** The field's text, "" when it was not sent. */
    String s(String name) {
        String value = fields.get(name);
        return value == null ? "" : value.trim();
    }

    /** The field's text; refuses with "0001" when it is empty. */
    String need(String name, String what) {
        String value = s(name);
        if (value.isEmpty()) {
            throw new Refusal("0001", "请填写" + what);
        }
        return value;
    }

    int i(String name, int fallback) {
        try {
            return Integer.parseInt(s(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A field sent as a JSON array (AppClient sends lists as JSON). */
    JsonArray list(String name) {
        String value = s(name);
        return value.startsWith("[") ? JsonParser.parseString(value).getAsJsonArray() : new JsonArray();
    }

    /** The logged-in user of the token; "0100" when the token is missing, unknown or logged out. */
    JsonObject user() {
        JsonObject user = store.userOfToken(s("token"));
        if (user == null) {
            throw new Refusal("0100", "登录已失效，请重新登录");
        }
        return user;
    }
}

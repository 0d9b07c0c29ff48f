package server;

import com.google.gson.JsonObject;

/** Thrown by an action to answer with a code other than "0000" (plus any extra members). */
class Refusal extends RuntimeException {
    private final JsonObject answer;

    Refusal(String code, String message) {
        this(Json.o("code", code, "message", message));
    }

    Refusal(JsonObject answer) {
        super(Json.s(answer, "code") + " " + Json.s(answer, "message"));
        this.answer = answer;
    }

    JsonObject answer() {
        return answer;
    }
}

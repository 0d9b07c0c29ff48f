// Stand-in for the app's business server (the HTTP API that AppClient talks to: POST <base>/<method>.action,
// answers in JSON with "code"/"message"). The real server can't be had; this one keeps its state in memory,
// seeded from server-seed.json on the class path, and computes every answer from the request and that state.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Starts the stand-in: {@code java server.StandInServer [port]}. Settings (system properties):
 * {@code cp365.server.port} (default 8365, the app's default address), {@code cp365.server.host} (default 127.0.0.1),
 * {@code cp365.server.uploads} (folder for uploaded files, default a new temp folder),
 * {@code cp365.server.drawSeconds} (a withdrawal is paid out this long after it is made, default 120),
 * {@code cp365.server.reviewSeconds} (a submitted certification passes review this long after, default 60).
 * The app reaches it through its own setting {@code cp365.server} (http://host:port).
 */
public class StandInServer {
    private final HttpServer http;
    private final Store store;
    private final Path uploads;
    /** Action name → the object and method that answers it; see {@link #actionClasses}. */
    private final Map<String, Object[]> actions = new HashMap<>();

    /** Each object's public methods {@code JsonObject name(Call)} answer the action {@code name}. */
    private static Object[] actionClasses(Store store) {
        return new Object[]{new Accounts(store), new Certification(store), new Content(store),
                new Messages(store), new Money(store),
                new Orders(store), new Visits(store), new Reports(store), new Schedule(store), new Team(store)};
    }

    public StandInServer(String host, int port) throws IOException {
        store = new Store();
        String dir = System.getProperty("cp365.server.uploads");
        uploads = dir == null ? Files.createTempDirectory("cp365-uploads") : Files.createDirectories(Path.of(dir));
        for (Object handler : actionClasses(store)) {
            for (Method method : handler.getClass().getDeclaredMethods()) {
                if (Modifier.isPublic(method.getModifiers()) && method.getReturnType() == JsonObject.class
                        && method.getParameterCount() == 1 && method.getParameterTypes()[0] == Call.class) {
                    if (actions.put(method.getName(), new Object[]{handler, method}) != null) {
                        throw new IllegalStateException("two answers for " + method.getName());
                    }
                }
            }
        }
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : System.getProperty("cp365.server.port", "8365");
        StandInServer server = new StandInServer(System.getProperty("cp365.server.host", "127.0.0.1"), Integer.parseInt(port));
        server.start();
        log("listening on " + server.baseUrl() + " (set the app's cp365.server to it); uploads in " + server.uploads);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                Path file = uploads.resolve(path.substring(7)).normalize();
                boolean found = file.startsWith(uploads) && Files.isRegularFile(file);
                send(exchange, found ? 200 : 404, "application/octet-stream", found ? Files.readAllBytes(file) : new byte[0]);
            } else if (path.startsWith("/captcha/") && path.endsWith(".png")) {
                byte[] png = store.captchaImage(path.substring(9, path.length() - 4));
                send(exchange, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
            } else if (path.equals("/qRCodeImage")) {
                byte[] png = QrCode.image(store, "http://" + exchange.getRequestHeaders().getFirst("Host"), exchange.getRequestURI().getRawQuery());
                send(exchange, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
            } else if (path.endsWith("/getPatch.action")) {
                // There is no patch for any version: the app reads an HTTP error as "no patch".
                send(exchange, 404, "text/plain", "no patch".getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith(".action")) {
                String action = path.substring(path.lastIndexOf('/') + 1, path.length() - 7);
                answer(exchange, action);
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            log("failed: " + exchange.getRequestURI() + ": " + e);
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void answer(HttpExchange exchange, String action) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), fields);
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Call call;
        if (type.startsWith("multipart/form-data")) {
            Map<String, byte[]> files = new LinkedHashMap<>();
            Map<String, String> names = new HashMap<>();
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), fields, files, names);
            // The part "data" holds the other arguments as a JSON object.
            String data = fields.remove("data");
            if (data != null && data.indexOf('{') >= 0) {
                JsonObject json = JsonParser.parseString(data.substring(data.indexOf('{'), data.lastIndexOf('}') + 1)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    fields.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
            call = new Call(store, action, fields, "http://" + exchange.getRequestHeaders().getFirst("Host"));
            call.files = files;
            call.fileNames = names;
            call.uploads = uploads;
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
            call = new Call(store, action, fields, "http://" + exchange.getRequestHeaders().getFirst("Host"));
        }
        Object[] target = actions.get(action);
        JsonObject result;
        if (target == null) {
            log(action + " is not answered by the stand-in");
            send(exchange, 404, "application/json", Json.o("code", "9999", "message", "unknown action " + action).toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        synchronized (store) {
            try {
                result = (JsonObject) ((Method) target[1]).invoke(target[0], call);
            } catch (InvocationTargetException e) {
                if (!(e.getCause() instanceof Refusal)) {
                    throw new IllegalStateException(action, e.getCause());
                }
                result = ((Refusal) e.getCause()).answer();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        if (!result.has("code")) {
            result.addProperty("code", "0000");
        }
        if (!result.has("message")) {
            result.addProperty("message", "0000".equals(result.get("code").getAsString()) ? "成功" : "");
        }
        log(action + " " + fields.keySet() + " -> " + result.get("code").getAsString() + " " + result.get("message").getAsString());
        send(exchange, 200, "application/json;charset=UTF-8", result.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void parseForm(String text, Map<String, String> fields) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Text parts go to fields; parts with a file name go to files (and their names to names). */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields,
                                       Map<String, byte[]> files, Map<String, String> names) {
        byte[] marker = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, marker, 0);
        while (at >= 0) {
            int start = at + marker.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, marker, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentEnd = next - 2; // the CRLF before the next marker
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, contentEnd));
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    files.put(name, content);
                    names.put(name, fileName);
                } else {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static String attribute(String headers, String name) {
        int i = headers.indexOf(" " + name + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + name + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}

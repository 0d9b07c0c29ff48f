package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in's state, in memory: every list of server-seed.json as a table of records (Gson objects named
 * with the field names the app reads), every object of it as is, plus tokens, SMS codes and captchas.
 * A seed text "now", "now-20m", "now+2d 09:00" (minutes, hours, days from the start, then a time of day) is
 * that time of this run, as "yyyy-MM-dd HH:mm:ss". Seeded nurse accounts take the members they leave out from newUser.
 */
public class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, JsonObject> objects = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JsonObject> smsCodes = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 90000;
    private static final Pattern RELATIVE = Pattern.compile("now((?:[+-]\\d+[mhd])*)(?: (\\d\\d:\\d\\d))?");
    private static final Pattern OFFSET = Pattern.compile("([+-]\\d+)([mhd])");

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("/server-seed.json")) {
            if (in == null) {
                throw new IllegalStateException("server-seed.json is not on the class path");
            }
            JsonObject seed = relative(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)),
                    LocalDateTime.now()).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    List<JsonObject> rows = new ArrayList<>();
                    e.getValue().getAsJsonArray().forEach(row -> rows.add(row.getAsJsonObject()));
                    tables.put(e.getKey(), rows);
                } else if (e.getValue().isJsonObject()) {
                    objects.put(e.getKey(), e.getValue().getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // a seeded nurse account has the members it leaves out as a new account has them
        for (JsonObject user : table("users")) {
            if ("nurse".equals(Json.s(user, "_kind"))) {
                object("newUser").entrySet().forEach(e -> {
                    if (!user.has(e.getKey())) {
                        user.add(e.getKey(), e.getValue().deepCopy());
                    }
                });
            }
        }
    }

    /** The element with its "now…" texts replaced by times from start. */
    private static JsonElement relative(JsonElement element, LocalDateTime start) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                e.setValue(relative(e.getValue(), start));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, relative(array.get(i), start));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher relative = RELATIVE.matcher(element.getAsString());
            if (relative.matches()) {
                LocalDateTime time = start;
                Matcher offset = OFFSET.matcher(relative.group(1));
                while (offset.find()) {
                    long n = Long.parseLong(offset.group(1).replace("+", ""));
                    time = "m".equals(offset.group(2)) ? time.plusMinutes(n) : "h".equals(offset.group(2)) ? time.plusHours(n) : time.plusDays(n);
                }
                if (relative.group(2) != null) {
                    time = time.toLocalDate().atTime(LocalTime.parse(relative.group(2)));
                }
                return new JsonPrimitive(time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            }
        }
        return element;
    }

    /** A table of the seed (an empty new one when the seed has none). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** An object of the seed (an empty new one when the seed has none). */
    public JsonObject object(String name) {
        return objects.computeIfAbsent(name, k -> new JsonObject());
    }

    /** The first row of the table whose member has this text, or null. */
    JsonObject find(String table, String member, String value) {
        for (JsonObject row : table(table)) {
            if (Json.s(row, member).equals(value)) {
                return row;
            }
        }
        return null;
    }

    List<JsonObject> all(String table, String member, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (Json.s(row, member).equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A new id, unique in this run. */
    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The time of a text "yyyy-MM-dd HH:mm:ss" in milliseconds. */
    static long millis(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static long seconds(String setting, long fallback) {
        return Long.getLong("cp365.server." + setting, fallback);
    }

    // ---- accounts and tokens

    /** The nurse-side user with this phone (records with "_kind" "patient" are accounts of the patient app). */
    JsonObject user(String phone, String kind) {
        for (JsonObject user : table("users")) {
            if (Json.s(user, "userMobile").equals(phone) && Json.s(user, "_kind").equals(kind)) {
                return user;
            }
        }
        return null;
    }

    JsonObject userById(String userId) {
        return find("users", "userId", userId);
    }

    String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, Json.s(user, "userId"));
        return token;
    }

    JsonObject userOfToken(String token) {
        String userId = tokens.get(token);
        return userId == null ? null : userById(userId);
    }

    void dropToken(String token) {
        tokens.remove(token);
    }

    void dropTokensOf(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    // ---- SMS codes and captchas

    /** Issues a 6-digit code for the phone and purpose; the code goes to the log (a person reads it there). */
    String sendSms(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        String id = newId();
        smsCodes.put(id, Json.o("phone", phone, "type", type, "code", code, "until", System.currentTimeMillis() + 600_000L));
        StandInServer.log("SMS to " + phone + " (type " + type + "): code " + code);
        return id;
    }

    /** The last code sent to the phone (as the log shows it), or null. */
    public String lastSms(String phone) {
        String last = null;
        long lastId = -1;
        for (Map.Entry<String, JsonObject> e : smsCodes.entrySet()) {
            if (Json.s(e.getValue(), "phone").equals(phone) && Long.parseLong(e.getKey()) > lastId) {
                lastId = Long.parseLong(e.getKey());
                last = Json.s(e.getValue(), "code");
            }
        }
        return last;
    }

    /** Refuses unless the code is the live one of that id, sent to that phone; used up when consume. */
    void checkSms(String phone, String codeId, String code, boolean consume) {
        JsonObject sent = smsCodes.get(codeId);
        if (sent == null || !Json.s(sent, "phone").equals(phone) || !Json.s(sent, "code").equals(code)
                || sent.get("until").getAsLong() < System.currentTimeMillis()) {
            throw new Refusal("0001", "验证码错误或已过期");
        }
        if (consume) {
            smsCodes.remove(codeId);
        }
    }

    String newCaptcha() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(letters.charAt(random.nextInt(letters.length())));
        }
        String key = UUID.randomUUID().toString().replace("-", "");
        captchas.put(key, code.toString());
        StandInServer.log("captcha " + key + ": " + code);
        return key;
    }

    /** True when the answer matches the captcha (any case); a captcha is checked once. */
    boolean checkCaptcha(String key, String answer) {
        String code = captchas.remove(key);
        return code != null && code.equalsIgnoreCase(answer.trim());
    }

    /** The captcha as a PNG, or null for an unknown key. */
    synchronized byte[] captchaImage(String key) {
        String code = captchas.get(key);
        if (code == null) {
            return null;
        }
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 44);
        g.setColor(new Color(40, 80, 160));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 30));
        g.drawString(code, 14, 33);
        g.dispose();
        return png(image);
    }

    /** The image as PNG bytes. */
    static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}

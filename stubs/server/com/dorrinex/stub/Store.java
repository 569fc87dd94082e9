package com.dorrinex.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * State of the stub backend (see StubServer): members by user number, what they do (event lists by
 * kind), the master tables of data/masters.json and the settings of data/settings.json. Seed members
 * come from data/members.json. A member is a JsonObject of fields named as the app sends them at
 * registration (fname, gender "M"/"F", day/month/year, height, religion, caste, ...) plus user_id,
 * password, refno, logon_status, mem_status, created, and nested sections such as "pref".
 */
public class Store {

    public final Map<String, JsonObject> members = new LinkedHashMap<>();
    public final Map<String, List<JsonObject>> events = new HashMap<>();
    public final JsonObject masters = read("masters.json").getAsJsonObject();
    public final JsonObject settings = read("settings.json").getAsJsonObject();
    private int eventIds;

    private static final DateTimeFormatter DOB = new DateTimeFormatterBuilder().parseCaseInsensitive()
            .appendPattern("d/MMM/yyyy").toFormatter(java.util.Locale.US);

    Store() {
        for (JsonElement e : read("members.json").getAsJsonArray()) {
            members.put(str(e.getAsJsonObject(), "user_id"), e.getAsJsonObject());
        }
    }

    /** A JSON file of the data directory. */
    static JsonElement read(String name) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(StubServer.DATA.resolve(name)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A field as text; "" when missing or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The member named by request user_id whose password matches; else the reply {"status":"3"} (also as "Status", which the editors read). */
    public JsonObject auth(JsonObject req) {
        JsonObject m = members.get(str(req, "user_id").trim());
        if (m == null || !str(m, "password").equals(str(req, "password"))) {
            throw new StubServer.Reply(StubServer.obj("status", "3", "Status", "3", "info", "Invalid user number or password"));
        }
        return m;
    }

    /** Creates a member from the registration fields, with a new user number and reference number. */
    public JsonObject addMember(JsonObject fields) {
        JsonObject m = new JsonObject();
        copy(fields, m, "tag");
        m.addProperty("user_id", next("user_id"));
        m.addProperty("refno", next("refno"));
        m.addProperty("logon_status", "NEW");
        m.addProperty("mem_status", "N");
        m.addProperty("created", LocalDate.now().toString());
        members.put(str(m, "user_id"), m);
        return m;
    }

    private String next(String key) {
        int max = 0;
        for (JsonObject m : members.values()) max = Math.max(max, num(str(m, key), 0));
        return String.valueOf(max + 1);
    }

    /** Copies every field of from into to, except the keys named. */
    public static void copy(JsonObject from, JsonObject to, String... skip) {
        Set<String> s = Set.of(skip);
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!s.contains(e.getKey())) to.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    /** A nested section of a member (e.g. "pref"), created empty on first use. */
    public static JsonObject section(JsonObject m, String name) {
        if (!m.has(name)) m.add(name, new JsonObject());
        return m.getAsJsonObject(name);
    }

    /** The records of one kind (interests, favourites, views, remarks, messages, forgot, ...). */
    public List<JsonObject> events(String kind) {
        return events.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** Adds a record of that kind with a new "id" and the "date" it was made; returns it. */
    public JsonObject add(String kind, JsonObject e) {
        e.addProperty("id", String.valueOf(++eventIds));
        e.addProperty("date", LocalDateTime.now().withNano(0).toString());
        events(kind).add(e);
        return e;
    }

    /** Age in years from the day/month/year fields (month as sent, e.g. "Mar"). */
    public static int age(JsonObject m) {
        LocalDate dob;
        try {
            dob = LocalDate.parse(str(m, "day") + "/" + str(m, "month") + "/" + str(m, "year"), DOB);
        } catch (DateTimeParseException e) {
            dob = LocalDate.of(num(str(m, "year"), LocalDate.now().getYear()), 1, 1);
        }
        return Period.between(dob, LocalDate.now()).getYears();
    }

    /** The name of the row with that code in a master table of masters.json; "" if none. */
    public String masterName(String table, String code) {
        for (JsonElement r : masters.getAsJsonArray(table)) {
            String c = null, n = "";
            for (Map.Entry<String, JsonElement> f : r.getAsJsonObject().entrySet()) {
                if (f.getKey().contains("code")) c = f.getValue().getAsString();
                else if (f.getKey().contains("name")) n = f.getValue().getAsString();
            }
            if (code.equals(c)) return n;
        }
        return "";
    }

    /** All codes in a value: a string, an array of strings, or objects such as [{"lang":"1"}]. */
    public static Set<String> codes(JsonElement e) {
        Set<String> s = new HashSet<>();
        if (e == null || e.isJsonNull()) return s;
        if (e.isJsonPrimitive()) {
            if (!e.getAsString().isEmpty()) s.add(e.getAsString());
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) s.addAll(codes(x));
        } else {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) s.addAll(codes(x.getValue()));
        }
        return s;
    }

    /** The digits in s as a number, or def when there are none. */
    public static int num(String s, int def) {
        String d = s.replaceAll("\\D", "");
        return d.isEmpty() ? def : Integer.parseInt(d);
    }

    /**
     * Whether member o fits the partner preferences pref (keys as registration step 3 sends them) of
     * member me: other gender, age difference within minagediff..maxagediff (a max_age_diff code),
     * height within minheight..maxheight, and religion, marital status, mother tongue, caste and
     * subcaste among the chosen codes (an empty choice takes all).
     */
    public boolean matches(JsonObject me, JsonObject pref, JsonObject o) {
        if (o == me || str(o, "gender").equals(str(me, "gender"))) return false;
        int d = Math.abs(age(me) - age(o)), h = num(str(o, "height"), 0);
        return d >= num(str(pref, "minagediff"), 0)
                && d <= num(masterName("max_age_diff", str(pref, "maxagediff")), 100)
                && h >= num(str(pref, "minheight"), 0) && h <= num(str(pref, "maxheight"), 999)
                && any(pref.get("religion"), o.get("religion")) && any(pref.get("maritalstatus"), o.get("maritialstatus"))
                && any(pref.get("mothertounge"), o.get("mothertounge")) && any(pref.get("caste"), o.get("caste"))
                && any(pref.get("subcaste"), o.get("subcaste"));
    }

    private static boolean any(JsonElement wanted, JsonElement has) {
        Set<String> w = codes(wanted);
        return w.isEmpty() || !Collections.disjoint(w, codes(has));
    }

    /** The path of a member's main photo ("" when none), as PhotoHandlers keeps it. */
    public static String photo(JsonObject member) {
        return str(section(member, "photos"), "main");
    }
}

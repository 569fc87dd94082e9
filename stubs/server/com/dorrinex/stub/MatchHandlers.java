package com.dorrinex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.BiPredicate;

import static com.dorrinex.stub.MemberHandlers.arr;
import static com.dorrinex.stub.Store.codes;
import static com.dorrinex.stub.Store.num;
import static com.dorrinex.stub.Store.str;
import static com.dorrinex.stub.StubServer.obj;

/**
 * Stub endpoints of the main screen: the match lists (computed from the members' partner
 * preferences), the instant filter, search by name / user number / reference, the statistics, the
 * interest count and membership cancellation. List rows carry the flags of the records other
 * screens make: "favourite" (from,to), "interest" (from,to,response 1 not decided / 2 liked / 3 not
 * suitable / 4 kundli not matching), "view" (from,to), "address" (from,to). Cancellation reasons and
 * the address limit are in data/matches.json.
 */
final class MatchHandlers {

    static void register(StubServer s) {
        Store st = s.store;
        JsonObject data = Store.read("matches.json").getAsJsonObject();
        list(s, "default_list/get_list", "Perfect_Match_List_OneSide", (me, o) -> st.matches(me, Store.section(me, "pref"), o));
        list(s, "perfectmatchoneside_list/get_list", "Perfect_Match_List_OneSide", (me, o) -> st.matches(me, Store.section(me, "pref"), o));
        list(s, "perfectmatchbest_list/get_list", "Perfect_Match_List_Best",
                (me, o) -> st.matches(me, Store.section(me, "pref"), o) && st.matches(o, Store.section(o, "pref"), me));
        list(s, "recommendedmatch_list/get_list", "Recommended_Match_List", (me, o) -> st.matches(o, Store.section(o, "pref"), me));
        list(s, "generalmatch_list/get_list", "General_Match_List", (me, o) -> general(st, me, o));
        list(s, "general_list/get_list", "General_List", (me, o) -> true);
        s.register("filter/initial_view", q -> {
            JsonObject me = st.auth(q), p = Store.section(me, "pref"), v = new JsonObject();
            int year = num(str(me, "year"), 0), diff = num(st.masterName("max_age_diff", str(p, "maxagediff")), 0);
            v.addProperty("min_height", num(str(p, "minheight"), 0));
            v.addProperty("max_height", num(str(p, "maxheight"), 0));
            v.addProperty("min_age_year", String.valueOf(year - diff));
            v.addProperty("max_age_year", String.valueOf(year + diff));
            v.addProperty("monthly_income", num(str(p, "monthlyincome"), 0));
            v.addProperty("occupation", num(str(p, "occupation"), 0));
            v.addProperty("marital_status", num(str(p, "maritalstatus"), 0));
            v.addProperty("religion", codes(p.get("religion")).stream().findFirst().orElse(""));
            v.addProperty("physical_disability", str(p, "physicaldisability"));
            String[][] mult = {{"caste_mult", "caste_code", "caste"}, {"sub_caste_mult", "sub_caste_code", "subcaste"},
                    {"mother_tongue_mult", "language_code", "mothertounge"}, {"qualification_mult", "qualification_code", "qualification"}};
            for (String[] m : mult) {
                JsonArray a = new JsonArray();
                for (String c : codes(p.get(m[2]))) {
                    JsonObject e = new JsonObject();
                    e.addProperty(m[1], num(c, 0));
                    a.add(e);
                }
                v.add(m[0], a);
            }
            for (String k : new String[]{"parent_living_location", "working_living_location"}) {
                JsonArray a = new JsonArray();
                for (String c : codes(p.get(k.startsWith("parent") ? "plocation" : "wlocation"))) a.add(obj(k + "_code", c, "name", st.masterName("city", c)));
                v.add(k + "_mult_code", a);
            }
            JsonObject r = obj("status", "1");
            r.add("my_filtered_matchlist_initial_view", v);
            return r;
        });
        s.register("filter/view", q -> {
            JsonObject me = st.auth(q);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : candidates(st, me)) {
                int h = num(str(o, "height"), 0), y = num(str(o, "year"), 0);
                if (h >= num(str(q, "min_height"), 0) && h <= num(str(q, "max_height"), 999)
                        && y >= num(str(q, "min_year"), 0) && y <= num(str(q, "max_year"), 9999)
                        && num(str(o, "monthlyincome"), 0) >= num(code(st, "monthlyincome", str(q, "monthly_income")), 0)
                        && is(q, "occupation", o.get("occupation")) && is(q, "marital_status", o.get("maritialstatus"))
                        && is(q, "religion", o.get("religion")) && is(q, "mother_tongue", o.get("mothertounge"))
                        && is(q, "caste", o.get("caste")) && is(q, "sub_caste", o.get("subcaste"))
                        && is(q, "qualification", o.get("qualification1")) && is(q, "parent_living_location", o.get("pcity"))
                        && is(q, "working_location", o.get("wcity"))
                        && str(q, "physical_disability").equals(str(o, "physical_disability"))
                        && report(st, me, o, str(q, "report_of")) && keyword(st, o, str(q, "keyword_search"))) {
                    found.add(o);
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonObject o : found) rows.add(row(st, me, o));
            JsonObject r = obj("status", "1");
            r.add("my_filtered_matchlist", rows);
            return r;
        });
        s.register("search/name", q -> {
            JsonObject me = st.auth(q);
            JsonArray rows = new JsonArray();
            for (JsonObject o : candidates(st, me)) {
                if (prefix(o, "fname", str(q, "fname")) && prefix(o, "lname", str(q, "lname"))) rows.add(row(st, me, o));
            }
            JsonObject r = obj("status", "1");
            r.add("Searched Candidates", rows);
            return r;
        });
        for (String[] k : new String[][]{{"search/user", "user", "user_id"}, {"search/ref", "ref", "refno"}}) {
            s.register(k[0], q -> {
                st.auth(q);
                for (JsonObject o : st.members.values()) {
                    if (!str(q, k[1]).isBlank() && str(q, k[1]).trim().equals(str(o, k[2]))) {
                        q.addProperty("interest_userid", str(o, "user_id"));
                        StubServer.Handler h = s.handler("profile/show");
                        if (h != null) return h.handle(q);
                    }
                }
                return obj("status", "0", "Status", "0", "info", "No such member");
            });
        }
        s.register("info/get", q -> dashboard(st, st.auth(q)));
        s.register("info/getintrecdnot", q -> dashboard(st, st.auth(q)));
        s.register("Membership/reasoninput", q -> {
            st.auth(q);
            JsonObject r = obj("status", "1");
            r.add("reasons", data.get("cancel_reasons"));
            return r;
        });
        s.register("Membership/cancel", q -> {
            JsonObject me = st.auth(q);
            for (JsonElement e : data.getAsJsonArray("cancel_reasons")) {
                if (str(e.getAsJsonObject(), "ccode").equals(str(q, "ccode"))) {
                    me.addProperty("logon_status", "CANCELLED");
                    st.add("cancel", obj("from", str(me, "user_id"), "reason", str(q, "ccode")));
                    return obj("status", "1", "info", "Your membership is cancelled");
                }
            }
            return obj("status", "0", "info", "Please select a reason");
        });
    }

    /**
     * A match list: the ACTIVE members of the other gender that fit the rule, narrowed by the
     * refine fields (report_of, photo_available, name prefixes, keyword, r_u + ref_no), sorted by
     * sort_by (1 newest first, 2 newly registered, 3 age, 4 height), rows from..to; status "0" when
     * that range is empty.
     */
    private static void list(StubServer s, String path, String key, BiPredicate<JsonObject, JsonObject> rule) {
        Store st = s.store;
        s.register(path, q -> {
            JsonObject me = st.auth(q);
            String ref = str(q, "ref_no").trim(), photo = str(q, "photo_available");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : candidates(st, me)) {
                if (rule.test(me, o) && report(st, me, o, str(q, "report_of"))
                        && (photo.equals("N") ? Store.photo(o).isEmpty() : !photo.equals("%.%") || Store.photo(o).contains("."))
                        && prefix(o, "fname", str(q, "first_name_start_with")) && prefix(o, "lname", str(q, "last_name_start_with"))
                        && keyword(st, o, str(q, "keyword_search"))
                        && (ref.isEmpty() || ref.equals(str(o, str(q, "r_u").equals("U") ? "user_id" : "refno")))) {
                    found.add(o);
                }
            }
            String sort = str(q, "sort_by");
            found.sort(sort.equals("3") ? Comparator.comparingInt(Store::age)
                    : sort.equals("4") ? Comparator.comparingInt(o -> num(str(o, "height"), 0))
                    : Comparator.comparing((JsonObject o) -> str(o, "created")).reversed());
            int from = Math.max(1, num(str(q, "from"), 1)), to = Math.min(found.size(), num(str(q, "to"), found.size()));
            if (from > to) return obj("status", "0", "info", "No more matches");
            JsonArray rows = new JsonArray();
            for (int i = from - 1; i < to; i++) rows.add(row(st, me, found.get(i)));
            JsonObject r = obj("status", "1");
            r.add(key, rows);
            return r;
        });
    }

    /** The other members a member may see: ACTIVE, of the other gender. */
    private static List<JsonObject> candidates(Store st, JsonObject me) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : st.members.values()) {
            if (o != me && "ACTIVE".equals(str(o, "logon_status")) && !str(o, "gender").equals(str(me, "gender"))) l.add(o);
        }
        return l;
    }

    /** General match: within my preferred age difference and height range, whatever the rest. */
    private static boolean general(Store st, JsonObject me, JsonObject o) {
        JsonObject p = Store.section(me, "pref");
        JsonObject loose = new JsonObject();
        for (String k : new String[]{"minagediff", "maxagediff", "minheight", "maxheight"}) loose.add(k, p.get(k));
        return st.matches(me, loose, o);
    }

    /** report_of: % all, N not yet viewed by me, I viewed by me, A address taken by me. */
    private static boolean report(Store st, JsonObject me, JsonObject o, String r) {
        return r.equals("N") ? MemberHandlers.find(st, "view", me, o) == null : r.equals("I") ? MemberHandlers.find(st, "view", me, o) != null
                : !r.equals("A") || MemberHandlers.find(st, "address", me, o) != null;
    }

    private static boolean prefix(JsonObject o, String key, String p) {
        return str(o, key).toLowerCase(Locale.ROOT).startsWith(p.trim().toLowerCase(Locale.ROOT));
    }

    private static boolean keyword(Store st, JsonObject o, String k) {
        String text = String.join(" ", str(o, "fname"), str(o, "lname"), st.masterName("occupation", str(o, "occupation")),
                st.masterName("qualification", str(o, "qualification1")), str(o, "university1"), st.masterName("city", str(o, "pcity")));
        return text.toLowerCase(Locale.ROOT).contains(k.trim().toLowerCase(Locale.ROOT));
    }

    /** A filter field: "", "0", "0000" or "-2" takes all, else one of the member's codes is among its (comma-separated) codes. */
    private static boolean is(JsonObject q, String key, JsonElement has) {
        String v = str(q, key).trim();
        return v.isEmpty() || v.equals("0") || v.equals("0000") || v.equals("-2") || !Collections.disjoint(Arrays.asList(v.split(",")), codes(has));
    }

    /** The code of the master row with that name or code; "0" (any) for other text. */
    private static String code(Store st, String table, String v) {
        for (JsonElement r : st.masters.getAsJsonArray(table)) {
            JsonObject row = r.getAsJsonObject();
            if (str(row, "cname").equals(v) || str(row, "ccode").equals(v)) return str(row, "ccode");
        }
        return "0";
    }

    /** A list row as MatchesVolleyApiCall.parseMethod and MyRecyclerViewAdapter read it; NEW viewers see only the reference. */
    static JsonObject row(Store st, JsonObject me, JsonObject o) {
        String ref = "(" + str(o, "refno") + ")";
        return obj("user_id", str(o, "user_id"),
                "name", "ACTIVE".equals(str(me, "logon_status")) ? str(o, "fname") + " " + str(o, "lname") + " " + ref : ref,
                "height", str(o, "height"), "monthly_income", st.masterName("monthlyincome", str(o, "monthlyincome")),
                "DoB", str(o, "day") + "/" + str(o, "month") + "/" + str(o, "year"), "last_login", str(o, "created"),
                "qualification", st.masterName("qualification", str(o, "qualification1")), "img_path", Store.photo(o),
                "favstat", MemberHandlers.find(st, "favourite", me, o) == null ? "N" : "FV",
                "irstat", badge("IR", MemberHandlers.find(st, "interest", o, me)), "isstat", badge("IS", MemberHandlers.find(st, "interest", me, o)),
                "color", "F".equals(str(o, "gender")) ? "#E91E63" : "#3F51B5");
    }

    /** IR/IS + NR (not decided), L (liked) or NS (not suitable, kundli not matching); "N" without interest. */
    private static String badge(String prefix, JsonObject interest) {
        if (interest == null) return "N";
        String r = str(interest, "response");
        return prefix + (r.equals("2") ? "L" : r.equals("1") ? "NR" : "NS");
    }

    private static int count(Store st, String kind, String side, JsonObject m, BiPredicate<JsonObject, JsonObject> f) {
        int n = 0;
        for (JsonObject e : st.events(kind)) {
            if (str(e, side).equals(str(m, "user_id")) && f.test(e, st.members.get(str(e, side.equals("from") ? "to" : "from")))) n++;
        }
        return n;
    }

    /** DASHBOARD_DATA (also GET_INTEREST_COUNT): counts from the records of and about member me. */
    private static JsonObject dashboard(Store st, JsonObject me) {
        int addresses = count(st, "address", "from", me, (e, o) -> true);
        JsonObject r = obj("status", "1");
        r.add("Interest Information", arr(obj("Interests Recieved", n(count(st, "interest", "to", me, (e, o) -> true)),
                "My Average Response Time Days", responseDays(st, me),
                "Interests Shown Like by other", n(count(st, "interest", "from", me, (e, o) -> str(e, "response").equals("2"))),
                "Interests Shown", n(count(st, "interest", "from", me, (e, o) -> true)),
                "Interests Recieved Not Responded", n(count(st, "interest", "to", me, (e, o) -> str(e, "response").equals("1"))))));
        r.add("MatchList Information", arr(obj("Total Favourite Profile", n(count(st, "favourite", "from", me, (e, o) -> true)),
                "Total Profiles Viewed Not Available", n(count(st, "view", "from", me, (e, o) -> o == null || !"ACTIVE".equals(str(o, "logon_status")))),
                "Total Profiles Viewed", n(count(st, "view", "from", me, (e, o) -> true)))));
        r.add("UserRelated Information", arr(obj("Registration Date", str(me, "created"), "Addresses Taken", n(addresses),
                "Remaining Address Count", n(MemberHandlers.remaining(st, me)))));
        r.add("General Match List Info", listInfo(st, me, (m, o) -> general(st, m, o)));
        r.add("Oneside Match List Info", listInfo(st, me, (m, o) -> st.matches(m, Store.section(m, "pref"), o)));
        return r;
    }

    private static JsonArray listInfo(Store st, JsonObject me, BiPredicate<JsonObject, JsonObject> rule) {
        int all = 0, seen = 0;
        for (JsonObject o : candidates(st, me)) {
            if (rule.test(me, o)) {
                all++;
                if (MemberHandlers.find(st, "view", me, o) != null) seen++;
            }
        }
        return arr(obj("Match Count", n(all), "Untouched", n(all - seen), "Info Taken", n(seen)));
    }

    /** Whole days from an interest received to its response ("rdate", when recorded), averaged. */
    private static String responseDays(Store st, JsonObject me) {
        long days = 0, n = 0;
        for (JsonObject e : st.events("interest")) {
            if (str(e, "to").equals(str(me, "user_id")) && !str(e, "rdate").isEmpty()) {
                days += java.time.Duration.between(java.time.LocalDateTime.parse(str(e, "date")), java.time.LocalDateTime.parse(str(e, "rdate"))).toDays();
                n++;
            }
        }
        return n(n == 0 ? 0 : (int) (days / n));
    }

    private static String n(int i) {
        return String.valueOf(i);
    }
}

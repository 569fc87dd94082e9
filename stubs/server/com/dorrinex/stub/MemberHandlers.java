package com.dorrinex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static com.dorrinex.stub.Store.str;
import static com.dorrinex.stub.StubServer.obj;

/**
 * Stub endpoints of what one member does with another: full profile (records a "view"), favourite,
 * interest and the response to it, private remark, address (records an "address" and spends one of
 * the viewer's address count, "address_limit" of data/matches.json; members not ACTIVE get
 * none), photos, proofs and kundli of a member, and the lists of these.
 * Records: store.events "favourite" (from,to), "interest" (from,to,response 1 not decided / 2 liked /
 * 3 not suitable / 4 kundli not matching), "view" (from,to), "address" (from,to), "remark"
 * (from,to,text). Photos and proofs of a member are read from its "photos" section (as PhotoHandlers
 * keeps them), kundli and address details from its "kundli" and "address_info" sections; the seed file
 * data/others.json gives the seed members theirs (by user number).
 */
public final class MemberHandlers {

    static final String[] RESPONSES = {"", "Not Decided", "Liked", "Not Suitable", "Kundli Not Matching"};

    private MemberHandlers() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        JsonObject seed = Store.read("others.json").getAsJsonObject();
        for (String id : seed.keySet()) {
            JsonObject m = st.members.get(id);
            if (m == null) continue;
            seed.getAsJsonObject(id).entrySet().forEach(e -> m.add(e.getKey(), e.getValue().deepCopy()));
        }
        s.register("profile/show", q -> {
            JsonObject me = st.auth(q), o = st.members.get(str(q, "interest_userid"));
            if (o == null || !"ACTIVE".equals(str(o, "logon_status")) && o != me) return obj("status", "0");
            if (o != me) {
                remove(st, "view", me, o);
                st.add("view", pair(me, o));
            }
            return profileReply(st, me, o);
        });
        s.register("favourite/show", q -> {
            JsonObject me = st.auth(q), o = other(st, q);
            if (find(st, "favourite", me, o) == null) st.add("favourite", pair(me, o));
            return obj("status", "1");
        });
        s.register("favourite/delete", q -> {
            remove(st, "favourite", st.auth(q), other(st, q));
            return obj("status", "1");
        });
        s.register("interest/show", q -> {
            JsonObject me = st.auth(q), o = other(st, q);
            if (!"A".equals(str(me, "mem_status")) || o == me) return obj("status", "N");
            if (find(st, "interest", me, o) == null) {
                JsonObject e = pair(me, o);
                e.addProperty("response", "1");
                st.add("interest", e);
            }
            return obj("status", "Y");
        });
        s.register("interest/delete", q -> {
            remove(st, "interest", st.auth(q), other(st, q));
            return obj("status", "1");
        });
        s.register("interest/respond", q -> {
            JsonObject me = st.auth(q), i = find(st, "interest", other(st, q), me);
            int r = Store.num(str(q, "reptype"), 0);
            if (i == null || r < 1 || r > 4) return obj("status", "N");
            i.addProperty("response", String.valueOf(r));
            i.addProperty("rdate", java.time.LocalDateTime.now().withNano(0).toString());
            return obj("status", "Y", "zrepstatus", RESPONSES[r]);
        });
        s.register("profile/currentresponse", q -> {
            JsonObject me = st.auth(q), r = obj("Status", "1");
            r.add("Current Response", obj("CurrentStatus", response(find(st, "interest", other(st, q), me))));
            return r;
        });
        s.register("profile/remark/save", q -> {
            JsonObject me = st.auth(q), o = other(st, q);
            if (str(q, "my_candidate_remark").isBlank()) return obj("Status", "0");
            remove(st, "remark", me, o);
            JsonObject e = pair(me, o);
            e.addProperty("text", str(q, "my_candidate_remark"));
            st.add("remark", e);
            return obj("Status", "1");
        });
        s.register("address/show", q -> {
            JsonObject me = st.auth(q), o = other(st, q);
            boolean active = "ACTIVE".equals(str(me, "logon_status")), taken = active && find(st, "address", me, o) != null;
            int left = remaining(st, me);
            if (active && !taken && left > 0) {
                st.add("address", pair(me, o));
                left--;
                taken = true;
            }
            JsonObject a = new JsonObject(), info = Store.section(o, "address_info");
            a.add("General", arr(obj("infotitle", "Address of " + name(o) + " (Ref No: " + str(o, "refno") + ")",
                    "remaincount", String.valueOf(left))));
            JsonObject home = obj("name", name(o), "relation", "Self", "region", str(info, "region"),
                    "city", st.masterName("city", str(o, "pcity")), "state", str(info, "state"), "country", str(info, "country"),
                    "address", str(o, "address"), "mobno", str(o, "phone"), "emailid", str(o, "email"));
            if (!taken) home.keySet().forEach(k -> home.addProperty(k, ""));
            if (!taken) home.addProperty("name", active ? "EXHAUSTED" : "ERROR");
            a.add("HomeAddress", arr(home));
            for (String k : new String[]{"RelativeAddress", "PropertyInformation", "ServiceInformation", "BusinessInformation"}) {
                a.add(k, taken && info.has(k) ? info.get(k) : new JsonArray());
            }
            JsonObject r = obj("status", "1");
            r.add("Address", arr(a));
            return r;
        });
        s.register("profile/other/gallery", q -> {
            st.auth(q);
            JsonArray g = new JsonArray();
            for (JsonElement p : PhotoHandlers.list(Store.section(other(st, q), "photos"), "gallery")) g.add(obj("img_path", p.getAsString()));
            JsonObject r = obj("Status", "1");
            r.add("Candidate Photo Gallery", g);
            return r;
        });
        for (String[] p : new String[][]{{"getempproof", "income"}, {"geteduproof", "education"}, {"getdivproof", "divorce"}}) {
            s.register("profile/" + p[0], q -> {
                st.auth(q);
                JsonObject r = obj("Status", "1");
                JsonArray proofs = new JsonArray();
                for (JsonElement e : PhotoHandlers.list(Store.section(other(st, q), "photos"), p[1])) proofs.add(PhotoHandlers.file(e.getAsString()));
                r.add("Candidate Photo Gallery", proofs);
                return r;
            });
        }
        s.register("kundali/view", q -> {
            st.auth(q);
            JsonObject k = Store.section(other(st, q), "kundli").deepCopy();
            if (k.size() == 0) return obj("status", "0", "info", "No kundli");
            for (String[] t : new String[][]{{"gana", "Gana"}, {"nadd", "Nadd"}, {"nakshatra", "Nakshaktra"}, {"gotra", "Gotra"}}) {
                String n = st.masterName(t[1], str(k, t[0]));
                if (!n.isEmpty()) k.addProperty(t[0], n);
            }
            JsonObject r = obj("status", "1");
            r.add("info", k);
            return r;
        });
        list(s, "favourite/list", "My Favourites List", "favourite", true, e -> true);
        list(s, "viewed/profiles", "Information Taken by me", "view", true, e -> true);
        list(s, "viewed/addresses", "Addresses Taken by me", "address", true, e -> true);
        String[][] kinds = {{"all", "All", ""}, {"liked", "Liked", "2"}, {"noresponse", "No Response", "1"}, {"notsuitable", "Not Suitable", "3"}};
        for (String[] k : kinds) {
            Predicate<JsonObject> f = e -> k[2].isEmpty() || k[2].equals(str(e, "response"));
            list(s, "interests/" + k[0], "My Interests in Candidates " + k[1], "interest", true, f);
            list(s, "interestr/" + k[0], "Interested Candidates in My Profile " + k[1], "interest", false, f);
        }
    }

    /** The FULL_PROFILE_SHOW reply (also fits SEARCH_BY_USER_NUMBER / SEARCH_BY_REF): member o as member me sees it. */
    public static JsonObject profileReply(Store st, JsonObject me, JsonObject o) {
        JsonObject p = new JsonObject(), pref = Store.section(o, "pref"), info = Store.section(o, "info");
        p.add("Working Information", arr(obj("occupation", st.masterName("occupation", str(o, "occupation")),
                "monthlyincome", st.masterName("monthlyincome", str(o, "monthlyincome")), "workingcountry", "India",
                "workingcitytype", "", "workingcity", st.masterName("city", str(o, "wcity")))));
        p.add("Parents Information", arr(obj("parentcountry", "India", "currentcity", st.masterName("city", str(o, "pcity")),
                "currentcitytype", "", "othernativelocations", str(o, "otheraddress"))));
        p.add("Diet Information", arr(info(st, info, "diet", "food:diet_information", "smokinghabit", "smoke:smoking", "drinks", "drink:drinks")));
        JsonArray qual = new JsonArray();
        for (int i = 1; i <= 8; i++) {
            String c = str(o, "qualification" + i);
            if (!c.isEmpty() && !c.equals("0")) {
                qual.add(obj("qualification", st.masterName("qualification", c), "collegename", str(o, "college" + i),
                        "year", str(o, "year" + i), "university", str(o, "university" + i), "otherinfo", str(o, "qremark" + i)));
            }
        }
        p.add("Qualification Information", qual);
        p.add("Abroad Information", arr(info(st, info, "country", "country", "yearofstay", "year_of_stay", "citizenof", "citizen_of",
                "typeofvisa", "type_of_visa", "typeofstay", "type_of_stay")));
        p.add("Service Information", arr(info(st, info, "organisationrelatedwith", "organisation_relation:org_related_with",
                "positioninorganisation", "designation:org_position", "totalexperience", "experience",
                "organisationtype", "organisation_type:org_type", "servicestatus", "service_status:service_stauts")));
        p.add("Hobbies", arr(info(st, info, "hobbies", "hobbies")));
        p.add("Medical Disability", arr(info(st, info, "medicaldisability", "disability")));
        p.add("Candidate Preferences", arr(obj("cp_caste", names(st, "caste", pref.get("caste")),
                "cp_heightmax", str(pref, "maxheight"), "cp_heightmin", str(pref, "minheight"),
                "cp_minagediff", str(pref, "minagediff"), "cp_maxagediff", st.masterName("max_age_diff", str(pref, "maxagediff")),
                "cp_monthlyincome", st.masterName("monthlyincome", str(pref, "monthlyincome")), "cp_physicaldisability", str(pref, "physicaldisability"),
                "cp_occupation", st.masterName("occupation_pref", str(pref, "occupation")),
                "cp_religion", names(st, "religion", pref.get("religion")), "cp_mothertounge", names(st, "mothertongue", pref.get("mothertounge")),
                "cp_maritialstatus", names(st, "maritalstatus", pref.get("maritalstatus")))));
        p.add("Qualification Preferences", arr(obj("cp_qualification", names(st, "qualification", pref.get("qualification")))));
        p.add("Location Preferences", arr(obj("cp_parentlivinglocation", names(st, "city", pref.get("plocation")), "cp_candidateworkinglocation", names(st, "city", pref.get("wlocation")))));
        JsonObject remark = find(st, "remark", me, o);
        JsonObject personal = obj("name", name(o) + " (Ref No: " + str(o, "refno") + ")", "religion", st.masterName("religion", str(o, "religion")),
                "birthdate", str(o, "day") + "/" + str(o, "month") + "/" + str(o, "year"), "maritialstatus",
                st.masterName("maritalstatus", str(o, "maritialstatus")), "height", str(o, "height"),
                "spects", str(info, "spects").equals("Y") ? "Yes" : str(info, "spects").equals("N") ? "No" : "",
                "anydisability", str(o, "physical_disability"), "remark", remark == null ? "0" : "1",
                "remark_detail", str(remark, "text"), "interest_userid", str(o, "user_id"));
        Store.copy(info(st, info, "sign", "sign:moon_sign", "bodyform", "bodyform:body_form", "color", "colour:color",
                "bloodgroup", "bloodgroup:blood_group"), personal);
        personal.add("caste", named(st, "caste", o.get("caste"), "cname"));
        personal.add("mothertounge", named(st, "mothertongue", o.get("mothertounge"), "mname"));
        personal.add("subcaste", named(st, "subcaste", o.get("subcaste"), "scname"));
        p.add("Personal Information", arr(personal));
        p.add("Business Information", arr(info(st, info, "businessrelatedwith", "organisation_relation:business_org_related_with")));
        p.add("Personal Remark", arr(info(st, info, "remark", "general_remark")));
        p.add("Family Information", arr(info(st, info, "familyinformation", "family")));
        p.add("Candidate Photo", arr(obj("img_path", Store.photo(o))));
        JsonObject received = find(st, "interest", o, me);
        p.add("Activity Information", arr(obj("fstatus", find(st, "favourite", me, o) == null ? "N" : "Y",
                "istatus", find(st, "interest", me, o) == null ? "N" : "Y", "rstatus", received == null ? "N" : "Y",
                "CurrentStatus", response(received))));
        JsonObject r = obj("status", "1");
        r.add("Profile", arr(p));
        return r;
    }

    /** A list endpoint: the members of the records of kind from me (mine) or to me, newest first, rows from..to. */
    private static void list(StubServer s, String path, String key, String kind, boolean mine, Predicate<JsonObject> filter) {
        Store st = s.store;
        s.register(path, q -> {
            JsonObject me = st.auth(q);
            String id = str(me, "user_id");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject e : st.events(kind)) {
                JsonObject o = st.members.get(str(e, mine ? "to" : "from"));
                if (id.equals(str(e, mine ? "from" : "to")) && o != null && filter.test(e)) found.add(0, o);
            }
            int from = Math.max(1, Store.num(str(q, "from"), 1)), to = Math.min(found.size(), Store.num(str(q, "to"), found.size()));
            JsonArray rows = new JsonArray();
            for (int i = from - 1; i < to; i++) rows.add(MatchHandlers.row(st, me, found.get(i)));
            JsonObject r = obj("status", "1");
            r.add(key, rows);
            return r;
        });
    }

    private static String response(JsonObject interest) {
        return interest == null ? "" : RESPONSES[Store.num(str(interest, "response"), 1)];
    }

    /** The addresses member me may still take: the limit of data/matches.json less those taken. */
    static int remaining(Store st, JsonObject me) {
        int used = 0;
        for (JsonObject e : st.events("address")) if (str(e, "from").equals(str(me, "user_id"))) used++;
        return Math.max(0, Store.num(str(Store.read("matches.json").getAsJsonObject(), "address_limit"), 0) - used);
    }

    /** The member named by request interest_userid; else the reply {"status":"0"}. */
    private static JsonObject other(Store st, JsonObject q) {
        JsonObject o = st.members.get(str(q, "interest_userid"));
        if (o == null) throw new StubServer.Reply(obj("status", "0", "Status", "0", "info", "No such member"));
        return o;
    }

    private static JsonObject pair(JsonObject from, JsonObject to) {
        return obj("from", str(from, "user_id"), "to", str(to, "user_id"));
    }

    static JsonObject find(Store st, String kind, JsonObject from, JsonObject to) {
        for (JsonObject e : st.events(kind)) {
            if (str(e, "from").equals(str(from, "user_id")) && str(e, "to").equals(str(to, "user_id"))) return e;
        }
        return null;
    }

    private static void remove(Store st, String kind, JsonObject from, JsonObject to) {
        st.events(kind).removeIf(e -> str(e, "from").equals(str(from, "user_id")) && str(e, "to").equals(str(to, "user_id")));
    }

    /** A member's first and last name. */
    static String name(JsonObject m) {
        return (str(m, "fname") + " " + str(m, "lname")).trim();
    }

    private static String names(Store st, String table, JsonElement codes) {
        List<String> n = new ArrayList<>();
        for (String c : Store.codes(codes)) n.add(st.masterName(table, c));
        return String.join(", ", n);
    }

    /** Reply keys with values from a member's "info" section: "key" as kept, "table:key" a code's master name. */
    private static JsonObject info(Store st, JsonObject info, String... kv) {
        JsonObject r = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            String[] t = kv[k + 1].split(":");
            r.addProperty(kv[k], t.length == 1 ? str(info, t[0]) : st.masterName(t[0], str(info, t[1])));
        }
        return r;
    }

    private static JsonArray named(Store st, String table, JsonElement codes, String key) {
        JsonArray a = new JsonArray();
        for (String c : Store.codes(codes)) a.add(obj(key, st.masterName(table, c)));
        return a;
    }

    static JsonArray arr(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject i : items) a.add(i);
        return a;
    }
}

package com.dorrinex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.dorrinex.stub.Store.num;
import static com.dorrinex.stub.Store.str;
import static com.dorrinex.stub.StubServer.obj;

/**
 * Stub endpoints of the member's own profile (My profile screen): registration details, my info
 * and its six editors, partner preferences, kundli details and chart, kundli filter criteria,
 * change password. Registration and personal fields live in the member's own fields (named as the
 * registration sends them); the rest in sections: "info" (my_info keys), "pref" (keys as
 * registration step 3 sends them), "kundli" (the Info keys, gana/nadd/nakshatra/gotra as master codes)
 * and "kundli_pref" (arrays of master codes). MemberHandlers serves kundali/view from the "kundli" section.
 */
final class ProfileHandlers {

    /** my_info key, member field: the personal fields registration step 2 also sets. */
    private static final String[][] PERSONAL = {{"marital_status", "maritialstatus"}, {"religion", "religion"},
            {"occupation", "occupation"}, {"monthly_income", "monthlyincome"}, {"working_city", "wcity"},
            {"physical_disability", "physical_disability"}};
    /** my_info key, member field, code key in the member field, code key in my_info. */
    private static final String[][] MULTI = {{"mother_tongue", "mothertounge", "lang", "language_code"},
            {"caste", "caste", "caste", "caste_code"}, {"sub_caste", "subcaste", "subcaste", "sub_caste_code"}};
    private static final String[] INTS = {"religion", "marital_status", "occupation", "body_form", "color",
            "blood_group", "moon_sign", "monthly_income", "org_related_with", "org_type", "org_position", "service_stauts"};
    private static final String[] NUMBERS = {"one", "two", "three", "four", "five", "six", "seven", "eight",
            "nine", "ten", "eleven", "twelve"};

    static void register(StubServer s) {
        Store st = s.store;
        s.register("profile/mainphoto", q -> {
            String main = Store.photo(st.auth(q));
            if (main.isEmpty()) return obj("status", "3", "info", "No photo uploaded");
            JsonObject r = obj("status", "1");
            r.add("candidate_photo", obj("img_path", main));
            return r;
        });
        s.register("myprofile/registration", q -> {
            JsonObject m = st.auth(q);
            JsonObject r = obj("member_id", str(m, "user_id"), "first_name", str(m, "fname"), "middle_name", str(m, "mname"),
                    "last_name", str(m, "lname"), "gender", str(m, "gender"),
                    "birthdate", str(m, "day") + "/" + str(m, "month") + "/" + str(m, "year"), "mobile_number", str(m, "phone"),
                    "email", str(m, "email"), "address", str(m, "address"), "other_address", str(m, "otheraddress"),
                    "parent_city", str(m, "pcity"), "native_location_one", str(m, "native_location_one"),
                    "native_location_two", str(m, "native_location_two"), "native_location_three", str(m, "native_location_three"));
            r.addProperty("height", num(str(m, "height"), 0));
            r.addProperty("info_from", num(str(m, "info_from"), 0));
            return reply("registration_info", r);
        });
        s.register("myprofile/registration/save", q -> {
            JsonObject m = st.auth(q);
            for (String k : new String[]{"first_name", "last_name", "gender", "year", "height"}) {
                if (str(q, k).isBlank()) return refuse("Missing " + k);
            }
            String[] keys = {"first_name", "fname", "middle_name", "mname", "last_name", "lname", "gender", "gender", "day", "day",
                    "month", "month", "year", "year", "height", "height", "email", "email", "phone", "phone", "address", "address",
                    "parent_city", "pcity", "native_location_one", "native_location_one", "native_location_two", "native_location_two",
                    "native_location_three", "native_location_three", "other_address", "otheraddress", "info_from", "info_from"};
            for (int i = 0; i < keys.length; i += 2) m.addProperty(keys[i + 1], str(q, keys[i]).trim());
            return obj("Status", "1", "status", "1");
        });
        s.register("myprofile/myinfo", q -> reply("my_info", myInfo(st.auth(q))));
        s.register("myprofile/myinfo/personalinfo/save", q -> {
            JsonObject m = st.auth(q);
            if (str(q, "marital_status").isEmpty() || str(q, "religion").isEmpty()) return refuse("Marital status and religion are required");
            String income = str(q, "monthly_income");
            for (JsonElement e : st.masters.getAsJsonArray("monthlyincome")) {
                if (str(e.getAsJsonObject(), "cname").equals(income)) income = str(e.getAsJsonObject(), "ccode");
            }
            q.addProperty("monthly_income", income);
            for (String[] p : PERSONAL) m.addProperty(p[1], str(q, p[0]));
            for (String[] p : MULTI) {
                JsonArray a = new JsonArray();
                for (String c : Store.codes(q.get(p[0]))) a.add(obj(p[2], c));
                m.add(p[1], a);
            }
            return save(m, q, "body_form", "color", "spects", "blood_group", "moon_sign", "diet_information", "smoking", "drinks", "general_remark");
        });
        s.register("myprofile/myinfo/qualificationinfo/save", q -> {
            JsonObject m = st.auth(q);
            if (num(str(q, "qualification_one"), 0) == 0) return refuse("The first qualification is required");
            for (int i = 0; i < 8; i++) {
                String n = NUMBERS[i];
                m.addProperty("qualification" + (i + 1), str(q, "qualification_" + n));
                m.addProperty("year" + (i + 1), str(q, "year_" + n));
                m.addProperty("college" + (i + 1), str(q, "college_" + n));
                m.addProperty("university" + (i + 1), str(q, "university_" + n));
                m.addProperty("qremark" + (i + 1), str(q, "remark_" + n));
            }
            return obj("Status", "1", "status", "1");
        });
        s.register("myprofile/myinfo/abroadinfo/save", q -> save(st.auth(q), q, "country", "type_of_visa", "year_of_stay", "citizen_of", "type_of_stay", "remark"));
        s.register("myprofile/myinfo/serviceinfo/save", q -> {
            JsonObject m = st.auth(q);
            if (str(q, "service_org_name").isBlank()) return refuse("Organisation name is required");
            for (String k : new String[]{"org_name", "org_related_with", "org_type", "org_position", "stauts", "experience", "org_address"}) {
                q.add(k.equals("stauts") ? "service_stauts" : k, q.get("service_" + k));
            }
            return save(m, q, "org_name", "org_related_with", "org_type", "org_position", "service_stauts", "experience", "org_address");
        });
        s.register("myprofile/myinfo/businessinfo/save", q -> {
            JsonObject m = st.auth(q);
            if (str(q, "business_org_name").isBlank()) return refuse("Organisation name is required");
            return save(m, q, "business_org_name", "business_org_related_with", "business_org_address");
        });
        s.register("myprofile/myinfo/otherinfo/save", q -> save(st.auth(q), q, "family", "property", "medical_surgery", "hobbies", "disability"));
        s.register("myprofile/mypref", q -> {
            JsonObject m = st.auth(q), p = Store.section(m, "pref"), r = obj("member_id", str(m, "user_id"),
                    "min_age_diff", str(p, "minagediff"), "max_age_diff", str(p, "maxagediff"), "physical_disability", str(p, "physicaldisability"));
            for (String[] k : new String[][]{{"min_height", "minheight"}, {"max_height", "maxheight"}, {"occupation", "occupation"},
                    {"monthly_income", "monthlyincome"}, {"marital_status", "maritalstatus"}}) {
                r.addProperty(k[0], num(str(p, k[1]), 0));
            }
            for (String[] k : new String[][]{{"religion", "religion", "religion_code"}, {"mother_tongue", "mothertounge", "language_code"},
                    {"caste", "caste", "caste_code"}, {"sub_caste", "subcaste", "sub_caste_code"},
                    {"qualification", "qualification", "qualification_code"}, {"parent_living_city", "plocation", "parent_living_city_code"},
                    {"candidate_working_city", "wlocation", "candidate_working_city_code"}}) {
                JsonArray a = new JsonArray();
                for (String c : Store.codes(p.get(k[1]))) {
                    JsonObject o = obj(k[2], c);
                    if (k[2].endsWith("city_code")) o.addProperty(k[2].replace("code", "type"), "C");
                    a.add(o);
                }
                r.add(k[0], a);
            }
            return reply("my_preference", r);
        });
        s.register("myprofile/mypref/save", q -> {
            JsonObject m = st.auth(q);
            if (num(str(q, "minheight"), 0) == 0 || num(str(q, "maxheight"), 0) == 0) return refuse("Height range is required");
            Store.copy(q, Store.section(m, "pref"), "tag", "user_id", "password", "logon_status");
            return obj("Status", "1", "status", "1");
        });
        s.register("kundali/save/only", q -> saveKundli(st, q, false));
        s.register("kundali/save", q -> saveKundli(st, q, true));
        s.register("myprofile/kun_pref", q -> {
            JsonObject p = Store.section(st.auth(q), "kundli_pref"), r = new JsonObject();
            for (String[] k : new String[][]{{"gana", "Gana", "gana_name"}, {"nadd", "Nadd", "nadd_name"},
                    {"nakshatra", "Nakshaktra", "nakshaktra_name"}, {"gotra", "Gotra", "gotra_name"}, {"raas", "Raas", "rass_name"}}) {
                JsonArray a = new JsonArray();
                for (String c : Store.codes(p.get(k[0]))) a.add(obj(k[2], st.masterName(k[1], c)));
                r.add(k[0].equals("raas") ? "rass" : k[0], a);
            }
            return reply("my_kundali_Preference", r);
        });
        s.register("myprofile/kun_pref/save", q -> {
            Store.copy(q, Store.section(st.auth(q), "kundli_pref"), "user_id", "password");
            return obj("status", "1");
        });
        s.register("Passwd/changepass", q -> {
            JsonObject m = st.members.get(str(q, "user_id").trim());
            if (m == null || !str(m, "password").equals(str(q, "opass"))) return obj("status", "0", "Reason", "Old password is wrong");
            if (str(q, "npass").isBlank() || !str(q, "npass").equals(str(q, "cpass"))) return obj("status", "0", "Reason", "New passwords do not match");
            m.addProperty("password", str(q, "npass"));
            return obj("status", "1", "Reason", "Password changed successfully");
        });
    }

    /** A save refused; the editors read "Status" first, then "status". */
    private static JsonObject refuse(String info) {
        return obj("Status", "0", "status", "0", "info", info);
    }

    private static JsonObject reply(String key, JsonObject value) {
        JsonObject r = obj("status", "1");
        r.add(key, value);
        return r;
    }

    /** Stores the named request keys in the member's "info" section. */
    private static JsonObject save(JsonObject m, JsonObject q, String... keys) {
        JsonObject info = Store.section(m, "info");
        for (String k : keys) info.addProperty(k, str(q, k));
        return obj("Status", "1", "status", "1");
    }

    /** my_info: registration's personal fields and qualifications, then the "info" section. */
    private static JsonObject myInfo(JsonObject m) {
        JsonObject r = obj("member_id", str(m, "user_id"), "spects", "", "diet_information", "", "drinks", "", "smoking", "");
        for (String[] p : PERSONAL) r.addProperty(p[0], str(m, p[1]));
        Store.copy(Store.section(m, "info"), r);
        for (String k : INTS) r.addProperty(k, num(str(r, k), 0));
        for (String[] p : MULTI) {
            JsonArray a = new JsonArray();
            for (String c : Store.codes(m.get(p[1]))) a.add(obj(p[3], c));
            r.add(p[0], a);
        }
        JsonArray qs = new JsonArray();
        for (int i = 1; i <= 8; i++) {
            if (num(str(m, "qualification" + i), 0) == 0) continue;
            JsonObject o = obj("college", str(m, "college" + i), "university", str(m, "university" + i), "remark", str(m, "qremark" + i));
            o.addProperty("qualification", num(str(m, "qualification" + i), 0));
            o.addProperty("year", num(str(m, "year" + i), 0));
            qs.add(o);
        }
        r.add("qualification_info", qs);
        return r;
    }

    /** Kundli details (and with houses, the twelve positions) into the "kundli" section, master codes as sent. */
    private static JsonObject saveKundli(Store st, JsonObject q, boolean houses) {
        JsonObject m = st.auth(q);
        if (str(q, "birth_place").isBlank()) return refuse("Birth place is required");
        JsonObject k = Store.section(m, "kundli");
        for (String f : new String[]{"birth_place", "birth_time", "mangal", "gana", "nadd", "nakshatra", "gotra", "charan", "remark"}) {
            k.addProperty(f, str(q, f));
        }
        for (int i = 0; houses && i < 12; i++) k.addProperty("position_" + NUMBERS[i], str(q, "position_" + NUMBERS[i]));
        return obj("status", "1");
    }
}

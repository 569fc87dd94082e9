package com.dorrinex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Stub endpoints of the first-run download of the dropdown tables (data/masters.json). */
final class MasterHandlers {

    static void register(StubServer s) {
        JsonObject m = s.store.masters;
        s.register("rstep_ws/step1", q -> all(m, "city", "region", "info"));
        s.register("rstep_ws/step2", q -> all(m, "religion", "mothertongue", "caste", "subcaste", "maritalstatus",
                "occupation", "qualification", "monthlyincome", "monthlyincomenew"));
        s.register("rstep_ws/step3", q -> all(m, "qualification_new", "max_age_diff", "max_age_diff_active",
                "min_age_diff_active", "occupation_pref", "maritalstatus=maritalstatus_pref", "mothertongue_pref", "religion_pref"));
        s.register("rstep_ws/other/tables", q -> {
            JsonObject a = new JsonObject();
            for (String k : new String[]{"bodyform", "colour", "bloodgroup", "sign", "food", "smoke", "drink", "qualification_gp",
                    "organisation_relation", "organisation_type", "designation", "service_status"}) {
                a.add(k, m.get(k).deepCopy());
            }
            JsonArray income = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("monthlyincome")) {
                JsonObject r = new JsonObject();
                r.addProperty("monthly_income_code", Integer.parseInt(Store.str(e.getAsJsonObject(), "ccode")));
                r.addProperty("monthly_income_name", Store.str(e.getAsJsonObject(), "cname"));
                income.add(r);
            }
            a.add("monthlyincome", income);
            JsonObject r = StubServer.obj("status", "1");
            r.add("ALL", a);
            return r;
        });
        s.register("myprofile/kun_pref/all", q -> {
            JsonObject r = all(m, "Gana", "Nadd", "Nakshaktra", "Gotra", "Raas");
            r.add("my_kundali_preference_all", r.remove("ALL"));
            return r;
        });
    }

    /** {"status":"1","ALL":[{key:[rows]},...]} in the given order; "key=table" sends a table under another key. */
    private static JsonObject all(JsonObject m, String... keys) {
        JsonArray all = new JsonArray();
        for (String k : keys) {
            String[] kt = k.split("=");
            JsonObject o = new JsonObject();
            o.add(kt[0], m.get(kt[kt.length - 1]).deepCopy());
            all.add(o);
        }
        JsonObject r = StubServer.obj("status", "1");
        r.add("ALL", all);
        return r;
    }
}

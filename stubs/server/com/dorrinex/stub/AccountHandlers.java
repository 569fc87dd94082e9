package com.dorrinex.stub;

import com.google.gson.JsonObject;

import static com.dorrinex.stub.Store.str;
import static com.dorrinex.stub.StubServer.obj;

/**
 * Stub endpoints of the account: log in, the three registration steps, device token, forgot
 * password, SMS mobile number, and the registration fee.
 */
final class AccountHandlers {

    static void register(StubServer s) {
        Store st = s.store;
        s.register("login/dologin2", q -> {
            JsonObject m = st.members.get(str(q, "username").trim());
            if (m == null || !str(m, "password").equals(str(q, "password"))) return obj("status", "false");
            return obj("status", "true", "mcode", str(m, "user_id"), "refno", str(m, "refno"),
                    "mname", MemberHandlers.name(m), "age", String.valueOf(Store.age(m)),
                    "email", str(m, "email"), "pcity", str(m, "pcity"), "logon_status", str(m, "logon_status"),
                    "mem_status", str(m, "mem_status"));
        });
        s.register("srs_ws/srs1", q -> {
            for (String k : new String[]{"fname", "lname", "password", "gender", "year"}) {
                if (str(q, k).isBlank()) return obj("status", "0", "info", "Missing " + k);
            }
            JsonObject m = st.addMember(q);
            return obj("status", "1", "sex", str(m, "gender"), "user_id", str(m, "user_id"));
        });
        s.register("srs_ws/srs2", q -> {
            Store.copy(q, st.auth(q), "tag", "user_id", "password");
            return obj("status", "1");
        });
        s.register("srs_ws/srs3", q -> {
            JsonObject m = st.auth(q);
            JsonObject pref = Store.section(m, "pref");
            Store.copy(q, pref, "tag", "user_id", "password", "gender");
            long count = st.members.values().stream().filter(o -> st.matches(m, pref, o)).count();
            return obj("status", "1", "password", str(m, "password"), "userno", str(m, "user_id"),
                    "logon_status", str(m, "logon_status"), "refno", str(m, "refno"), "mcount", String.valueOf(count));
        });
        s.register("note_token/check", q -> {
            st.auth(q).addProperty("token_id", str(q, "token_id"));
            return obj("status", "1");
        });
        s.register("Passwd/forget", q -> {
            String email = str(q, "email_id").trim(), mobile = str(q, "mobile_number").trim();
            for (JsonObject m : st.members.values()) {
                if (!email.isEmpty() && email.equalsIgnoreCase(str(m, "email")) || !mobile.isEmpty() && mobile.equals(str(m, "phone"))) {
                    JsonObject e = q.deepCopy();
                    e.addProperty("user_id", str(m, "user_id"));
                    st.add("forgot", e);
                    return obj("status", "1", "info", "Request recorded");
                }
            }
            return obj("status", "0", "info", "No member with that email or mobile number");
        });
        s.register("register/mobile/check", q -> {
            String mobile = str(st.auth(q), "sms_mobile");
            return mobile.isEmpty() ? obj("status", "2", "info", "No mobile number registered")
                    : obj("status", "1", "info", "Mobile No:" + mobile + " is registered for SMS");
        });
        s.register("register/mobile", q -> {
            JsonObject m = st.auth(q);
            String mobile = str(q, "mobile").trim();
            if (!mobile.matches("\\+?\\d{10,13}")) return obj("status", "0", "info", "Please enter a valid mobile number");
            m.addProperty("sms_mobile", mobile);
            return obj("status", "1", "info", "Mobile number " + mobile + " registered for SMS");
        });
        s.register("payment_detail/getregabsamount", q -> PaymentHandlers.amount(str(st.settings, "registration_amount")));
    }
}

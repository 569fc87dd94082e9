package com.dorrinex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Set;

import static com.dorrinex.stub.Store.str;
import static com.dorrinex.stub.StubServer.obj;

/**
 * Stub endpoints of the messages: a member's inbox (the office's messages to members, given in
 * data/messages.json, kept as "inbox" records), deleting from it, and messages members send to the
 * office (kept as "messages" records).
 */
final class MessageHandlers {

    static void register(StubServer s) {
        Store st = s.store;
        for (JsonElement e : Store.read("messages.json").getAsJsonArray()) st.add("inbox", e.getAsJsonObject());
        s.register("message/check", q -> {
            String me = str(st.auth(q), "user_id");
            JsonObject r = obj("status", "1");
            JsonArray list = new JsonArray();
            for (JsonObject m : st.events("inbox")) {
                if (str(m, "user_id").equals(me)) {
                    list.add(obj("message_id", str(m, "id"), "sender_name", str(m, "sender_name"), "message", str(m, "message"),
                            "message_date", str(m, "message_date"), "read_status", str(m, "read_status")));
                }
            }
            r.add("all_messages", list);
            return r;
        });
        s.register("message/delete", q -> {
            String me = str(st.auth(q), "user_id");
            Set<String> ids = Store.codes(q.get("message_id"));
            if (ids.isEmpty()) return obj("status", "0", "info", "No message selected");
            st.events("inbox").removeIf(m -> str(m, "user_id").equals(me) && ids.contains(str(m, "id")));
            return obj("status", "1");
        });
        s.register("message/send", q -> {
            JsonObject m = st.auth(q);
            if (str(q, "subject").isBlank() || str(q, "message").isBlank()) {
                return obj("status", "0", "info", "Subject and message are required");
            }
            st.add("messages", obj("user_id", str(m, "user_id"), "subject", str(q, "subject"), "message", str(q, "message")));
            return obj("status", "1");
        });
    }
}

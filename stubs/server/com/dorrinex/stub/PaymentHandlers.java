package com.dorrinex.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import static com.dorrinex.stub.Store.str;
import static com.dorrinex.stub.StubServer.obj;

/**
 * Stub endpoints of payment: registration and renewal amounts (settings.json,
 * data/payment.json), promo codes (each member's generated code, a flat discount others can use),
 * the checkouts that open an order for the gateway (see GatewayHandlers; kind "payments", status
 * "Unpaid" until the gateway answers) and the offline payment details (kind "offline_payments",
 * left "Pending verification"). No handler ever marks a member paid.
 */
final class PaymentHandlers {

    static void register(StubServer s) {
        Store st = s.store;
        JsonObject conf = Store.read("payment.json").getAsJsonObject();
        String renewal = str(conf, "renewal_amount");
        s.register("payment_detail/amount", q -> amount(str(st.settings, "registration_amount")));
        s.register("payment_detail/renew/amount", q -> amount(renewal));
        s.register("payment_detail/generate/promo", q -> {
            JsonObject m = st.auth(q);
            if (!str(m, "mem_status").equals("A")) {
                return obj("status", "2", "checkout_detail", "A promo code is generated for active members only");
            }
            JsonObject p = promo(st, "user_id", str(m, "user_id"));
            if (p == null) {
                p = st.add("promocodes", obj("user_id", str(m, "user_id"), "promocode", "DX" + str(m, "user_id"),
                        "discount", str(conf, "promo_discount"),
                        "valid_upto", LocalDate.now().plusDays(Store.num(str(conf, "promo_valid_days"), 0)).toString()));
            }
            return obj("status", "1", "promocode", str(p, "promocode"), "discount", str(p, "discount"), "valid_upto", str(p, "valid_upto"));
        });
        s.register("payment_detail/promo", q -> {
            st.auth(q);
            int fee = Store.num(str(st.settings, "registration_amount"), 0);
            JsonObject p = promo(st, "promocode", str(q, "promocode").trim());
            JsonObject r = obj("status", "1");
            r.add("checkout_detail", p == null ? obj("amount", String.valueOf(fee), "dpromocode", "0", "detail", "INVALID PROMOCODE")
                    : obj("amount", String.valueOf(fee - Store.num(str(p, "discount"), 0)), "dpromocode", str(p, "promocode"), "detail", "PROMOCODE APPLIED"));
            return r;
        });
        s.register("payment_detail/checkout", q -> {
            JsonObject p = promo(st, "promocode", str(q, "promocode").trim());
            int fee = Store.num(str(st.settings, "registration_amount"), 0) - (p == null ? 0 : Store.num(str(p, "discount"), 0));
            return checkout(s, st.auth(q), q, "registration", fee, p == null ? "" : str(p, "promocode"));
        });
        s.register("renew/checkout", q -> checkout(s, st.auth(q), q, "renewal", Store.num(renewal, 0), ""));
        s.register("payment_detail/payment_mode/get", q -> {
            JsonObject r = obj("status", "1");
            r.add("payment_mode", conf.get("payment_modes").deepCopy());
            return r;
        });
        s.register("payment_detail/save", q -> {
            JsonObject m = st.auth(q);
            boolean mode = false;
            for (JsonElement e : conf.getAsJsonArray("payment_modes")) {
                mode |= str(e.getAsJsonObject(), "payment_mode_code").equals(str(q, "payment_mode"));
            }
            if (Store.num(str(q, "amount"), 0) <= 0) return obj("status", "0", "info", "Please enter the amount paid");
            if (!mode) return obj("status", "0", "info", "Please select the payment mode");
            if (str(q, "bank").isBlank()) return obj("status", "0", "info", "Please enter the bank");
            if (str(q, "transaction_id").isBlank()) return obj("status", "0", "info", "Please enter the transaction number");
            if (str(q, "day").isBlank()) return obj("status", "0", "info", "Please set the payment date");
            JsonObject e = q.deepCopy();
            e.remove("password");
            e.addProperty("user_id", str(m, "user_id"));
            e.addProperty("status", "Pending verification");
            st.add("offline_payments", e);
            return obj("status", "1", "info", "Payment details sent; the payment will be verified");
        });
    }

    static JsonObject amount(String amount) {
        JsonObject r = obj("status", "1");
        r.add("detail", obj("amount", amount));
        return r;
    }

    /** The generated promo code whose field key is value and that is still valid; null if none. */
    private static JsonObject promo(Store st, String key, String value) {
        for (JsonObject p : st.events("promocodes")) {
            if (str(p, key).equalsIgnoreCase(value) && !LocalDate.parse(str(p, "valid_upto")).isBefore(LocalDate.now())) return p;
        }
        return null;
    }

    /** Opens an unpaid order of that amount for the gateway; the app must ask for the same amount. */
    private static JsonObject checkout(StubServer s, JsonObject m, JsonObject q, String kind, int amount, String promocode) {
        if (Store.num(str(q, "amount"), -1) != amount) {
            return obj("status", "0", "info", "The amount to pay is Rs " + amount);
        }
        JsonObject order = s.store.add("payments", obj("user_id", str(m, "user_id"), "kind", kind,
                "amount", String.valueOf(amount), "promocode", promocode, "status", "Unpaid"));
        order.addProperty("order_id", "DX" + str(order, "id"));
        String name = MemberHandlers.name(m), city = s.store.masterName("city", str(m, "pcity"));
        JsonObject d = obj("amount", String.valueOf(amount), "order_id", str(order, "order_id"), "merchant_param", kind);
        for (String who : new String[]{"billing", "delivery"}) {
            d.addProperty(who + "_customer_name", name);
            d.addProperty(who + "_customer_address", str(m, "address"));
            d.addProperty(who + "_customer_city", city);
            d.addProperty(who + "_customer_country", "India");
            d.addProperty(who + "_customer_telephone", str(m, "phone"));
        }
        d.addProperty("billing_customer_email", str(m, "email"));
        JsonObject r = obj("status", "1");
        r.add("checkout_detail", d);
        return r;
    }
}

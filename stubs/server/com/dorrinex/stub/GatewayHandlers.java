package com.dorrinex.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import static com.dorrinex.stub.Store.str;

/**
 * A plain stand-in for the card gateway (secure.ccavenue.com/transaction/initTrans) and the
 * merchant's pages (/payments/GetRSA.jsp, /payments/ccavResponseHandler.jsp) that WebViewActivity
 * uses; the real ones are billing and can't be had. GetRSA gives the public half of this server's
 * RSA key for an open order (PaymentHandlers' checkout); initTrans reads the transaction form,
 * decrypts enc_val with the private half, records what it received on the order and returns to
 * redirect_url. Billing is not available, so the order is declined ("Failure"); an order that
 * never reached initTrans is "Aborted". No order is ever paid.
 */
final class GatewayHandlers {

    static void register(StubServer s) {
        KeyPair keys;
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            keys = g.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        s.http.createContext("/payments/GetRSA.jsp", ex -> {
            synchronized (s.store) {
                send(ex, 200, order(s, form(ex.getRequestURI().getRawQuery())) == null ? "ERROR: no such order"
                        : Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()), "text/plain");
            }
        });
        s.http.createContext("/transaction/initTrans", ex -> {
            Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            synchronized (s.store) {
                JsonObject order = order(s, f);
                if (order == null || !f.containsKey("redirect_url")) {
                    send(ex, 400, "<html><body><h3>Invalid request</h3></body></html>", "text/html");
                    return;
                }
                JsonObject got = new JsonObject();
                f.forEach(got::addProperty);
                try {
                    Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    c.init(Cipher.DECRYPT_MODE, keys.getPrivate());
                    form(new String(c.doFinal(Base64.getMimeDecoder().decode(f.getOrDefault("enc_val", ""))), StandardCharsets.UTF_8)).forEach(got::addProperty);
                } catch (GeneralSecurityException | IllegalArgumentException e) {
                    got.addProperty("enc_val_error", String.valueOf(e));
                }
                order.add("gateway", got);
                order.addProperty("status", "Failure");
                order.addProperty("info", "Declined: card payments are not available here");
                ex.getResponseHeaders().set("Location", f.get("redirect_url") + "?order_id=" + str(order, "order_id"));
                send(ex, 302, "", "text/html");
            }
        });
        s.http.createContext("/payments/ccavResponseHandler.jsp", ex -> {
            synchronized (s.store) {
                JsonObject order = order(s, form(ex.getRequestURI().getRawQuery()));
                if (order != null && str(order, "status").equals("Unpaid")) order.addProperty("status", "Aborted");
                String status = order == null ? "Unknown order" : str(order, "status");
                send(ex, 200, "<html><body><h3>Order " + (order == null ? "" : str(order, "order_id")) + "</h3><p>Payment status: "
                        + status + "</p></body></html>", "text/html");
            }
        });
    }

    /** The open order named by the order_id field; null if none. */
    private static JsonObject order(StubServer s, Map<String, String> f) {
        for (JsonObject o : s.store.events("payments")) {
            if (str(o, "order_id").equals(f.get("order_id"))) return o;
        }
        return null;
    }

    /** The fields of an x-www-form-urlencoded text. */
    private static Map<String, String> form(String text) {
        Map<String, String> f = new HashMap<>();
        if (text == null) return f;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) f.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return f;
    }

    private static void send(HttpExchange ex, int code, String body, String type) throws IOException {
        StubServer.send(ex, code, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }
}

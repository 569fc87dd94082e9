package com.dorrinex.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * A small working replacement of the app's backend, for local runs and tests; not the real server.
 * It listens on 127.0.0.1. POST/GET /rest/&lt;path&gt; goes to the JSON handler registered for
 * &lt;path&gt; (the WebUrl paths); every other path is served as a file: uploads kept in memory,
 * else the pages in data/pages/ (the app opens them under WebUrl.domainImageName). The state
 * (members, what they do, master tables, settings) is in {@link Store}, loaded from data/ at start.
 * Run: java -cp &lt;test classes + gson&gt; com.dorrinex.stub.StubServer [port, default 18080]
 */
public class StubServer {

    /** A JSON endpoint: gets the request body (an empty object if there is none), returns the reply. */
    public interface Handler {
        JsonObject handle(JsonObject request);
    }

    /** Thrown by a handler (or Store.auth) to answer with this body at once. */
    public static class Reply extends RuntimeException {
        final JsonObject body;

        public Reply(JsonObject body) {
            super(null, null, false, false);
            this.body = body;
        }
    }

    /** Data directory; system property dorrinex.stub.data, default stubs/server/data (from /work/main). */
    public static final Path DATA = Paths.get(System.getProperty("dorrinex.stub.data", "stubs/server/data"));

    public final Store store = new Store();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    HttpServer http;
    private int uploads;

    public static StubServer start(int port) {
        StubServer s = new StubServer();
        MasterHandlers.register(s);
        AccountHandlers.register(s);
        PaymentHandlers.register(s);
        MatchHandlers.register(s);
        MemberHandlers.register(s);
        ProfileHandlers.register(s);
        MessageHandlers.register(s);
        PhotoHandlers.register(s);
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        GatewayHandlers.register(s);
        s.http.createContext("/", ex -> {
            try {
                s.serve(ex);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("Stub backend on http://127.0.0.1:" + port + " (JSON under /rest/)");
    }

    /** Registers the handler for a path under /rest/, e.g. "login/dologin2". */
    public void register(String path, Handler h) {
        handlers.put(path, h);
    }

    /** The handler registered for a path, or null. */
    public Handler handler(String path) {
        return handlers.get(path);
    }

    /** Stores a base64 upload and returns the path it is served under (joined to domainImageName). */
    public String saveUpload(String base64, String ext) {
        String path = "/uploads/" + (++uploads) + "." + ext;
        files.put(path, Base64.getMimeDecoder().decode(base64));
        return path;
    }

    /** Removes an upload by its served path; true if it was there. */
    public boolean removeUpload(String path) {
        return files.remove(path) != null;
    }

    /** Builds a JSON object from key, value pairs. */
    public static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/rest/")) {
            Handler h = handlers.get(path.substring(6));
            if (h == null) {
                send(ex, 404, "application/json", obj("status", "0", "info", "No such endpoint").toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject req = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            JsonObject res;
            synchronized (store) {
                try {
                    res = h.handle(req);
                } catch (Reply r) {
                    res = r.body;
                }
            }
            send(ex, 200, "application/json; charset=utf-8", res.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] data;
        synchronized (store) {
            data = files.get(path);
        }
        Path page = DATA.resolve("pages" + path).normalize();
        if (data == null && page.startsWith(DATA.resolve("pages").normalize()) && Files.isRegularFile(page)) data = Files.readAllBytes(page);
        if (data == null) send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        else {
            String type = URLConnection.guessContentTypeFromName(path);
            send(ex, 200, type == null ? "application/octet-stream" : type, data);
        }
    }

    /** Answers with that body (none when empty) and closes the exchange. */
    static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        ex.getResponseBody().write(data);
        ex.close();
    }
}

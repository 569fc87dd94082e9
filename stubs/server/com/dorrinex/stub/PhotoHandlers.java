package com.dorrinex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.dorrinex.stub.Store.str;
import static com.dorrinex.stub.StubServer.obj;

/**
 * Stub endpoints of a member's own photos and proofs: main photo upload (ProfileHandlers shows it),
 * gallery (at most 4), photo ID, and education, income and divorce proofs. Uploads (base64 "imgarray", type from "filename") are
 * kept by StubServer.saveUpload; their served paths are in the member's section "photos": "main"
 * and "id" (a path), "gallery", "education", "income" and "divorce" (arrays of paths).
 */
final class PhotoHandlers {

    static void register(StubServer s) {
        Store st = s.store;
        s.register("upload/pic", q -> {
            JsonObject p = photos(st, q);
            String path = save(s, q);
            s.removeUpload(str(p, "main"));
            p.addProperty("main", path);
            return obj("status", "1", "response", "Photo uploaded");
        });
        s.register("profile/gallery", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : list(photos(st, q), "gallery")) {
                list.add(obj("img_path", e.getAsString()));
            }
            JsonObject r = obj("Status", "1");
            r.add("Candidate Photo Gallery", list);
            return r;
        });
        s.register("upload/addpic", q -> {
            JsonArray gallery = list(photos(st, q), "gallery");
            if (gallery.size() >= 4) return obj("status", "0", "response", "You can upload maximum 4 photos");
            gallery.add(save(s, q));
            return obj("status", "1", "response", "Photo uploaded");
        });
        s.register("upload/photoremove", q -> {
            JsonArray gallery = list(photos(st, q), "gallery");
            for (JsonElement e : gallery) {
                String path = e.getAsString();
                if (path.substring(path.lastIndexOf('/') + 1).equals(str(q, "photoname"))) {
                    gallery.remove(e);
                    s.removeUpload(path);
                    return obj("status", "1", "response", "Photo removed");
                }
            }
            return obj("status", "0", "response", "No such photo");
        });
        s.register("upload/idpic", q -> {
            JsonObject p = photos(st, q);
            if (p.has("id")) return obj("status", "0", "response", "Photo Id is already uploaded; send a message to DorriNex to change it");
            p.addProperty("id", save(s, q));
            return obj("status", "1", "response", "Photo Id uploaded");
        });
        s.register("profile/idphoto", q -> {
            String id = str(photos(st, q), "id");
            JsonObject r = obj("status", "1", "uploaded", id.isEmpty() ? "0" : "1");
            r.add("candidate_id_photo", obj("img_path", id));
            return r;
        });
        proof(s, "education", "eduproof");
        proof(s, "income", "empproof");
        proof(s, "divorce", "divproof");
    }

    /** Upload, get (the latest, with "ftype1" its file type) and remove (all) of one kind of proof. */
    private static void proof(StubServer s, String key, String name) {
        Store st = s.store;
        s.register("upload/" + name + "pic", q -> {
            list(photos(st, q), key).add(save(s, q));
            return obj("status", "1", "response", "Proof uploaded");
        });
        s.register("profile/id" + name, q -> {
            JsonArray proofs = list(photos(st, q), key);
            String path = proofs.size() == 0 ? "" : proofs.get(proofs.size() - 1).getAsString();
            JsonObject r = obj("status", "1", "uploaded", path.isEmpty() ? "0" : "1");
            r.add("candidate_id_photo", file(path));
            return r;
        });
        s.register("upload/" + name + "remove", q -> {
            JsonArray proofs = list(photos(st, q), key);
            if (proofs.size() == 0) return obj("status", "0", "response", "No proof uploaded");
            for (JsonElement e : proofs) s.removeUpload(e.getAsString());
            photos(st, q).add(key, new JsonArray());
            return obj("status", "1", "response", "Proof removed");
        });
    }

    private static JsonObject photos(Store st, JsonObject q) {
        return Store.section(st.auth(q), "photos");
    }

    /** The paths a "photos" section keeps under that key, an empty list added on first use. */
    static JsonArray list(JsonObject photos, String key) {
        if (!photos.has(key)) photos.add(key, new JsonArray());
        return photos.getAsJsonArray(key);
    }

    /** A proof's path with "ftype1", its file type. */
    static JsonObject file(String path) {
        return obj("img_path", path, "ftype1", path.substring(path.lastIndexOf('.') + 1));
    }

    /** Stores the request's image; an empty one is refused with status "0". */
    private static String save(StubServer s, JsonObject q) {
        String name = str(q, "filename"), data = str(q, "imgarray");
        if (data.isEmpty()) throw new StubServer.Reply(obj("status", "0", "response", "No image received"));
        int dot = name.lastIndexOf('.');
        return s.saveUpload(data, dot < 0 ? "jpg" : name.substring(dot + 1).toLowerCase());
    }
}

// Small local stand-in for FirebaseInstanceId (com.google.firebase:firebase-iid), written from the app's
// calls. The served firebase-iid gets its token from Google's servers, which can't be had here; this one
// answers the token the push service last handed over (see FirebaseInstanceIdService), null before any.
// It takes the place of the library's class of the same name (compiled over it).
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    volatile String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}

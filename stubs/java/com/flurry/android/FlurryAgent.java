// Stand-in for Flurry's analytics SDK (com.flurry.android:analytics), whose served versions lack
// init(Context, String). It sends nothing anywhere: it keeps the API key and whether a session is open.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
    private static String apiKey;
    private static boolean sessionActive;

    private FlurryAgent() {
    }

    public static void init(Context context, String key) {
        apiKey = key;
    }

    public static void onStartSession(Context context) {
        // a session opens only for an agent given its key
        sessionActive = apiKey != null;
    }

    public static void onEndSession(Context context) {
        sessionActive = false;
    }

    public static boolean isSessionActive() {
        return sessionActive;
    }
}

// Stand-in for the Guda ad SDK's host side: it keeps the object that tells whether another ad is
// on screen, where a caller can read it back.
package com.android.support.sdk;

import org.json.JSONObject;

public class Guda {
    public static JSONObject otherAdJson;

    public static void setOtherAdJsonObect(JSONObject jsonObject, ClassLoader classLoader) {
        otherAdJson = jsonObject;
    }
}

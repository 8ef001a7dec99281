/*
 * Drives RewardVideoAdapter and records each callback in heard as a string, in the order it
 * arrives. With a unit id, MMAdRewardVideo loads at once and MMRewardVideoAd.showAd reports shown,
 * reward and closed, so one loadAd yields the whole sequence. An empty id makes the load fail with
 * ERROR_NO_UNIT_ID, 301.
 */
package com.gu.rewardvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.android.support.sdk.Guda;
import com.gu.mobilead.GudaAdCallback;
import com.gu.mobilead.GudaAdResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdapterTest {
    private final List<String> heard = new ArrayList<>();

    private final GudaAdCallback callback = new GudaAdCallback() {
        @Override
        public void result(GudaAdResult result, String message) {
            // There is no space before "on screen", so CLOSE with an empty message reads "CLOSE on
            // screen true".
            heard.add(result + " " + message + (result == GudaAdResult.CLOSE ? "on screen " + onScreen() : ""));
        }

        @Override
        public void event(int event, String message) {
            heard.add("event " + event + " " + message);
        }
    };

    private static boolean onScreen() {
        JSONObject flags = Guda.otherAdJson;
        // Reads the flag under the first key, so Guda.otherAdJson must already be set and hold at
        // least one key.
        return flags.optBoolean(flags.keys().next());
    }

    private void load(String unitId) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new RewardVideoAdapter(new AdContext()).loadAd(activity, callback, new AdSettings.AdParams(unitId));
    }

    @Test
    public void loadedAdIsShownRewardedAndClosed() {
        load("unit-1");
        assertEquals(List.of("event 1 ", "SHOW ", "event 5 ", "REWARD ", "CLOSE on screen true"), heard);
        assertFalse(onScreen());
    }

    @Test
    public void emptyUnitIdFailsWithTheErrorCode() {
        load("");
        assertEquals(List.of("event 3 301", "FAIL 301"), heard);
    }
}

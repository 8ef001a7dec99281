// Stand-in for the Xiaomi ad mediation SDK's rewarded-video loader: no ad server is asked; a unit
// id loads an ad, an empty one fails.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo {
    public static final int ERROR_NO_UNIT_ID = 301;

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoadError(MMAdError error);

        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
    }

    private final String unitId;

    public MMAdRewardVideo(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        if (TextUtils.isEmpty(unitId)) {
            listener.onRewardVideoAdLoadError(new MMAdError(ERROR_NO_UNIT_ID, "no unit id"));
        } else {
            listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
        }
    }
}

/*
 * Loads a rewarded video through the mediation SDK and shows it as soon as it loads. It turns the
 * SDK's load and interaction callbacks into the base adapter's failure, show, click, reward and
 * close reports. loadAd first calls the base loadAd, and the callbacks later read the base fields
 * listener, callback, context and params. While an ad is on screen, a shared JSON flag is set to
 * true and handed to Guda, and it is set back to false when the ad closes.
 */
package com.gu.rewardvideo;

import android.app.Activity;

import com.android.support.sdk.Guda;
import com.gu.mobilead.GudaAdCallback;
import com.gu.mobilead.GudaAdResult;
import com.gu.mobileada.GudaAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardVideoAdapter extends BaseAdapter {
    /**
     * Created lazily on the first load and reused by every later load on this adapter.
     */
    private MMAdConfig adConfig;
    /**
     * One object serves every flag write, so each write replaces the value under the same key
     * instead of adding entries.
     */
    JSONObject otherAdJson;

    public RewardVideoAdapter(AdContext adContext) {
        super(StringDecoder.decode("c684da01f6f258fd237f85dd33742697fbffd791"), adContext);
        this.otherAdJson = new JSONObject();
    }

    /**
     * If put throws a JSONException, the exception is swallowed and Guda is not called for that
     * change.
     */
    private void saveOtherAdFlag(boolean showing) {
        try {
            this.otherAdJson.put(StringDecoder.decode("cb9efa19f5e477d92e488f"), showing);
            Guda.setOtherAdJsonObect(this.otherAdJson, GudaAd.mClassLoader);
        } catch (JSONException e) {
        }
    }

    @Override
    public final void loadAd(final Activity activity, GudaAdCallback gudaAdCallback, AdSettings.AdParams adParams) {
        super.loadAd(activity, gudaAdCallback, adParams);
        MMAdRewardVideo rewardVideo = new MMAdRewardVideo(activity, adParams.unitId);
        // onCreate runs on the new instance before load is issued; a fresh instance is built for
        // every loadAd call.
        rewardVideo.onCreate();
        // The config is built once per adapter and then reused, but each load sets its own
        // activity as the reward activity.
        if (this.adConfig == null) {
            this.adConfig = new MMAdConfig();
            this.adConfig.supportDeeplink = true;
            this.adConfig.imageHeight = 1920;
            this.adConfig.imageWidth = 1080;
            this.adConfig.viewHeight = 1920;
            this.adConfig.viewWidth = 1080;
            this.adConfig.rewardCount = 5;
            this.adConfig.rewardName = StringDecoder.decode("4b6a38942212");
            this.adConfig.userId = StringDecoder.decode("ca8cc605fbfd108279");
        }
        this.adConfig.setRewardVideoActivity(activity);
        rewardVideo.load(this.adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public final void onRewardVideoAdLoadError(MMAdError adError) {
                // The SDK error code is passed as its decimal text, so the base adapter's failure
                // path receives a string.
                RewardVideoAdapter.this.onAdFailed(String.valueOf(adError.errorCode));
            }

            @Override
            public final void onRewardVideoAdLoaded(MMRewardVideoAd rewardVideoAd) {
                // A null ad produces no callback at all, neither a failure nor a show, so the
                // caller hears nothing for that load.
                if (rewardVideoAd != null) {
                    rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                        // Held per loaded ad, so repeated clicks on one ad report a click only
                        // once, and the next load starts with a fresh flag.
                        boolean clicked;

                        @Override
                        public final void onAdClicked(MMRewardVideoAd rewardVideoAd) {
                            if (!this.clicked) {
                                this.clicked = true;
                                RewardVideoAdapter.this.onAdClick();
                            }
                        }

                        @Override
                        public final void onAdClosed(MMRewardVideoAd rewardVideoAd) {
                            // The CLOSE result is sent before the on-screen flag is cleared.
                            RewardVideoAdapter.this.listener.result(GudaAdResult.CLOSE, "");
                            RewardVideoAdapter.this.saveOtherAdFlag(false);
                        }

                        @Override
                        public final void onAdError(MMRewardVideoAd rewardVideoAd, MMAdError adError) {
                            RewardVideoAdapter.this.onAdFailed(String.valueOf(adError.errorCode));
                        }

                        @Override
                        public final void onAdReward(MMRewardVideoAd rewardVideoAd, MMAdReward adReward) {
                            // Event type 5 goes through the shared reporting helper before the
                            // REWARD result reaches the listener.
                            BaseAdapter.reportAdEvent(RewardVideoAdapter.this.context, RewardVideoAdapter.this.callback, RewardVideoAdapter.this.params, 5, "");
                            RewardVideoAdapter.this.listener.result(GudaAdResult.REWARD, "");
                        }

                        @Override
                        public final void onAdShown(MMRewardVideoAd rewardVideoAd) {
                            // The show is reported first, then the on-screen flag is set to true.
                            RewardVideoAdapter.this.onAdShow(false);
                            RewardVideoAdapter.this.saveOtherAdFlag(true);
                        }

                        // Completion and skip report nothing; the outcome reaches the listener
                        // only through the reward and close callbacks.
                        @Override
                        public final void onAdVideoComplete(MMRewardVideoAd rewardVideoAd) {
                        }

                        @Override
                        public final void onAdVideoSkipped(MMRewardVideoAd rewardVideoAd) {
                        }
                    });
                    // The ad is shown at once on the activity captured from loadAd, so a
                    // successful load and its display happen as one step.
                    rewardVideoAd.showAd(activity);
                }
            }
        });
    }
}

/*
 * Carries one ad request's unit id, which BaseAdapter.loadAd keeps for event reports.
 */
package com.gu.rewardvideo;

public class AdSettings {
    /**
     * The settings of one ad request.
     */
    public static class AdParams {
        public String unitId;

        public AdParams(String unitId) {
            this.unitId = unitId;
        }
    }
}

/*
 * A chained builder gathers custom data, user id, reward amount and name, orientation and
 * bidNotify flag; build passes them into final fields, unset ones staying null, zero or false.
 */
package com.bytedance.msdk.api.v2.slot;

import java.util.Map;

/** Stand-in of the mediation SDK (an ad service, not rebuilt here): what an interstitial load asks for. */
public class GMAdSlotInterstitialFull {
    public final Map<String, Object> customData;
    public final String userId;
    public final int rewardAmount;
    public final String rewardName;
    public final int orientation;
    public final boolean bidNotify;

    private GMAdSlotInterstitialFull(Builder builder) {
        customData = builder.customData;
        userId = builder.userId;
        rewardAmount = builder.rewardAmount;
        rewardName = builder.rewardName;
        orientation = builder.orientation;
        bidNotify = builder.bidNotify;
    }

    public static class Builder {
        private Map<String, Object> customData;
        private String userId;
        private int rewardAmount;
        private String rewardName;
        private int orientation;
        private boolean bidNotify;

        public Builder setCustomData(Map<String, Object> customData) {
            this.customData = customData;
            return this;
        }

        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            this.bidNotify = bidNotify;
            return this;
        }

        public GMAdSlotInterstitialFull build() {
            return new GMAdSlotInterstitialFull(this);
        }
    }
}

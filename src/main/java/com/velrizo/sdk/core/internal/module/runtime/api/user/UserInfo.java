/*
 * Holds the user id, the app id and a reward's name and amount, which AdContext carries to an ad.
 * All four are fixed at construction, and the getters return them unchanged.
 */
package com.velrizo.sdk.core.internal.module.runtime.api.user;

public class UserInfo {
    private final String userId;
    private final String appId;
    private final String rewardName;
    private final int rewardAmount;

    public UserInfo(String userId, String appId, String rewardName, int rewardAmount) {
        this.userId = userId;
        this.appId = appId;
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppId() {
        return appId;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }
}

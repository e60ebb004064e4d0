/*
 * A chained builder gathers custom data, user id and orientation; build passes them into final
 * fields.
 */
package com.bytedance.msdk.api.v2.slot;

import java.util.Map;

/** Stand-in of the mediation SDK (an ad service, not rebuilt here): what a full-screen video load asks for. */
public class GMAdSlotFullVideo {
    public final Map<String, Object> customData;
    public final String userId;
    public final int orientation;

    private GMAdSlotFullVideo(Builder builder) {
        customData = builder.customData;
        userId = builder.userId;
        orientation = builder.orientation;
    }

    public static class Builder {
        private Map<String, Object> customData;
        private String userId;
        private int orientation;

        public Builder setCustomData(Map<String, Object> customData) {
            this.customData = customData;
            return this;
        }

        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public GMAdSlotFullVideo build() {
            return new GMAdSlotFullVideo(this);
        }
    }
}

package com.bytedance.msdk.api.reward;

/** Stand-in of the mediation SDK (an ad service, not rebuilt here): the reward of a watched ad; the adapters only receive it. */
public class RewardItem {
}

// Plain stand-in for the Pangle/CSJ ad SDK's reward video ad type (an ad SDK; it serves no ad).
package com.bytedance.sdk.openadsdk;

public interface TTRewardVideoAd {
}

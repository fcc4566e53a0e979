// Plain stand-in for an ad SDK's reward video ad type (an ad SDK; it serves no ad).
package com.qq.e.o.ads.v2.ads.video;

public class RewardVideoAD {
}

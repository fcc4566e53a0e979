// Plain stand-in for the YD S2S ad SDK's draw video listener (an ad SDK; it serves no ad).
package com.yd.s2s.sdk.ad.video.draw;

import com.yd.s2s.sdk.comm.S2SADError;

public interface S2SDrawVideoADListener {
    void onAdShow();

    void onClick(String clickUrl);

    void onComplete();

    void onError(S2SADError error);
}

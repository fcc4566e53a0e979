// Plain stand-in for the YD ad SDK's ad configuration answer (an ad SDK; it serves no ad).
package com.yd.common.pojo;

import java.util.List;

public class AdRation {
    public String uuid;
    public int adCount;
    public List<AdInfoPoJo> adInfos;
    public List<Ration> advertiser;
}

// Plain stand-in for the YD ad SDK's ad data (an ad SDK; it serves no ad).
package com.yd.common.pojo;

public class AdInfoPoJo {
    public String title;
    public String description;
    public String img_url;
    public String logo_icon;
    public String video_url;
    public String click_url;
    public String button;
    public String ac_type;
}

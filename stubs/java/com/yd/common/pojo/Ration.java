// Plain stand-in for the YD ad SDK's advertiser entry (an ad SDK; it serves no ad).
package com.yd.common.pojo;

public class Ration {
}

// Plain stand-in for the YD ad SDK's splash ad type (an ad SDK; it serves no ad).
package com.yd.ydsdk;

public class YdSpread {
}

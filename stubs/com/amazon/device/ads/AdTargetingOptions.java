// Stand-in for the Amazon Mobile Ads SDK's targeting options of a load.
package com.amazon.device.ads;

public class AdTargetingOptions {
}

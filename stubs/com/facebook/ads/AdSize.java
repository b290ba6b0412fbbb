// Stand-in for the Facebook Audience Network SDK (an ad service): plain, it never fills an ad.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}

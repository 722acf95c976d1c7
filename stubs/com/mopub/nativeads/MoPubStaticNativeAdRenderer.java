// Stand-in for MoPub's static native-ad renderer. It only keeps the view binder, since no ad
// ever arrives to be rendered.
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer {

    private final ViewBinder viewBinder;

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }
}

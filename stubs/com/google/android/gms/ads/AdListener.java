// Stand-in for Google's ads SDK (not served by the registries here).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}

// Stand-in for the Guda ad SDK's callback, which a loadAd caller implements to hear an ad's
// results and its numbered events.
package com.gu.mobilead;

public interface GudaAdCallback {
    void result(GudaAdResult result, String message);

    void event(int event, String message);
}

// Stand-in for the Guda ad SDK's loader: its class loader is the one this code runs in.
package com.gu.mobileada;

public class GudaAd {
    public static ClassLoader mClassLoader = GudaAd.class.getClassLoader();
}

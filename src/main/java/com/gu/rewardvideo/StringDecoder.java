/*
 * Static-only helper; the private constructor keeps it from being instantiated.
 */
package com.gu.rewardvideo;

/**
 * The adapter's strings are kept hidden: decode gives its argument back unchanged.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}

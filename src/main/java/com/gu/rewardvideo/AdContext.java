package com.gu.rewardvideo;

/**
 * What the Guda SDK hands an adapter when it creates it.
 */
public class AdContext {
}

/*
 * It has one abstract method, so a lambda or method reference can implement it.
 */
package com.pritatec.sdk;

/**
 * Hears whether a rewarded video earned its reward.
 */
public interface IRewardCallback {
    void callback(boolean rewarded);
}

// Stand-in for the Guda ad SDK's ad results.
package com.gu.mobilead;

public enum GudaAdResult {
    SHOW, CLICK, FAIL, REWARD, CLOSE
}

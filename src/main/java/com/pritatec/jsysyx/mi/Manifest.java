/*
 * Holds the app's custom permission name as a string constant.
 */
package com.pritatec.jsysyx.mi;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN="com.pritatec.jsysyx.mi.openadsdk.permission.TT_PANGOLIN";
  }
}

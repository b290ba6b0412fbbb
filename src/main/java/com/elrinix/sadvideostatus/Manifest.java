/*
 * Holds this app's C2D_MESSAGE permission name as a string constant.
 */
package com.elrinix.sadvideostatus;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.elrinix.sadvideostatus.permission.C2D_MESSAGE";
  }
}

/*
 * Holds one permission name string, exposed as Manifest.permission.JPUSH_MESSAGE.
 */
package com.ixvafen.duodadasj;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.ixvafen.duodadasj.permission.JPUSH_MESSAGE";
  }
}

/*
 * Holds the MAPS_RECEIVE permission name as a string constant.
 */
package it.taldetia.gpstrip;

public final class Manifest {
  public static final class permission {
    public static final String MAPS_RECEIVE="it.taldetia.gpsbase.permission.MAPS_RECEIVE";
  }
}

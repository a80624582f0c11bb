/*
 * Holds the package-qualified names of the app's cloud-to-device messaging and map-receive
 * permissions as compile-time constants.
 */
package com.dordarex.elitecareassist.whitelabel;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.dordarex.elitecareassist.whitelabel.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE="com.dordarex.elitecareassist.whitelabel.permission.MAPS_RECEIVE";
    }
}

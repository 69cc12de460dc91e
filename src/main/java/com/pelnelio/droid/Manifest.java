package com.pelnelio.droid;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.pelnelio.droid.permission.C2D_MESSAGE";
        /**
         * MAPS_RECEIVE is not built from the com.pelnelio.droid prefix that C2D_MESSAGE uses.
         */
        public static final String MAPS_RECEIVE="your.package.name.permission.MAPS_RECEIVE";
    }
}

/*
 * Holds one permission name string, MAPS_RECEIVE, scoped to this app's package.
 */
package com.quaderen.redpanda.accessibleplaces;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.quaderen.redpanda.accessibleplaces.permission.MAPS_RECEIVE";
    }
}

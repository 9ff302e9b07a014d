/*
 * Holds two permission-name strings, each prefixed with the application id that AppUtils returns.
 */
package com.rennotra;

public final class Manifest {
    public static final class permission {
        /**
         * permission to use gcm
         */
        public static final String C2D_MESSAGE = "com.samplepaper.android.prod.permission.C2D_MESSAGE";
        public static final String RECEIVE_ADM_MESSAGE = "com.samplepaper.android.prod.permission.RECEIVE_ADM_MESSAGE";
    }
}

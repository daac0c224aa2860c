/*
 * Stand-in for Google Play's License Verification Library, which can't be had here, and for the
 * licence server behind it. It holds only what GooglePlayLicensingWrapper calls, and every check
 * is refused as not licensed.
 */
package com.google.android.vending.licensing;

public interface Policy {

    int NOT_LICENSED = 0x0231;
}

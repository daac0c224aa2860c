/*
 * Stand-in for Google Play's License Verification Library, which can't be had here, and for the
 * licence server behind it. It holds only what GooglePlayLicensingWrapper calls, and every check
 * is refused as not licensed.
 */
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {

    void allow(int reason);

    void dontAllow(int reason);

    void applicationError(int errorCode);
}

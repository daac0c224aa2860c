/*
 * Stand-in for Google Play's License Verification Library, which can't be had here, and for the
 * licence server behind it. It holds only what GooglePlayLicensingWrapper calls, and every check
 * is refused as not licensed.
 */
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {

    public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
    }

    /** No licence server is reachable, so the answer is always dontAllow, not licensed. */
    public void checkAccess(LicenseCheckerCallback callback) {
        callback.dontAllow(Policy.NOT_LICENSED);
    }
}

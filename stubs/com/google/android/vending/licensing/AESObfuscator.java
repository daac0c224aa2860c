/*
 * Stand-in for Google Play's License Verification Library, which can't be had here, and for the
 * licence server behind it. It holds only what GooglePlayLicensingWrapper calls, and every check
 * is refused as not licensed.
 */
package com.google.android.vending.licensing;

public class AESObfuscator {

    public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
    }
}

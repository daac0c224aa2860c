/*
 * Stand-in for Google Play's License Verification Library, which can't be had here, and for the
 * licence server behind it. It holds only what GooglePlayLicensingWrapper calls, and every check
 * is refused as not licensed.
 */
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy implements Policy {

    public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
    }
}

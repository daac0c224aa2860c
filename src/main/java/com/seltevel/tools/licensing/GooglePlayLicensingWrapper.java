package com.seltevel.tools.licensing;

import android.content.Context;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;
import com.seltevel.tools.unity.UnityBridge;
import com.unity3d.player.UnityPlayer;

import java.nio.ByteBuffer;

public class GooglePlayLicensingWrapper {

    public static final String EVENT_ON_RECEIVED_LICENSE_RESULT = "receivedLicenseResult";

    public static void verifyLicense(Context _context, String _public_key, String _obfuscation_string, int _salt_value) {
        // The int salt becomes its four big-endian bytes, so 1 gives 00 00 00 01.
        byte[] salt = ByteBuffer.allocate(4).putInt(_salt_value).array();
        AESObfuscator obfuscator = new AESObfuscator(salt, _context.getPackageName(), _obfuscation_string);
        LicenseChecker checker = new LicenseChecker(_context, new ServerManagedPolicy(_context, obfuscator), _public_key);
        checker.checkAccess(new LicenseCheckerCallback() {
            @Override
            public void allow(int reason) {
                send("allow", reason);
            }

            @Override
            public void dontAllow(int reason) {
                send("dontAllow", reason);
            }

            @Override
            public void applicationError(int error_code) {
                send("applicationError", error_code);
            }
        });
    }

    private static void send(String _result, int _code) {
        // The result and the code are joined by a colon, so dontAllow with code 5 becomes
        // "dontAllow:5".
        UnityPlayer.UnitySendMessage(UnityBridge.event_object_name, EVENT_ON_RECEIVED_LICENSE_RESULT, _result + ":" + _code);
    }
}

/*
 * run resolves the calls file and sets up the bridge. For each line, find picks a public static
 * UnityBridge method by name and argument count, and convert turns the text arguments into its
 * parameter types. Results are printed only after BackgroundWork.await, so work that the calls
 * queued is included.
 */
package com.seltevel.tools.unity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import com.seltevel.tools.BackgroundWork;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Random;

/**
 * Plays the Unity game's part: starts an activity, sets up UnityBridge as the game does on start,
 * then calls the UnityBridge methods named in a calls file, one line each
 * (methodName TAB arg TAB arg...), and prints what the game would receive, the Intents the library
 * started, the subscriptionClicks rows and the library's log lines.
 * Run: mvn -q test -Dtest=UnityHost -Dcalls=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    @Test
    public void run() throws Exception {
        String calls = System.getProperty("calls");
        if (calls == null) {
            throw new IllegalArgumentException("give the calls file with -Dcalls=FILE");
        }
        // A relative calls path is resolved against the command.dir property, or against the
        // working directory when that property is unset.
        Path file = Paths.get(System.getProperty("command.dir", ".")).resolve(calls);

        Application application = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A device has its ANDROID_ID from its first start; Robolectric's device has none.
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID,
                Long.toHexString(new Random().nextLong()));
        UnityBridge.getInstance(application);
        UnityBridge.init(activity, application);

        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            // split drops trailing empty strings, so a line ending in tabs loses those empty
            // arguments; setValue TAB coins TAB 10 gives args coins and 10.
            String[] parts = line.split("\t");
            String[] args = Arrays.copyOfRange(parts, 1, parts.length);
            // Only the name and the count are matched; with two overloads of the same count,
            // whichever getMethods lists first is used.
            Method method = find(parts[0], args.length);
            if (method == null) {
                System.out.println("error: UnityBridge has no public static method " + parts[0] + " taking " + args.length + " arguments");
                continue;
            }
            try {
                // convert runs inside the try, so a bad number or an unsupported parameter type is
                // printed as an error and the next line still runs.
                Object result = method.invoke(null, convert(method.getParameterTypes(), args));
                System.out.println(parts[0] + "(" + String.join(", ", args) + ") -> "
                        + (method.getReturnType() == void.class ? "void" : result));
            }
            catch (Exception e) {
                // invoke wraps the method's own exception in InvocationTargetException, so its
                // cause is shown; conversion errors have no cause and are shown as they are.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                System.out.println("error: " + parts[0] + "(" + String.join(", ", args) + ") failed: " + cause);
            }
        }

        // Waiting here lets messages and rows written by queued async calls appear in the output.
        BackgroundWork.await();
        System.out.println("Messages sent to the game:");
        for (String[] message : UnityPlayer.messages) {
            System.out.println("  " + message[0] + "." + message[1] + "(" + message[2] + ")");
        }
        System.out.println("Intents started:");
        // Each getNextStartedActivity call removes one Intent, so the loop drains them all until
        // it returns null.
        for (Intent started = Shadows.shadowOf(application).getNextStartedActivity(); started != null;
                started = Shadows.shadowOf(application).getNextStartedActivity()) {
            System.out.println("  " + started.getAction() + " " + started.getDataString());
        }
        System.out.println("subscriptionClicks rows:");
        try (Cursor cursor = application.getContentResolver().query(
                Uri.parse("content://" + application.getPackageName() + ".SelteVelProvider/subscriptionClicks"), null, null, null, null)) {
            while (cursor.moveToNext()) {
                // Columns are read by position 0, 1 and 2, so the provider's default projection
                // must list bundle_id, referrer and timestamp in that order.
                System.out.println("  bundle_id=" + cursor.getString(0) + " referrer=" + cursor.getString(1)
                        + " timestamp=" + cursor.getLong(2));
            }
        }
        System.out.println("Library log lines (shown once setDebugMode is true):");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("TutoTools") || item.tag.equals("TutoAds")) {
                System.out.println("  " + item.tag + ": " + item.msg);
            }
        }
    }

    private static Method find(String name, int arg_count) {
        // getMethods lists only public methods, and the static check excludes instance ones, so
        // only methods callable without an instance can be named.
        for (Method method : UnityBridge.class.getMethods()) {
            if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers())
                    && method.getParameterCount() == arg_count) {
                return method;
            }
        }
        return null;
    }

    private static Object[] convert(Class<?>[] types, String[] args) {
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            if (types[i] == int.class) {
                // parseInt throws NumberFormatException on text such as abc, which run reports as
                // an error for that line.
                values[i] = Integer.parseInt(args[i]);
            } else if (types[i] == boolean.class) {
                // parseBoolean gives true only for true in any letter case; anything else becomes
                // false, with no error.
                values[i] = Boolean.parseBoolean(args[i]);
            } else if (types[i] == byte[].class) {
                // A byte[] parameter gets the argument's UTF-8 bytes, so hello becomes five bytes.
                values[i] = args[i].getBytes(StandardCharsets.UTF_8);
            } else if (types[i] == String.class) {
                values[i] = args[i];
            } else {
                throw new IllegalArgumentException("a " + types[i].getSimpleName() + " can't be given in a calls file");
            }
        }
        return values;
    }
}

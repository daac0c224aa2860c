/*
 * Checks UnityBridge's storage calls under Robolectric: key-value pairs, saved files, the async
 * versions of both, subscriptionClicks rows behind a content provider, and Logger's debug switch.
 * Async tests queue their calls, then block in BackgroundWork.await until the serial executor has
 * run them, and only then read the newest message the game received.
 */
package com.seltevel.tools.unity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.seltevel.tools.BackgroundWork;
import com.seltevel.tools.utils.Logger;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityBridgeStorageTest {
    /**
     * A table name appended to this forms the content URI that the tests query or insert into.
     */
    private static final String PROVIDER = "content://com.seltevel.tools.SelteVelProvider/";
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        UnityBridge.getInstance(context);
        UnityBridge.setEventObjectName("GameManager");
        // messages is static, so it is emptied before each test to keep earlier tests' messages
        // out of lastMessage.
        UnityPlayer.messages.clear();
    }

    private String[] lastMessage() {
        // Reads the newest message; an empty list makes this throw IndexOutOfBoundsException and
        // fail the test.
        return UnityPlayer.messages.get(UnityPlayer.messages.size() - 1);
    }

    @Test
    public void valueIsSetReadAndRemoved() {
        UnityBridge.setValue("coins", "10");
        // A second set on the same key replaces the first, so 12 and not 10 is read back.
        UnityBridge.setValue("coins", "12");
        assertEquals("12", UnityBridge.getValue("coins", "none"));
        UnityBridge.removeValue("coins");
        assertEquals("none", UnityBridge.getValue("coins", "none"));
    }

    @Test
    public void asyncValueReachesUnity() throws Exception {
        UnityBridge.setValueAsync("level", "7");
        // The second argument names the object that gets the reply, so it arrives at Receiver
        // rather than GameManager.
        UnityBridge.getValueAsync("level", "Receiver");
        // The latch task runs after the two queued tasks on the serial executor, so both have
        // finished when await returns.
        BackgroundWork.await();
        assertArrayEquals(new String[]{"Receiver", "receivedAsyncValue", "7"}, lastMessage());
    }

    @Test
    public void savedFileIsReadBackAndDeleted() throws Exception {
        File source = File.createTempFile("save", ".bin");
        Files.write(source.toPath(), new byte[]{1, 2, 3, 4});
        // getFileData answers with a path, not the bytes; the file at that path must hold the same
        // four bytes.
        UnityBridge.saveFile("save", source.getPath());
        String path = UnityBridge.getFileData("save");
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(new File(path).toPath()));
        UnityBridge.deleteData("save");
        assertEquals("", UnityBridge.getFileData("save"));
    }

    @Test
    public void asyncFileSaveIsSentAsPath() throws Exception {
        UnityBridge.saveFileAsync("slot", "hello".getBytes());
        UnityBridge.getFileDataAsync("slot");
        BackgroundWork.await();
        String[] message = lastMessage();
        assertEquals("GameManager", message[0]);
        assertEquals("receivedAsyncValue", message[1]);
        assertEquals("hello", new String(Files.readAllBytes(new File(message[2]).toPath())));
        // Awaiting again before the synchronous read keeps the read from running ahead of the
        // queued delete.
        UnityBridge.deleteDataAsync("slot");
        BackgroundWork.await();
        assertEquals("", UnityBridge.getFileData("slot"));
    }

    @Test
    public void subscriptionClickLeavesRow() {
        UnityBridge.trackSubscriptionClick("series", "episode-3");
        try (Cursor cursor = context.getContentResolver().query(Uri.parse(PROVIDER + "subscriptionClicks"),
                null, null, null, null)) {
            // moveToFirst is false on an empty cursor, so this proves the click wrote a row.
            assertTrue(cursor.moveToFirst());
            assertEquals("series", cursor.getString(cursor.getColumnIndexOrThrow("bundle_id")));
            assertEquals("episode-3", cursor.getString(cursor.getColumnIndexOrThrow("referrer")));
            assertTrue(cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")) > 0);
        }
    }

    @Test
    public void rulesAndErrorPaths() {
        assertEquals("fallback", UnityBridge.getValue("missing", "fallback"));

        UnityBridge.saveFile("ghost", "/no/such/file");
        assertEquals("", UnityBridge.getFileData("ghost"));

        ContentValues click = new ContentValues();
        click.put("bundle_id", "b");
        click.put("referrer", "r");
        click.put("timestamp", 1L);
        Uri row = context.getContentResolver().insert(Uri.parse(PROVIDER + "subscriptionClicks"), click);
        // The returned URI is the table URI plus the new row's id; id 1 requires the table to be
        // empty at the start of each test.
        assertEquals(PROVIDER + "subscriptionClicks/1", row.toString());
        List<ShadowContentResolver.NotifiedUri> notified = shadowOf(context.getContentResolver()).getNotifiedUris();
        assertEquals(PROVIDER + "subscriptionClicks/1", notified.get(notified.size() - 1).uri.toString());

        Uri unknown = Uri.parse(PROVIDER + "unknown");
        // A table name the provider does not know gives null from insert and query and 0 from
        // delete and update, without throwing.
        assertNull(context.getContentResolver().insert(unknown, click));
        assertNull(context.getContentResolver().query(unknown, null, null, null, null));
        assertEquals(0, context.getContentResolver().delete(unknown, null, null));
        assertEquals(0, context.getContentResolver().update(unknown, click, null, null));
        // A row that breaks the table's NOT NULL rule is refused without an exception.
        assertNull(context.getContentResolver().insert(Uri.parse(PROVIDER + "tutoAdsClicks"), click));
    }

    @Test
    public void loggerIsSilentOutsideDebugMode() {
        UnityBridge.setDebugMode(false);
        Logger.d("TutoTools", "hidden");
        UnityBridge.setDebugMode(true);
        Logger.d("TutoTools", "shown");
        // Debug mode is static, so it is turned off again to leave later tests as they began.
        UnityBridge.setDebugMode(false);
        // ShadowLog holds this test's log lines, so exactly one TutoTools line shows that the
        // first call wrote nothing.
        assertEquals(1, ShadowLog.getLogsForTag("TutoTools").size());
        assertEquals("shown", ShadowLog.getLogsForTag("TutoTools").get(0).msg);
    }
}

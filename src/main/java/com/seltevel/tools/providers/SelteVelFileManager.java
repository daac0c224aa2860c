/*
 * Stores file bytes under a string key in this app's sharedFiles provider table and reads them
 * back from the same-named provider of each app in InstalledAppsUtils.getAppList. A found blob is
 * written to the external files directory as key.zip, and that path is returned. The async
 * variants run their work on AsyncTask.SERIAL_EXECUTOR while holding a static ReentrantLock.
 * getFileDataAsync delivers its result to Unity through UnitySendMessage on
 * UnityBridge.event_object_name with the receivedAsyncValue method name.
 */
package com.seltevel.tools.providers;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import com.seltevel.tools.unity.UnityBridge;
import com.seltevel.tools.utils.DataStructures.AppData;
import com.seltevel.tools.utils.InstalledAppsUtils;
import com.seltevel.tools.utils.Logger;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class SelteVelFileManager {
    /**
     * Shared by every task queued through runAsync, so at most one of those tasks runs at a time.
     * Synchronous calls to the public methods do not take it.
     */
    private static final ReentrantLock lock = new ReentrantLock();

    public static final String EVENT_ON_RECEIVED_VALUE_ASYNC = "receivedAsyncValue";
    public static String getFileData(Context _context, String _key)
    {
        // Apps are tried in list order, and the first one whose provider has the key and whose
        // blob is written to disk wins.
        ArrayList<AppData> app_list = InstalledAppsUtils.getAppList( _context );
        for( int i = 0; i < app_list.size(); i++ ){
            String file_path;
            Cursor cursor = null;
            ContentProviderClient provider = null;
            try {
                Uri query_uri = Uri.parse("content://" + app_list.get(i).getBundleID() + ".SelteVelProvider/" + SelteVelContentProvider.TABLE_NAME_SHARED_FILES);
                // acquireContentProviderClient returns null when no provider exists for the
                // authority. The query on null then throws, and the catch logs it and moves on to
                // the next app.
                provider = _context.getContentResolver().acquireContentProviderClient(query_uri);
                cursor = provider.query(query_uri, new String[]{
                SelteVelContentProvider.TABLE_SHARED_FILES_ROW_FILE_DATA
                }, SelteVelContentProvider.TABLE_SHARED_FILES_ROW_FILE_KEY + "=?", new String[]{ _key }, null);
                if (cursor == null) {
                    Logger.d("TutoTools", "Error: SelteVelFileManager::getFileData: Query Failed at bundle ID: " + app_list.get(i).getBundleID() );
                }
                else {
                    if (!cursor.moveToFirst()) {
                        Logger.d("TutoTools", "Error: SelteVelFileManager::getFileData: key: " + _key  + " not found  at bundle ID: " + app_list.get(i).getBundleID() );
                    }
                    else {
                        // After moveToFirst the position is 0, and 0 is also the index of
                        // file_data, the only projected column, so getBlob reads that column of
                        // the first row.
                        int data_index = cursor.getPosition();
                        // The file name comes straight from the key. For key "pack" the file is
                        // <external files dir>/pack.zip, and it is overwritten on each successful
                        // fetch.
                        file_path = _context.getExternalFilesDir(null) + "/" + _key + ".zip";
                        Logger.d("TutoTools", "Info: SelteVelFileManager::getFileData: Bytes length: " + cursor.getBlob(data_index).length);
                        boolean result = writeFileContents(file_path, cursor.getBlob(data_index));
                        // A failed write does not end the search; the loop goes on to the next app
                        // that may hold the same key.
                        if( result )
                            return file_path;
                    }
                }
            }
            catch (Exception e) {
                Logger.d("TutoTools", "Exception: SelteVelFileManager::getFileData: at bundle ID: " + app_list.get(i).getBundleID() + " with error: " + e.getMessage());
            }
            finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (provider != null){
                    provider.release();
                }
            }
        }

        // An empty string means no app gave the key or no write succeeded, and that empty string
        // is also what the async variant sends to Unity.
        return "";
    }

    public static void getFileDataAsync(Context _context, String _key)
    {
        // getFileData runs on the executor thread, and its result path, or an empty string,
        // becomes the message argument.
        runAsync(() -> UnityPlayer.UnitySendMessage(UnityBridge.event_object_name, EVENT_ON_RECEIVED_VALUE_ASYNC, getFileData(_context, _key)));
    }

    public static void saveFile(Context _context, String _key, String _path)
    {
        // readFileContents gives an empty array when the file is missing or cannot be read, so the
        // length check below also covers those cases.
        byte[] data = readFileContents(_path);
        Logger.d("TutoTools", "File: name: " + _key + ", length: " + data.length);
        // Empty files are never stored, so saving an empty file leaves any earlier data for this
        // key in place.
        if( data.length < 1 ) {
            return;
        }
        saveData(_context, _key, data);
    }

    private static void saveData(Context _context, String _key, byte[] data)
    {
        ContentValues values = new ContentValues();
        ContentResolver resolver = _context.getContentResolver();
        values.put(SelteVelContentProvider.TABLE_SHARED_FILES_ROW_FILE_KEY, _key);
        values.put(SelteVelContentProvider.TABLE_SHARED_FILES_ROW_FILE_DATA, data);


        Logger.d("TutoTools",
                "INFO: SelteVelFileManager::saveFile: " + SelteVelContentProvider.CREATE_DB_TABLE_SHARED_FILES);

        ContentProviderClient provider = null;
        Cursor cursor = null;
        String package_name = _context.getPackageName();

        try {
            // Writes go only to this app's own provider, while reads in getFileData search the
            // providers of every listed app.
            Uri query_uri = Uri.parse("content://" + package_name +  ".SelteVelProvider/" +SelteVelContentProvider.TABLE_NAME_SHARED_FILES);
            provider = _context.getContentResolver().acquireContentProviderClient(query_uri);
            cursor = provider.query(query_uri, new String[]{
                    SelteVelContentProvider.TABLE_SHARED_FILES_ROW_FILE_DATA
            }, SelteVelContentProvider.TABLE_SHARED_FILES_ROW_FILE_KEY + "=?", new String[]{ _key }, null);
            if (cursor == null) {
                Logger.d("TutoTools", "Error: SelteVelFileManager::saveFile: Query Failed at bundle ID: " + package_name );
            }
            else {
                // Checks for the key and then inserts or updates, which keeps one row per key as
                // long as nothing else writes the same key between the query and the write. Only
                // runAsync callers are serialised by the lock.
                if( cursor.getCount() == 0 )
                    resolver.insert( query_uri, values );
                else
                    resolver.update(query_uri, values, SelteVelContentProvider.TABLE_SHARED_FILES_ROW_FILE_KEY + "=?", new String[]{ _key });
            }
        }
        catch (Exception e) {
            Logger.d("TutoTools", "Exception: SelteVelFileManager::saveFile: at bundle ID: " + package_name + " with error: " + e.getMessage());
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
            if (provider != null) {
                provider.release();
            }
        }
    }

    public static void saveFileAsync(Context _context, String _key, byte[] _data)
    {
        runAsync(() -> saveData(_context, _key, _data));
    }

    public static void deleteFile(Context _context, String _key)
    {
        try {
            // Removes every row whose file_key equals the key, from this app's provider only. Any
            // exception is only logged.
            Uri delete_uri = Uri.parse("content://" + _context.getPackageName() + ".SelteVelProvider/" + SelteVelContentProvider.TABLE_NAME_SHARED_FILES);
            _context.getContentResolver().delete(delete_uri, SelteVelContentProvider.TABLE_SHARED_FILES_ROW_FILE_KEY + "=?", new String[]{ _key });
        }
        catch (Exception e) {
            Logger.d("TutoTools", "Exception: SelteVelFileManager::deleteFile: " + e.getMessage());
        }
    }

    public static void deleteFileAsync(Context _context, String _key)
    {
        runAsync(() -> deleteFile(_context, _key));
    }

    private static void runAsync(Runnable _task)
    {
        // SERIAL_EXECUTOR runs one task at a time on a background thread, and each task also holds
        // the lock for its full run.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            lock.lock();
            try {
                _task.run();
            }
            finally {
                lock.unlock();
            }
        });
    }

    private static byte[] readFileContents(String _path)
    {
        File file = new File(_path);
        // The file length is cast to int, and the whole buffer is filled by a single read call. A
        // file that does not exist has length 0 and then fails to open, giving the empty array
        // below.
        int size = (int) file.length();
        byte[] bytes = new byte[size];
        try {
            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
            buf.read(bytes, 0, bytes.length);
            buf.close();
            return bytes;
        }
        catch ( FileNotFoundException _ex)
        {
            Logger.d("TutoTools", "SelteVelFileManager::readFileContents. FileNotFoundException");
        }
        catch ( IOException _ex)
        {
            Logger.d("TutoTools", "SelteVelFileManager::readFileContents. IOException");
        }
        return new byte[0];
    }

    private static boolean writeFileContents( String _path, String _data )
    {
        return writeFileContents( _path, _data.getBytes(StandardCharsets.UTF_8) );
    }

    private static boolean writeFileContents( String _path, byte[] _data )
    {
        try {
            File myFile = new File( _path );
            // FileOutputStream truncates an existing file, so earlier contents are replaced rather
            // than appended. The method returns true only after the write and close both succeed,
            // and false after logging any exception.
            if( !myFile.exists() )
                myFile.createNewFile();

            FileOutputStream fos = new FileOutputStream(myFile);
            fos.write(_data);
            fos.close();
            return true;

        } catch (FileNotFoundException e) {
            Logger.d("TutoTools", "SelteVelFileManager::readFileContents. FileNotFoundException. " + e.getMessage());
        } catch (IOException e) {
            Logger.d("TutoTools", "SelteVelFileManager::readFileContents. IOException. " + e.getMessage());
        }  catch (Exception e) {
            Logger.d("TutoTools", "SelteVelFileManager::readFileContents. Exception. " + e.getMessage());
        }
        return false;
    }




}

/*
 * Resolves a picked image Uri to a path the app can open. A file Uri returns its own path. A
 * document Uri from primary external storage is mapped under the storage directory, a media
 * document is looked up in the images table, and any other Uri is asked for its _data column. A
 * resolved path is kept only if the file can be read; otherwise the Uri's content is copied into a
 * new cache file, and null comes back if that copy fails.
 */
package com.velleren.allobeirut.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** A readable file path for a picked image: its own file where one exists, else a copy in the cache. */
public class RealPathUtil {

    public static String getRealPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // A document id such as "primary:DCIM/a.jpg" splits into the volume and the relative
            // path, giving the storage directory plus "/DCIM/a.jpg".
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if (split.length > 1 && "com.android.externalstorage.documents".equals(uri.getAuthority()) && "primary".equalsIgnoreCase(split[0])) {
                path = Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (split.length > 1 && "com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media documents are looked up in the external images table by the id after the
                // colon.
                path = dataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[]{split[1]});
            }
        } else {
            path = dataColumn(context, uri, null, null);
        }
        // A null from the lookups and a path the app cannot read both fall through to the copy.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String dataColumn(Context context, Uri uri, String selection, String[] args) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (RuntimeException e) {
            // providers without a _data column
            return null;
        }
    }

    private static String copyToCache(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Each call makes a new uniquely named .jpg in the cache, whatever the source type,
            // and nothing here removes it.
            File file = File.createTempFile("IMG_", ".jpg", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}

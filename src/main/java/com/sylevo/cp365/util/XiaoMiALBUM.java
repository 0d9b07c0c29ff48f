/*
 * Converts a file-scheme image Uri taken from an Intent into a content Uri from the external
 * images MediaStore table. It does this by looking up the row whose DATA column equals the decoded
 * file path. Any other Uri, or a path that matches no row, is returned unchanged.
 */
package com.sylevo.cp365.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**将相册返回的file类型图片Uri转换为content类型Uri
 *
 */
public class XiaoMiALBUM {
    public static Uri geturi(Intent intent, Context context) {
        Uri uri = intent.getData();
        String type = intent.getType();
        // Only file Uris whose Intent type contains "image/", such as "image/jpeg", are looked up.
        if (uri.getScheme().equals("file") && (type != null && type.contains("image/"))) {
            String path = uri.getEncodedPath();
            if (path != null) {
                // Decoding percent escapes lets the path match the stored value. For example,
                // "%20" becomes a space.
                path = Uri.decode(path);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                // Builds the selection "(DATA=?)". The path is passed as a bound argument rather
                // than being spliced into the text.
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=")
                        .append("?")
                        .append(")");
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(), new String[]{path}, null);
                int index = 0;
                int dataIdx = 0;
                cur.moveToFirst();
                // If several rows match, index ends as the _ID of the last one. With no rows, it
                // stays 0.
                while (!cur.isAfterLast()) {
                    dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(dataIdx);
                    cur.moveToNext();
                }
                cur.close();
                if (index != 0) {
                    Uri uri_temp = Uri
                            .parse("content://media/external/images/media/"
                                    + index);
                    if (uri_temp != null) {
                        uri = uri_temp;
                    }
                }
            }
        }
        return uri;
    }
}

/*
 * Builds a Uri for a file. From Android N on it is a FileProvider content Uri under the AUTHS
 * authority; before that it is a plain file Uri.
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class CheckUtil {
	public static final String AUTHS = "com.sylevo.o2o.health_care.provider.fileprovider";

	public static Uri getUriForFile(Context context, File file) {
		if (context != null && file != null) {
			Uri uri;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				uri = FileProvider.getUriForFile(context.getApplicationContext(), AUTHS, file);
			} else {
				uri = Uri.fromFile(file);
			}
			return uri;
		} else {
			// A null context or file ends here with a NullPointerException.
			throw null;
		}
	}
}

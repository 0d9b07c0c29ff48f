/*
 * Reads a text file from the app's assets into one String, returning null for a null name or any
 * read failure.
 */
package com.sylevo.cp365.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class JsonUtils {

    public static String getJson(Context context, String assets) {
        if (assets != null) {
            String jsonString = null;
            InputStream inputStream = null;
            try {
                inputStream = context.getAssets().open(assets);
                // readTextFile already closes the stream, so the close in finally is a second
                // close whose IOException is ignored.
                jsonString = readTextFile(inputStream);
            } catch (IOException e) {
                return null;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
            return jsonString;
        }
        return null;
    }

    public static String readTextFile(InputStream inputStream) {
        try {
            // Decodes as UTF-8 regardless of the platform default charset.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line = "";
            String result = "";
            // Lines are joined with their line breaks removed: "{" and "\"a\":1}" give
            // "{\"a\":1}", and an empty file gives "".
            while ((line = reader.readLine()) != null)
                result += line;
            reader.close();
            inputStream.close();
            return result;
        } catch (IOException e) {
            return null;
        }
    }
}

package com.sylevo.cp365.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密（如重新登录时发送的 token）
 */
public class DefaultEncryption {

    /**
     * AES/ECB/PKCS5Padding with the 16 bytes of key16 (UTF-8) as the key; the result is Base64
     * without line breaks.
     */
    public static String Encrypt(byte[] data, String key16) throws Exception {
        byte[] key = key16.getBytes("UTF-8");
        if (key.length != 16) {
            throw new IllegalArgumentException("AES key must be 16 bytes");
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
    }
}

package com.sylevo.cp365.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class DefaultEncryptionTest {

    private static final String KEY = "0123456789abcdef";

    @Test
    public void encryptsWithAesUnderTheGivenKey() throws Exception {
        byte[] token = "token-of-the-nurse".getBytes(StandardCharsets.UTF_8);
        String encrypted = DefaultEncryption.Encrypt(token, KEY);

        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        assertEquals(Base64.getEncoder().encodeToString(cipher.doFinal(token)), encrypted);

        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        assertEquals("token-of-the-nurse", new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8));
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesAKeyThatIsNotSixteenBytes() throws Exception {
        DefaultEncryption.Encrypt(new byte[]{1}, "short");
    }
}

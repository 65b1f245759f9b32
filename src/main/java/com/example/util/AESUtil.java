package com.example.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The server's answer encoding: Base64 of AES/CBC/PKCS5Padding ciphertext, with the key and IV
 * given as 16-character strings (their UTF-8 bytes).
 */
public class AESUtil {

    public static String decrypt(String cipher, String key, String iv) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        byte[] plain = c.doFinal(Base64.decode(cipher, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}

/*
 * Encrypts a string for a request's args value through one shared instance; encrypt builds a new
 * Cipher on each call, so no cipher state carries over between calls.
 */
package com.ixvafen.duodadasj.utils;

import android.util.Base64;

import com.ixvafen.duodadasj.network.Const;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encodes the request values sent as "args": AES/CBC/PKCS5Padding with Const.AESKEY and
 * Const.AESIV, then Base64.
 */
public class AESCrypt {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final AESCrypt INSTANCE = new AESCrypt();

    public static AESCrypt getInstance() {
        return INSTANCE;
    }

    public String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Key and IV are the UTF-8 bytes of the two Const strings, so the key must come to 16,
            // 24 or 32 bytes and the IV to exactly 16.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Const.AESKEY.getBytes(UTF8), "AES"),
                    new IvParameterSpec(Const.AESIV.getBytes(UTF8)));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Recovers a string held in a native library. kdjirj() supplies Base64 ciphertext, decrypt decodes
 * it and decrypts it with AES/CBC/PKCS5Padding under a key derived by PBKDF2 from two other native
 * strings, and decryptNativeKey Base64-decodes that plaintext a second time. a() just returns the
 * same result.
 */
package com.video.photo.downloader.twitter.bulk.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class JdkmdenJav {

    /**
     * Both values are read from native code once, during class initialization, and are used as the
     * PBKDF2 password and salt.
     */
    public static final String secretKey = xkey();
    public static final String salt = xkeys();

    // implemented in the native library loaded below
    public static native String xkey();
    public static native String xkeys();
    public static native String kdjirj();

    static {
        System.loadLibrary("realm-lib-sok");
    }

    /**
     * Any failure in either decoding step or in decryption is printed and turns into an empty
     * string.
     */
    public static String decryptNativeKey() {
        try {
            byte[] decode = Base64.decode(decrypt(kdjirj()), Base64.DEFAULT);
            String result = new String(decode);
            return result;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String a() {
        return decryptNativeKey();
    }

    public static String decrypt(String cipherText) throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // The ciphertext arrives as Base64 text and is decoded to raw bytes before decryption.
        byte[] encrypedPwdBytes = Base64.decode(cipherText, Base64.DEFAULT);

        // If key derivation throws, keyBytes stays empty and the SecretKeySpec constructor below
        // throws IllegalArgumentException, which decryptNativeKey catches.
        byte[] keyBytes = new byte[0];
        try
        {
            // 10 iterations and a 128-bit output give a 16-byte key, so the cipher runs as
            // AES-128.
            int iterations = 10;
            int keySize = 128;
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            // salt.getBytes() uses the platform default charset, which is UTF-8 on Android.
            PBEKeySpec spec = new PBEKeySpec(secretKey.toCharArray(), salt.getBytes(), iterations, keySize);
            keyBytes = factory.generateSecret(spec).getEncoded();
        }
        catch (InvalidKeySpecException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }

        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        // A fixed 16-character IV, matching the 16-byte AES block size that CBC requires.
        IvParameterSpec ivParameterSpec = new IvParameterSpec("8119745113154120".getBytes());
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);

        // doFinal removes the PKCS5 padding; a wrong key or wrong IV usually shows up here as a
        // BadPaddingException.
        byte[] decrypedPwdBytes = cipher.doFinal(encrypedPwdBytes);

        // The decrypted bytes are read as UTF-8 text, and that text is still Base64 for
        // decryptNativeKey to decode.
        String decrypedValue = new String(decrypedPwdBytes, "utf-8");
        return decrypedValue;
    }


}

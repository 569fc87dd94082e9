/*
 * Encrypts text with an RSA public key that is supplied as Base64, and returns the ciphertext as
 * Base64.
 */
package com.dorrinex.dorrinex.utils.cc_avenue;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtility {

    /**
     * Decodes the X.509 key, then encrypts the UTF-8 bytes with PKCS#1 v1.5 padding. Any failure,
     * such as a malformed key or text longer than the key size minus 11 bytes, is printed and null
     * is returned, so callers must check the result for null.
     */
    public static String encrypt(String textData, String publicKey) {
        try {
            byte[] encodedKey = Base64.decode(publicKey, Base64.DEFAULT);
            X509EncodedKeySpec x509key = new X509EncodedKeySpec(encodedKey);
            KeyFactory kf = KeyFactory.getInstance("RSA");
            PublicKey puk = kf.generatePublic(x509key);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, puk);
            byte[] encryptedData = cipher.doFinal(textData.getBytes("UTF-8"));

            // With DEFAULT flags the Base64 output contains line breaks, which a receiver must
            // accept or strip.
            return Base64.encodeToString(encryptedData, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}

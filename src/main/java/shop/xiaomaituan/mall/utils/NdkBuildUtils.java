/*
 * Encrypts or decrypts a byte array with AES-GCM under a key derived from a long. The long's 8
 * big-endian bytes are hashed with SHA-256, and the first 16 bytes of the hash form an AES-128
 * key. Encrypted output is a fresh random 12-byte IV followed by the ciphertext and its 128-bit
 * tag.
 */
package shop.xiaomaituan.mall.utils;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求随机串的加密。原应用由 native 库（NDK）实现，该 .so 不在源码中；
 * 这里用 Java 实现同样的接口：AES-GCM，密钥取 key 的 SHA-256 前 16 字节，密文前附 12 字节随机 IV。
 */
public class NdkBuildUtils {

    /**
     * @param data 原文/密文（IV + 密文）
     * @param key  密钥
     * @param mode 0 加密，1 解密
     */
    public static byte[] crypt(byte[] data, long key, int mode) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(ByteBuffer.allocate(8).putLong(key).array());
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            SecretKeySpec secret = new SecretKeySpec(hash, 0, 16, "AES");
            // Only mode 1 decrypts; any other value, not just 0, encrypts.
            if (mode == 1) {
                cipher.init(Cipher.DECRYPT_MODE, secret, new GCMParameterSpec(128, data, 0, 12));
                // A wrong key or altered bytes fail the tag check, and that exception is rethrown
                // below as IllegalStateException.
                return cipher.doFinal(data, 12, data.length - 12);
            }
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            cipher.init(Cipher.ENCRYPT_MODE, secret, new GCMParameterSpec(128, iv));
            // Output length is 12 + input + 16; for example, a 5-byte input gives 33 bytes.
            return ByteBuffer.allocate(12 + cipher.getOutputSize(data.length)).put(iv).put(cipher.doFinal(data)).array();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

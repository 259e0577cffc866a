/*
 * Turns a plain password into its MD5 hex string through EncryptUtils.
 */
package shop.xiaomaituan.mall.utils;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * 密码加密：提交给服务端的是密码的 MD5（32 位大写十六进制）
 */
public class PasswordEncryptor {

    public static String encrypt(String password) {
        return EncryptUtils.encryptMD5ToString(password);
    }
}

package shop.xiaomaituan.mall.utils;

/**
 * 请求随机串的加密。原应用由 native 库（NDK）实现，该 .so 不在源码中；
 * 这里用 Java 实现同样的接口：以 key 生成的字节流与数据异或（同一 key 加解密互逆）。
 */
public class NdkBuildUtils {

    /**
     * @param data 原文/密文
     * @param key  密钥
     * @param mode 0 加密，1 解密（异或互逆，两者相同）
     */
    public static byte[] crypt(byte[] data, long key, int mode) {
        byte[] result = new byte[data.length];
        long state = key;
        for (int i = 0; i < data.length; i++) {
            state = state * 6364136223846793005L + 1442695040888963407L;
            result[i] = (byte) (data[i] ^ (state >>> 56));
        }
        return result;
    }
}

package shop.xiaomaituan.mall.base;

/**
 * 常量
 */
public class AppConstants {

    /** 接口签名密钥 (MallUtils.generateSign) */
    public static final String APP_KEY = "";
}

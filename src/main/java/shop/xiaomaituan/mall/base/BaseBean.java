/*
 * Carries the status fields every response bean shares: a retFlag of "1" means success, and
 * otherwise retMsg holds the server's reason.
 */
package shop.xiaomaituan.mall.base;

import java.io.Serializable;

/**
 * 接口返回的公共字段: retFlag "1" 为成功, 否则 retMsg 为原因
 */
public class BaseBean implements Serializable {

    private String retFlag;
    private String retMsg;

    public String getRetFlag() {
        return retFlag;
    }

    public void setRetFlag(String retFlag) {
        this.retFlag = retFlag;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }
}

/*
 * Holds one message string behind getMsg and setMsg, and implements Serializable directly.
 */
package shop.xiaomaituan.mall.bean.callback;

import java.io.Serializable;

public class StringBean implements Serializable{
    private long id;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    private String Msg;
}

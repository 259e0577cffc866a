/*
 * Pairs a command string with a boxed serverTime on a BaseBean subclass.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

public class AlipayCommand extends BaseBean {

    private String alipayCommand;
    /**
     * Boxed Long, so it can be null; unboxing a null into a long throws NullPointerException.
     */
    private Long serverTime;

    public String getAlipayCommand() {
        return alipayCommand;
    }

    public void setAlipayCommand(String alipayCommand) {
        this.alipayCommand = alipayCommand;
    }

    public Long getServerTime() {
        return serverTime;
    }

    public void setServerTime(Long serverTime) {
        this.serverTime = serverTime;
    }
}

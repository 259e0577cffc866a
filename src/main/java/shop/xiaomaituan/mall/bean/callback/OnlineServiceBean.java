/*
 * Holds a list of service contacts; each ListBean has headUrl, name and number. Accessors only
 * store and return fields, and the list is null until set.
 */
package shop.xiaomaituan.mall.bean.callback;

import java.io.Serializable;
import java.util.List;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 在线客服
 */
public class OnlineServiceBean extends BaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        /**
         * headUrl is typed int, not String, so it reads 0 when absent.
         */
        private int headUrl;
        private String name;
        private String number;

        public int getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(int headUrl) {
            this.headUrl = headUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}

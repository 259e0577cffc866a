/*
 * Carries one help page address and a list of hot-search entries, each entry a nested bean
 * wrapping a single hotSearch string; all access is plain get and set with no checks.
 */
package shop.xiaomaituan.mall.bean.callback;

import java.util.List;

import shop.xiaomaituan.mall.base.BaseBean;

public class SearchH5HelpUrlBean extends BaseBean {

    private String helpH5Url;
    private List<HotsearchListBean> hotsearchList;

    public String getHelpH5Url() {
        return helpH5Url;
    }

    public void setHelpH5Url(String helpH5Url) {
        this.helpH5Url = helpH5Url;
    }

    public List<HotsearchListBean> getHotsearchList() {
        return hotsearchList;
    }

    public void setHotsearchList(List<HotsearchListBean> hotsearchList) {
        this.hotsearchList = hotsearchList;
    }

    /**
     * Unlike the outer class, this nested class does not extend BaseBean.
     */
    public static class HotsearchListBean {

        private String hotSearch;

        public String getHotSearch() {
            return hotSearch;
        }

        public void setHotSearch(String hotSearch) {
            this.hotSearch = hotSearch;
        }
    }
}

/*
 * Holds the product category list. Each TypeListBean carries an int typeId, a name and two picture
 * addresses, indexPic and listPic, read from the JSON keys of the same names.
 */
package shop.xiaomaituan.mall.bean.callback;

import java.io.Serializable;
import java.util.List;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 商品分类
 */
public class GetTypeBean extends BaseBean {

    private List<TypeListBean> typeList;

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<TypeListBean> typeList) {
        this.typeList = typeList;
    }

    public static class TypeListBean implements Serializable {

        private String indexPic;
        private String listPic;
        /**
         * typeId is an int, so it reads 0 when the key is missing. A category with id 0 therefore
         * cannot be told apart from one without an id.
         */
        private int typeId;
        private String typeName;

        public String getIndexPic() {
            return indexPic;
        }

        public void setIndexPic(String indexPic) {
            this.indexPic = indexPic;
        }

        public String getListPic() {
            return listPic;
        }

        public void setListPic(String listPic) {
            this.listPic = listPic;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}

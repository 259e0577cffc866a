/*
 * Groups a label, a URL and an integer count into one mutable value whose setters store their
 * input unchecked.
 */
package shop.xiaomaituan.mall.bean;

public class LabelUrlCount {
    private String label;
    private String url;
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * As the only constructor, it removes Java's implicit no-argument one, so callers must supply
     * all three values at creation.
     */
    public LabelUrlCount(String label, String url, int count) {
        this.label = label;
        this.url = url;
        this.count = count;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

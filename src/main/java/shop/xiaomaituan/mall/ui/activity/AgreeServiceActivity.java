/*
 * An H5 page whose behaviour is entirely inherited from PublicH5Activity.
 */
package shop.xiaomaituan.mall.ui.activity;

public class AgreeServiceActivity extends PublicH5Activity {
}

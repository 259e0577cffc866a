/*
 * An H5 page whose behaviour is entirely inherited from PublicH5Activity.
 */
package shop.xiaomaituan.mall.ui.activity;

public class AgreeMentActivity extends PublicH5Activity {
}

/*
 * Shows the Taobao authorization screen. After setup it asks a TaobaoAuthPresenter for the auth
 * status, and showTaobaoAuth then fills in the share-auth label, shows either the
 * authorized-account list or an empty placeholder, and sets up the add button. Adding an account
 * opens the Alibaba login first, and on success it starts TbAuthH5Act with a URL taken from the
 * cached user info. Any returning activity result requests the status again, which refreshes the
 * list.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.TaobaoAuthBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.contract.TaobaoAuthContract;
import shop.xiaomaituan.mall.presenter.TaobaoAuthPresenter;
import shop.xiaomaituan.mall.ui.activity.TbAuthH5Act;
import shop.xiaomaituan.mall.ui.adapter.AuthListAdapter;
import shop.xiaomaituan.mall.utils.CacheHelper;
import shop.xiaomaituan.mall.utils.MallUtils;

public class AuthManageFragment extends BaseFragment implements TaobaoAuthContract.TaobaoAuthView {

    /**
     * 头部
     */
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.tv_right_include)
    TextView tvRightInclude;

    /**
     * 分享授权
     */
    @BindView(R.id.tv_shareauth)
    TextView tvShareauth;

    /**
     * 已授权
     */
    @BindView(R.id.ll_addauth)
    LinearLayout llAddauth;
    @BindView(R.id.listview_auth)
    ListView listviewAuth;
    @BindView(R.id.ll_emptyauth)
    LinearLayout llEmptyauth;
    Unbinder unbinderExtra;
    Unbinder unbinder;
    /**
     * Kept as the server's string and parsed only when the add button is pressed.
     */
    private String maxCount;

    private CacheHelper localCache;
    private UserInfoBean userInfo;

    private AuthListAdapter authAdapter;
    private AlibcLogin alibcLogin;

    public static AuthManageFragment newInstance() {
        return new AuthManageFragment();
    }

    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_authmanage;
    }

    /**
     * Runs after the layout is bound. The cached userInfo read here is used later by
     * showAlibcLogin, so it has to be loaded before any login callback arrives.
     */
    @Override
    public void initDate() {
        tvTitle.setText("关于");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });


        localCache = new CacheHelper(getActivity(), "Login");
        // Both the file name and the key are "UserInfoBean" inside the "Login" cache, and the cast
        // assumes the stored object is a UserInfoBean.
        userInfo = (UserInfoBean) localCache.readObject("UserInfoBean", "UserInfoBean");
        alibcLogin = AlibcLogin.getInstance();

        ((TaobaoAuthContract.TaobaoAuthPresenter) presenter).loadTaobaoAuth(new HashMap<String, String>());
    }

    /**
     * setPresenter returns this object, and the casts to TaobaoAuthContract.TaobaoAuthPresenter
     * elsewhere depend on its type.
     */
    public TaobaoAuthContract.TaobaoAuthPresenter createPresenter() {
        return new TaobaoAuthPresenter(this);
    }

    @Override
    public void startProgressDialog(String hintStr) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void showTaobaoAuth(final TaobaoAuthBean bean) {
        // Only the exact string "1" counts as enabled. Null or any other value shows the hint to
        // share a product.
        if ("1".equals(bean.getIsOpenShareAuth())) {
            tvShareauth.setText("已启用");
        } else {
            tvShareauth.setText("分享商品即可开启授权");
        }

        maxCount = bean.getMaxCount();

        llAddauth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The limit check tests for equality. With maxCount "3", a list of 3 accounts
                // shows the limit dialog, while a list of 2 goes on to login. The listener
                // captures bean, so it checks the list from the latest response.
                if (bean.getPurchaseAuthList().size() == MallUtils.parseIntSafe(maxCount)) {
                    MallUtils.showNoMoneyDialog(getActivity(), "最多允许授权" + maxCount + "个淘宝 账号哦～");
                } else
                    showAlibcLogin();
            }
        });

        // Afterwards exactly one of the list and the empty placeholder is visible, and each
        // response builds a new adapter.
        if (bean.getPurchaseAuthList().size() != 0) {
            llEmptyauth.setVisibility(View.GONE);
            authAdapter = new AuthListAdapter(getContext(), bean.getPurchaseAuthList());
            listviewAuth.setAdapter(authAdapter);
            listviewAuth.setVisibility(View.VISIBLE);
        } else {
            listviewAuth.setVisibility(View.GONE);
            llEmptyauth.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getError(Throwable error) {

    }

    /**
     * Reloads for any request or result code, including a cancelled auth page, so the list is
     * fetched again every time the user comes back from TbAuthH5Act.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((TaobaoAuthContract.TaobaoAuthPresenter) presenter).loadTaobaoAuth(new HashMap<String, String>());
    }

    /**
     * A successful login does not complete authorization by itself. It only opens the H5 page, and
     * returning from that page triggers onActivityResult.
     */
    private void showAlibcLogin() {
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code, String message, String accountId) {
                ToastUtils.showLong("登陆成功");
                Intent intent = new Intent(getActivity(),TbAuthH5Act.class);
                intent.putExtra("title","应用授权");
                intent.putExtra("url",userInfo.getTaoBaoAuthH5ByS_id());
                // The request code 6101 is not checked when the result arrives.
                startActivityForResult(intent,6101);
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showShort("授权失败");
            }
        });
    }
}

/*
 * Lets the user change the password. It checks the three password fields, sends the encrypted old
 * and new passwords through ChangePasswordPresenter and reacts to the common result. A retFlag of
 * "1" finishes the activity with result 3004. Any other flag shows the server's message. Views are
 * bound with ButterKnife in onCreateView and released in onDestroyView.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.contract.CommonResultContract;
import shop.xiaomaituan.mall.presenter.ChangePasswordPresenter;
import shop.xiaomaituan.mall.utils.PasswordEncryptor;
import shop.xiaomaituan.mall.utils.MallUtils;

public class ChangePasswordFragment extends BaseFragment implements CommonResultContract.CommonResultView {
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.et_changeword_old)
    EditText etOld;
    @BindView(R.id.et_changeword_new)
    EditText etNew;
    @BindView(R.id.et_changeword_commit)
    TextView etCommit;
    @BindView(R.id.et_changeword_again)
    EditText etAgain;
    @BindView(R.id.ll_changeword_old)
    LinearLayout llOld;
    @BindView(R.id.ll_changeword_new)
    LinearLayout llNew;
    @BindView(R.id.ll_changeword_again)
    LinearLayout llAgain;
    Unbinder unbinder;

    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_changepassword;
    }

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void showCommonResult(CommonBean commonBean) {
        // Success hands result code 3004 back to the calling activity; failure keeps the screen
        // open and shows retMsg.
        if (commonBean.getRetFlag().equals("1")) {
            Intent i = new Intent();
            getActivity().setResult(3004, i);
            getActivity().finish();
        } else {
            ToastUtils.showShort(commonBean.getRetMsg());
        }
    }

    @Override
    public void initDate() {
        // Sets the title and installs every click handler, including the submit validation.
        tvTitle.setText("修改密码");
        initListeners();
    }

    private void initListeners() {
        // Captured once and shared by the three row handlers that open the keyboard.
        final InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        etCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are compared after trimming, so "abc123 " and "abc123" count as equal.
                if (!etAgain.getText().toString().trim().equals(etNew.getText().toString().trim())) {
                    ToastUtils.showShort("两次密码不一致");
                    return;
                }
                // The confirmation has just been shown equal to the new password, so this 6 to 18
                // range applies to the new password: "abc12" fails and "abc123" passes.
                if (etAgain.getText().toString().trim().length() >= 6 && etAgain.getText().toString().trim().length() <= 18) {
                    // After the length check the new password cannot be blank, so only an empty
                    // old password can fail here.
                    if (etOld.getText().toString().trim().length() > 0 && etNew.getText().toString().trim().length() > 0) {
                        if (MallUtils.isNetworkAvailable(getActivity())) {
                            HashMap<String, String> params = new HashMap<>();
                            // Both passwords are trimmed and passed through PasswordEncryptor
                            // before the request is built.
                            params.put("oldPassword", PasswordEncryptor.encrypt(etOld.getText().toString().trim()));
                            params.put("newPassword", PasswordEncryptor.encrypt(etNew.getText().toString().trim()));
                            ((CommonResultContract.CommonResultPresenter) presenter).loadCommonResult(params);
                        } else {
                            ToastUtils.showShort("网络连接超时");
                        }
                    } else {
                        ToastUtils.showShort("密码不能为空");
                    }
                } else {
                    ToastUtils.showShort("密码长度不对");
                }
            }
        });
        // Tapping anywhere on a row focuses its field and opens the soft keyboard, not just
        // tapping the field itself.
        llOld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etOld.setFocusable(true);
                etOld.setFocusableInTouchMode(true);
                etOld.requestFocus();
                inputMethodManager.showSoftInput(etOld, 0);
            }
        });
        llNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etNew.setFocusable(true);
                etNew.setFocusableInTouchMode(true);
                etNew.requestFocus();
                inputMethodManager.showSoftInput(etNew, 0);
            }
        });
        llAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAgain.setFocusable(true);
                etAgain.setFocusableInTouchMode(true);
                etAgain.requestFocus();
                inputMethodManager.showSoftInput(etAgain, 0);
            }
        });
    }


    public CommonResultContract.CommonResultPresenter createPresenter() {
        return new ChangePasswordPresenter(this);
    }

    @Override
    public void startProgressDialog(String content) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can release these view bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

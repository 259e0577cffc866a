/*
 * Screen for editing the user's WeChat ID, which submits the value through a CommonPresenter and
 * returns it to the calling activity. On creation the views are bound, then initDate fills the
 * field from the launching intent and wires the listeners. A text watcher deletes a newly typed
 * character when the final character is not a letter, digit, underscore, hyphen or CJK ideograph.
 * The header's right-hand label sends the trimmed value when it is non-empty and a network is
 * available. Either presenter callback then finishes the activity with result code 3002.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.contract.CommonContract;
import shop.xiaomaituan.mall.presenter.CommonPresenter;
import shop.xiaomaituan.mall.utils.MallUtils;

public class SetNicknameFragment extends BaseFragment implements CommonContract.CommonView {

    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.tv_right_include)
    TextView tvRight;
    @BindView(R.id.iv_setnickname_clear)
    ImageView ivClear;
    @BindView(R.id.et_setnickname_nick)
    EditText etNick;

    /**
     * ID passed in by the launching activity; may be null if the intent has no such extra.
     */
    private String wechatId;

    /**
     * Returns createPresenter(), so each call builds a new CommonPresenter bound to this view.
     */
    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    public static SetNicknameFragment newInstance() {
        return new SetNicknameFragment();
    }

    /**
     * Same result code as showCommonResult, but this path puts the text under the key "nickname"
     * rather than "wechatId".
     */
    @Override
    public void showCommon(CommonBean commonBean) {
        Intent intent = new Intent();
        intent.putExtra("nickname", etNick.getText().toString().trim());
        getActivity().setResult(3002, intent);
        getActivity().finish();
    }

    /**
     * Returns the trimmed field text to the caller under "wechatId" with result code 3002, then
     * closes the screen.
     */
    @Override
    public void showCommonResult(CommonBean commonBean) {
        Intent intent = new Intent();
        intent.putExtra("wechatId", etNick.getText().toString().trim());
        getActivity().setResult(3002, intent);
        getActivity().finish();
    }

    /**
     * Uses the bound views, so it must run only after onCreateView has bound them.
     */
    @Override
    public void initDate() {
        wechatId = getActivity().getIntent().getStringExtra("wechatId");

        tvTitle.setText("设置微信号");
        tvRight.setVisibility(View.VISIBLE);
        etNick.setText(wechatId);
        // Puts the cursor after the prefilled text; with wechatId "abc" the selection is 3.
        etNick.setSelection(etNick.getText().length());

        bindListeners();
    }

    private void bindListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etNick.setText("");
            }
        });
        etNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cursor and selection positions are read before any change, so the deletion
                // below targets the span just typed.
                int editStart = etNick.getSelectionStart();
                int editEnd = etNick.getSelectionEnd();
                String pdString = s.toString();
                if (pdString.length() > 0) {
                    // Only the final character is tested, so text pasted earlier in the string is
                    // not rechecked.
                    String pString = pdString.substring(pdString.length() - 1, pdString.length());
                    tvRight.setTextColor(getResources().getColor(R.color.textbanner1));
                    Pattern p;
                    p = Pattern.compile("[a-zA-Z]");
                    Matcher m = p.matcher(pString);
                    Pattern p2;
                    p2 = Pattern.compile("[\\u4e00-\\u9fa5]");
                    Matcher m2 = p2.matcher(pString);
                    Pattern p3;
                    // This pattern already accepts everything the first two accept, plus digits,
                    // underscore and hyphen; a character is rejected only when all three fail.
                    p3 = Pattern.compile("[a-zA-Z0-9_\\-\\u4e00-\\u9fa5]+$");
                    Matcher m3 = p3.matcher(pString);
                    if (!m.matches() && !m2.matches() && !m3.matches()) {
                        // Deletes from one before the cursor to the selection end; for "ab!" with
                        // the cursor at 3 this removes index 2 and leaves "ab".
                        editStart = editStart - 1;
                        s.delete(editStart, editEnd);
                        // setText fires this watcher again on the shortened text, and setting the
                        // selection to the length puts the cursor back at the end.
                        etNick.setText(s);
                        etNick.setSelection(s.length());
                        ToastUtils.showShort("请输入正确的微信号~");
                    }
                } else {
                    // An empty field switches the right-hand label to the other color, marking it
                    // as idle.
                    tvRight.setTextColor(getResources().getColor(R.color.bg_type_view0));
                }

            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> params = new HashMap<>();
                // Whitespace-only input counts as empty, and the value sent is trimmed the same
                // way as the value returned later.
                if (etNick.getText().toString().trim().length() > 0) {
                    if (MallUtils.isNetworkAvailable(getActivity())) {
                        params.put("wechatId", etNick.getText().toString().trim());
                        ((CommonContract.CommonPresenter) presenter).submitCommon(params);
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }
                } else {
                    // Changes the default toast maker itself (centered, black background, white
                    // text) rather than one toast, before showing the empty-input prompt.
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
                    ToastUtils.getDefaultMaker().setBgColor(ContextCompat.getColor(getContext(), R.color.black));
                    ToastUtils.getDefaultMaker().setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    ToastUtils.showShort("请输入微信号");
                }

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fra_setnickname;
    }

    public CommonContract.CommonPresenter createPresenter() {
        return new CommonPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the base class; the returned unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; a second unbind on the same binder throws, so this must run once
        // per created view.
        unbinder.unbind();
        MallUtils.hideKeyboard(getActivity());
    }

    /**
     * Errors from the presenter are ignored, so a failed submit leaves the screen open without
     * feedback.
     */
    @Override
    public void getError(Throwable error) {


    }

    @Override
    public void startProgressDialog(String loadText) {

    }

    @Override
    public void hidingProgressDialog() {

    }
}

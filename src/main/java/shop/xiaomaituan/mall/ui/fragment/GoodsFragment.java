/*
 * Shows a paged list of selected goods with pull-to-refresh and load-more, and lets a logged-in
 * user collect a good or share its pictures. Requests go out through the presenter, whose answers
 * come back in showGoodSelected, showGoodSharePic, showGoodCommon or getError. Those callbacks
 * append a page to goodsList, flip one item's collected state, or open the share dialog.
 * currentPage, goodsList, firstLoad and refreshLayoutHandle are shared between the refresh
 * listeners and those callbacks: the page number is raised before a request and lowered again when
 * that load fails or comes back empty. Share pictures are downloaded on a worker thread into the
 * external cache dir, and the loading dialog is closed through a Handler message.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.GoodSelectedBean;
import shop.xiaomaituan.mall.bean.callback.GoodSharePicBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.contract.GoodSelectContract;
import shop.xiaomaituan.mall.presenter.GoodsSharePresenter;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;
import shop.xiaomaituan.mall.ui.adapter.SelectedGoodsAdapter;
import shop.xiaomaituan.mall.utils.CacheHelper;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * 商品精选的Fragment
 */
public class GoodsFragment extends BaseFragment implements GoodSelectContract.GoodSelectView, SelectedGoodsAdapter.CollectClickListener, SelectedGoodsAdapter.ShareClickListener {


    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_goods)
    ListView listview;
    private SelectedGoodsAdapter goodsAdapter;
    /**
     * Null until the first pull-down or load-more sets it, so page-1 paths check it before use;
     * currentPage only rises above 1 through onLoadmore, which sets it first.
     */
    private RefreshLayout refreshLayoutHandle;
    /**
     * The same list instance is handed to the adapter; it is cleared for every page-1 load and
     * grows by one page per load-more.
     */
    private List<GoodSelectedBean.SelectListBean> goodsList = new ArrayList<>();
    /**
     * 1-based page number sent as currPage; raised by load-more and lowered again on a failed or
     * empty load-more.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Reused for every page request; loadGoods overwrites both of its keys each time.
     */
    HashMap<String, String> requestParams = new HashMap<>();
    private CacheHelper cacheUtils;
    private UserLoginBean loginBean;
    /**
     * True while the blocking loading dialog from a full reload is open; the next showGoodSelected
     * closes it once and clears the flag.
     */
    private boolean firstLoad = false;
    private int sharePosition;
    /**
     * Filled once in initDate and sent unchanged with every recordShare call.
     */
    private HashMap<String, String> shareParams = new HashMap<>();
    /**
     * Static counter appended to each downloaded file name, so every download in the process gets
     * a new name.
     */
    public static int shareImageIndex;
    /**
     * Static list of files saved for the current share; each share thread clears it before
     * downloading.
     */
    private static ArrayList<File> shareFiles = new ArrayList<>();
    /**
     * List index of the item whose collect request is pending; showGoodCommon toggles whatever
     * index is stored here when the reply arrives.
     */
    private int collectPosition;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    /**
     * Fixed once from the clock when the class loads; file names are this prefix, the counter and
     * ".jpg".
     */
    public static String shareFilePrefix = System.currentTimeMillis() + "";
    Unbinder unbinder;

    @Override
    public void startProgressDialog(String message) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public Presenter setPresenter() {
        // Builds a new GoodsSharePresenter bound to this fragment as its view.
        return createPresenter();
    }

    //用来创建此frg的对象
    public static GoodsFragment newInstance() {
        GoodsFragment goodsFragment = new GoodsFragment();
        return goodsFragment;
    }

    @Override
    public void initDate() {
        tvTitle.setText("精选");
        ivBack.setVisibility(View.GONE);
        // The adapter is attached before the first load so showGoodSelected can push items into
        // it.
        goodsAdapter = new SelectedGoodsAdapter(getActivity(), goodsList, this, this);
        listview.setAdapter(goodsAdapter);
        initListeners();
        // Created before any login lookup, since onHiddenChanged, onActivityResult and
        // onCollectClick read the cached login through it.
        cacheUtils = new CacheHelper(getActivity(), "Login");
        //先请求权限
        requestPermissions();
        // With a network the loading dialog opens and firstLoad is set, so the first page response
        // closes it; without one, the no-network panel replaces the list until tvWifi is tapped.
        if (MallUtils.isNetworkAvailable(getActivity())) {
            firstLoad = true;
            MallUtils.showLoadingDialog(getActivity());
            loadGoods();
        } else {
            llWifi.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
        shareParams.put("clientType", "2");
        shareParams.put("shareType", "1");
    }

    private void requestPermissions() {
        // Request code 123 is not checked anywhere; onRequestPermissionsResult only forwards to
        // the base class.
        int permissionRequestCode = 123;
        // Runtime permission requests exist only from API 23 on; older devices get no request.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.CALL_PHONE", "android.permission.READ_LOGS",
                    "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.SET_DEBUG_APP",
                    "android.permission.SYSTEM_ALERT_WINDOW", "android.permission.GET_ACCOUNTS",
                    "android.permission.WRITE_APN_SETTINGS"};
            android.support.v4.app.ActivityCompat.requestPermissions(
                    getActivity(),
                    permissions
                    , permissionRequestCode);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 隐藏显示Fragment会出现的，页面展示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The no-network panel is shown whether the fragment is being hidden or shown; a reload
        // only happens when it becomes visible with a network.
        if (MallUtils.isNetworkAvailable(getActivity())) {
            if (!hidden) {
                if (SealsApplication.isLogin) {
                    // Re-reads the cached login each time the fragment is shown, so a login or
                    // logout elsewhere is picked up here.
                    loginBean = (UserLoginBean) cacheUtils.readObject("UserLoginBean", "UserLoginBean");
                } else {
                    loginBean = null;
                }
                MallUtils.showLoadingDialog(getActivity());
                firstLoad = true;
                // Clearing the list and resetting to page 1 before loading makes each reveal start
                // from a fresh first page.
                goodsList.clear();
                currentPage = 1;
                loadGoods();
            }
        } else {
            llWifi.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 登录以后,刷新当前的数据
        if (requestCode == 6004) {
            if (SealsApplication.isLogin) {
                loginBean = (UserLoginBean) cacheUtils.readObject("UserLoginBean", "UserLoginBean");
                goodsList.clear();
                currentPage = 1;
                MallUtils.showLoadingDialog(getActivity());
                firstLoad = true;
                loadGoods();
            } else {
                loginBean = null;
            }
        }
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Stores the fragment's own layout rather than the callback argument, so later
                // callbacks can finish the refresh or load-more.
                refreshLayoutHandle = refreshLayout;
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    currentPage = 1;
                    goodsList.clear();
                    loadGoods();
                    // The refresh indicator is finished right after the request is sent, without
                    // waiting for the reply; showGoodSelected finishes it again when page 1
                    // arrives.
                    refreshLayoutHandle.finishRefresh();
                } else {
                    llWifi.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }
        });

        refreshLayout.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshLayoutHandle = refreshLayout;
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    // The page is raised before the request; getError or an empty reply lowers it
                    // again, e.g. a failed load of page 3 leaves currentPage at 2, so the next
                    // load-more asks for 3 again.
                    currentPage++;
                    loadGoods();
                } else {
                    // Finishing at once stops the footer from spinning when no request was sent.
                    refreshLayoutHandle.finishLoadmore();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry starts again from page 1 and swaps the no-network panel back for the
                // list.
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    currentPage = 1;
                    goodsList.clear();
                    loadGoods();
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    // 还没有下拉或上拉过时为空
                    if (refreshLayoutHandle != null) {
                        refreshLayoutHandle.finishLoadmore();
                    }
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

    }

    /**
     * 请求商品信息
     */
    private void loadGoods() {
        // Both keys are rewritten from the current fields on every call, so the map always carries
        // the page being requested.
        requestParams.put("currPage", String.valueOf(currentPage));
        requestParams.put("pageSize", String.valueOf(pageSize));
        ((GoodSelectContract.GoodSelectPresenter) presenter).loadGoodSelect(requestParams);
    }

    @Override
    public void getError(Throwable t) {
        // The loading dialog is closed on every failure, including one from a share-picture or
        // collect request.
        MallUtils.cancelLoadingDialog();
        ToastUtils.showShort("网络连接超时");
        // Only a failed load-more rolls the page back and finishes the footer with failure; a
        // failed refresh leaves the page at 1.
        if (refreshLayout.isLoading()) {
            currentPage--;
            refreshLayout.finishLoadmore(false);
        }
    }

    public GoodSelectContract.GoodSelectPresenter createPresenter() {
        return new GoodsSharePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_goods;
    }


    @Override
    public void showGoodSelected(GoodSelectedBean bean) {
        // firstLoad makes sure the blocking dialog from a full reload is closed exactly once.
        if (firstLoad) {
            MallUtils.cancelLoadingDialog();
            firstLoad = false;
        }
        // Example: a load-more for page 2 that comes back empty finishes the footer and sets
        // currentPage back to 1, so the next load-more asks for page 2 again.
        if (currentPage != 1) {
            refreshLayoutHandle.finishLoadmore(true);
            if (bean.getSelectList().size() == 0) {
                currentPage--;
            }
        } else {
            // After any pull has happened, page 1 clears the list once more before appending, so
            // only this reply's items remain; before any pull the handle is null and the caller
            // has already cleared the list.
            if (refreshLayoutHandle != null) {
                goodsList.clear();
                refreshLayoutHandle.finishRefresh();
            }
        }
        // An empty page leaves the list as it was and only shows a message.
        if (bean.getSelectList().size() == 0) {
            ToastUtils.showShort("没有数据啦!");
        } else {
            goodsList.addAll(bean.getSelectList());
            goodsAdapter.setItems(goodsList);
        }
    }

    @Override
    public void showGoodSharePic(GoodSharePicBean bean) {
        // The dialog opened in onShareClick is closed here before the result is checked.
        MallUtils.cancelLoadingDialog();
        // An empty picture list shows the expiry message; a non-empty list whose retFlag is not
        // "1" shows nothing.
        if (bean.getProductPics().size() > 0) {
            if (bean.getRetFlag().equals("1")) {
                // The pictures are copied into an array for showShareDialog, which only opens when
                // retFlag is "1".
                String[] strarray = new String[bean.getProductPics().size()];
                for (int i = 0; i < bean.getProductPics().size(); i++) {
                    strarray[i] = bean.getProductPics().get(i);
                }
                showShareDialog(getActivity(), strarray);
            }
        } else {
            ToastUtils.showShort("本组精选商品优惠券已过期");
        }
    }

    @Override
    public void showGoodCommon(CommonBean bean) {
        // The adapter flips the item at collectPosition only on retFlag "1"; the server's message
        // is shown either way.
        if (bean.getRetFlag().equals("1")) {
            goodsAdapter.toggleCollected(collectPosition, listview);
        }
        ToastUtils.showShort(bean.getRetMsg());
    }

    @Override
    public void onShareClick(View view) {
        if (MallUtils.isNetworkAvailable(getActivity())) {
            // The clicked view's tag must hold the item's Integer position in goodsList, or the
            // cast fails.
            sharePosition = (int) view.getTag();
            if (SealsApplication.isLogin) {
                MallUtils.showLoadingDialog(getActivity());
                //初始化数据
                HashMap<String, String> requestparam = new HashMap<>();
                // Two requests go out: one reports the click and one loads the pictures, whose
                // reply reaches showGoodSharePic and closes the dialog opened above.
                requestparam.put("osType", "2");
                requestparam.put("pvId", String.valueOf(goodsList.get(sharePosition).getGoodId()));
                requestparam.put("interfaceId", "2");
                ((GoodSelectContract.GoodSelectPresenter) presenter).reportShareClick(requestparam);
                HashMap<String, String> requestParams1 = new HashMap<>();
                requestParams1.put("boutiqueId", String.valueOf(goodsList.get(sharePosition).getGoodId()));
                requestParams1.put("type", "3");
                ((GoodSelectContract.GoodSelectPresenter) presenter).loadGoodSharePic(requestParams1);
            } else {
                // A user who is not logged in is sent to login; onActivityResult reloads the list
                // afterwards if the login succeeded.
                startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 6004);
            }
        } else {
            ToastUtils.showShort("网络连接超时");
        }
    }

    /**
     * 商品收藏的监听
     */

    @Override
    public void onCollectClick(View view) {
        if (MallUtils.isNetworkAvailable(getActivity())) {
            collectPosition = (int) view.getTag();
            if (SealsApplication.isLogin) {
                final UserLoginBean loginBean = (UserLoginBean) cacheUtils.readObject("UserLoginBean", "UserLoginBean");
                HashMap<String, String> requestparam = new HashMap<>();
                requestparam.put("goodId", String.valueOf(goodsList.get(collectPosition).getGoodId()));
                // The request asks for the opposite of the item's current state: isCollected 0
                // sends operateType "1", anything else sends "0".
                if (goodsList.get(collectPosition).getIsCollected() == 0) {
                    requestparam.put("operateType", "1");
                } else {
                    requestparam.put("operateType", "0");
                }
                ((GoodSelectContract.GoodSelectPresenter) presenter).toggleGoodCollected(requestparam);
            } else {
                startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 6004);
            }
        } else {
            ToastUtils.showShort("网络连接超时");
        }
    }


    /**
     * 展示分享的dialog
     */

    private void showShareDialog(final Context context, final String[] imgPaths) {
        // The dialog sits at the bottom at full width and cannot be cancelled from outside, so
        // only its four buttons close it.
        final Dialog dialog = new Dialog(context, R.style.Theme_Light_Dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dia_share2, null);
        ImageView qqClose = (ImageView) view.findViewById(R.id.iv_shareclose_dialog);
        ImageView qqShare = (ImageView) view.findViewById(R.id.iv_sharewechat_dialog);
        ImageView qqShare2 = (ImageView) view.findViewById(R.id.iv_shareqq_dialog);
        ImageView downShare = (ImageView) view.findViewById(R.id.iv_sharedown_dialog);

        Window window = dialog.getWindow();
        // 设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        window.setAttributes(wl);
        dialog.setContentView(view);
        dialog.setCancelable(false);

        qqClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        qqShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share button first checks that the target app is installed; the dialog
                // closes whether or not sharing starts.
                if (!MallUtils.isWeChatInstalled(context)) {
                    ToastUtils.showShort("您还没有安装微信");
                } else {
                    shareImages(0, context, imgPaths);
                }
                dialog.cancel();
            }
        });
        downShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 only downloads the pictures and starts no share intent.
                shareImages(1, context, imgPaths);
                dialog.cancel();
            }
        });
        qqShare2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MallUtils.isQQInstalled(context)) {
                    ToastUtils.showShort("您还没有安装QQ");
                } else {
                    shareImages(2, context, imgPaths);
                }
                dialog.cancel();
            }
        });
        dialog.show();
    }

    // shareType: 0 微信, 1 只下载, 其他 QQ
    private void shareImages(final int shareType, final Context context, final String[] imgPaths) {
        ((GoodSelectContract.GoodSelectPresenter) presenter).recordShare(shareParams);
        // The loading dialog opened here is closed by handler message 1 on every exit path of the
        // worker thread below.
        MallUtils.showLoadingDialog(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Intent shareIntent;
                shareFiles.clear();
                try {
                    // A failed download returns null and is skipped, so the intent may carry fewer
                    // images than there are paths.
                    for (int i = 0; i < imgPaths.length; i++) {
                        final File f = downloadShareImage(context, imgPaths[i]);
                        if (f != null) {
                            shareFiles.add(f);
                        }
                    }

                    shareIntent = new Intent();
                    ComponentName comp;
                    switch (shareType) {
                        case 0:
                            comp = new ComponentName("com.tencent.mm",
                                    "com.tencent.mm.ui.tools.ShareImgUI");
                            break;
                        case 1:
                            // The download-only path closes the dialog and returns before any
                            // intent is built; the success message appears only if at least one
                            // file was saved.
                            handler.sendEmptyMessage(1);
                            if (shareFiles.size() > 0) {
                                ToastUtils.showShort("下载成功");
                            }
                            return;
                        default:
                            comp = new ComponentName("com.tencent.mobileqq",
                                    "com.tencent.mobileqq.activity.JumpActivity");
                    }
                    // An explicit component sends ACTION_SEND_MULTIPLE straight to the chosen
                    // app's share screen, with the saved files as file URIs in EXTRA_STREAM.
                    shareIntent.setComponent(comp);
                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    shareIntent.setType("image/*");

                    ArrayList<Uri> imageUris = new ArrayList<>();
                    for (File f : shareFiles) {
                        imageUris.add(Uri.fromFile(f));
                    }

                    handler.sendEmptyMessage(1);
                    shareIntent.putParcelableArrayListExtra(
                            Intent.EXTRA_STREAM, imageUris);
                    // Any exception while building or starting the intent, for example a missing
                    // target activity, is caught below and the dialog is still closed.
                    context.startActivity(shareIntent);
                } catch (Exception e) {
                    handler.sendEmptyMessage(1);
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * A Handler created without a looper binds to the thread that constructs the fragment; the
     * worker thread posts message 1 here to close the dialog on that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    MallUtils.cancelLoadingDialog();
                    break;
            }
        }
    };

    private final File downloadShareImage(Context context, String url) {
        // The counter is raised before the name is built, so a prefix P and a counter at 2 give
        // P3.jpg.
        shareImageIndex++;
        boolean isSuccess = true;
        File file = null;
        try {
            file = new File(context.getExternalCacheDir(),
                    shareFilePrefix + shareImageIndex + ".jpg");

            URL u = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();

            InputStream in = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            FileOutputStream out = new FileOutputStream(file);
            // The downloaded stream is decoded to a Bitmap and written in PNG format at quality
            // 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            // A failure is only recorded; the gallery insert and scan below still run, and the
            // method then returns null.
            isSuccess = false;
            e.printStackTrace();
        }
        try {
            // Inserting into MediaStore puts a gallery entry under the same display name as the
            // cache file.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), shareFilePrefix + shareImageIndex + ".jpg", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        if (isSuccess) {
            return file;
        } else {
            return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has inflated the layout, so every @BindView id must
        // exist in fra_goods.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 解绑动态传进来的数据
     */

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed clears the six bound view fields, so view code
        // after this point would see null.
        unbinder.unbind();
    }

}

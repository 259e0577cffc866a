/*
 * Shows the user's collected goods as a paged list, and lets the user uncollect a good or share
 * its pictures. requestCollectedGoods sends currentPage through the CollectedGoodContract
 * presenter, and showCollectedGoods either replaces or appends to goods before switching between
 * the list and the empty view. A share tap fetches picture URLs, and showShareDialog lets the user
 * pick a target. shareToApp then downloads each picture through saveImage on a worker thread and
 * either sends one multi-image intent or only saves the pictures. currentPage, goods and the two
 * tapped positions are shared by the listeners and the presenter callbacks, so a stored position
 * must still index goods when its reply arrives.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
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
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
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
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.GoodSharePicBean;
import shop.xiaomaituan.mall.bean.callback.MyCollectedGoodBean;
import shop.xiaomaituan.mall.contract.CollectedGoodContract;
import shop.xiaomaituan.mall.presenter.CollectionPresenter;
import shop.xiaomaituan.mall.ui.adapter.CollectedGoodAdapter;
import shop.xiaomaituan.mall.utils.MallUtils;

public class MyCollectedGoodFragment extends BaseFragment implements CollectedGoodContract.CollectedGoodView, CollectedGoodAdapter.CollectClickListener, CollectedGoodAdapter.ShareClickListener {


    /**
     * Backing list that the adapter also receives. Page-1 loads clear it and later pages append to
     * it, and the tag positions from share and uncollect taps index into it.
     */
    private List<MyCollectedGoodBean.SelectListBean> goods = new ArrayList<>();
    private CollectedGoodAdapter adapter;
    /**
     * Assigned only inside the refresh and load-more listeners, so it stays null until the user
     * first pulls. Before that, a page-1 reply simply skips the animation calls.
     */
    private RefreshLayout refreshLayer;
    /**
     * 1-based page number sent as currPage. onLoadmore increments it before requesting, and
     * getError steps it back when that load fails, for example 3 back to 2.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * One map reused by every list request; each call overwrites the same three keys.
     */
    HashMap<String, String> requestParams = new HashMap<>();
    /**
     * Row index taken from the tapped view's tag in onShareClick.
     */
    private int sharePosition;
    /**
     * Row index saved by onCollectClick and read again in showCollectedCommon once the server
     * replies.
     */
    private int deletePosition;
    /**
     * Fixed parameters for recordShare, filled once in initDate.
     */
    private HashMap<String, String> shareParams = new HashMap<>();
    /**
     * Static counter that saveImage increments before building each file name. With filePrefix it
     * keeps names distinct within the process: prefix + "1.jpg", prefix + "2.jpg", and so on.
     */
    public static int imageCounter;
    Unbinder unbinder;
    /**
     * Static list that each share run clears and refills from its worker thread, one entry per
     * successful download.
     */
    private static ArrayList<File> shareImageFiles = new ArrayList<>();
    @BindView(R.id.lv_mycollect_goods)
    ListView listview;
    @BindView(R.id.ll_mycollect_empty)
    LinearLayout llMycollectEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    /**
     * Millisecond timestamp captured once when the class loads. It is the fixed front part of
     * every saved image name.
     */
    public static String filePrefix = System.currentTimeMillis() + "";


    @Override
    public Presenter setPresenter() {

        return createPresenter();
    }

    @Override
    public void getError(Throwable e) {
        // Only a failed load-more is rolled back. Decrementing the page undoes the increment made
        // in onLoadmore, so the next pull asks for the same page again.
        if (refreshLayer != null && refreshLayer.isLoading()) {
            currentPage = currentPage - 1;
            refreshLayer.finishLoadmore(false);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fra_mycollected_good;
    }


    public static MyCollectedGoodFragment newInstance() {
        return new MyCollectedGoodFragment();
    }


    @Override
    public void showCollectedGoods(MyCollectedGoodBean bean) {
        // Any page other than 1 is a load-more reply and is appended. A page-1 reply replaces the
        // list, and onResume has already cleared goods when refreshLayer is still null.
        if (currentPage != 1) {
            refreshLayer.finishLoadmore(true);
        } else {
            if (refreshLayer != null) {
                goods.clear();
                refreshLayer.finishRefresh();
            }
        }
        // A null list adds nothing, so an empty page 1 leaves goods empty and shows the empty
        // view.
        if (bean.getSelectList() != null) {
            goods.addAll(bean.getSelectList());
        }
        // When nothing is collected, refresh and load-more are disabled, which leaves onResume as
        // the only path that reloads the list.
        if (goods.size() > 0) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadmore(true);
            listview.setVisibility(View.VISIBLE);
            llMycollectEmpty.setVisibility(View.GONE);
        } else {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadmore(false);
            listview.setVisibility(View.GONE);
            llMycollectEmpty.setVisibility(View.VISIBLE);
        }
        adapter.setCollectedList(goods);
    }

    @Override
    public void showCollectedSharePic(GoodSharePicBean beanSharePic) {
        MallUtils.cancelLoadingDialog();
        // Pictures are shown only when the list is non-empty and retFlag is "1". A non-empty list
        // with any other flag does nothing, and an empty list shows a toast instead.
        if (beanSharePic.getProductPics().size() > 0) {
            if (beanSharePic.getRetFlag().equals("1")) {
                String[] urls = new String[beanSharePic.getProductPics().size()];
                for (int i = 0; i < beanSharePic.getProductPics().size(); i++) {
                    urls[i] = beanSharePic.getProductPics().get(i);
                }
                showShareDialog(getActivity(), urls);
            }
        } else {
            ToastUtils.showShort("本组精选商品优惠券已过期");
        }
    }

    @Override
    public void showCollectedCommon(CommonBean bean) {
        // Removes the row saved at tap time, assuming goods has not changed since. For example,
        // tapping row 2 removes goods[2] once the reply arrives.
        goods.remove(deletePosition);
        adapter.setCollectedList(goods);
        if (goods.size() > 0) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadmore(true);
            listview.setVisibility(View.VISIBLE);
            llMycollectEmpty.setVisibility(View.GONE);
        } else {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadmore(false);
            listview.setVisibility(View.GONE);
            llMycollectEmpty.setVisibility(View.VISIBLE);
        }
        ToastUtils.showShort(bean.getRetMsg());
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void initDate() {
        // Passes this as both the collect and the share listener, so adapter taps arrive in
        // onCollectClick and onShareClick.
        adapter = new CollectedGoodAdapter(getActivity(), goods, this, this);
        listview.setAdapter(adapter);
        initListeners();
        // Constant share-record parameters, set once because shareToApp sends the same map on
        // every share.
        shareParams.put("clientType", "2");
        shareParams.put("shareType", "1");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1. Offline, the wifi panel replaces the refresh layout
        // until tvWifi is tapped.
        if (MallUtils.isNetworkAvailable(getActivity())) {
            goods.clear();
            currentPage = 1;
            requestCollectedGoods();
        } else {
            llWifi.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }

    }

    private void requestCollectedGoods() {
        requestParams.put("currPage", String.valueOf(currentPage));
        requestParams.put("pageSize", String.valueOf(pageSize));
        // Same keys as the product list fragment, which sends type "0" instead of "1".
        requestParams.put("type", "1");
        ((CollectedGoodContract.CollectedGoodPresenter) presenter).loadCollectedGoods(requestParams);
    }

    private void initListeners() {
        // With auto load-more off, the next page is requested only when the user pulls up.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Capturing the layout here is what lets showCollectedGoods and getError end its
                // animations later.
                refreshLayer = refreshLayout;
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    currentPage = 1;
                    // The refresh animation is ended at once rather than on reply. The page-1
                    // reply calls finishRefresh again, which is harmless.
                    refreshLayer.finishRefresh();
                    goods.clear();
                    requestCollectedGoods();
                } else {
                    refreshLayer.finishRefresh();
                    llWifi.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }

            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshLayer = refreshLayout;
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    // The page is incremented before the request, and getError undoes this on
                    // failure.
                    currentPage = currentPage + 1;
                    requestCollectedGoods();
                } else {
                    refreshLayer.finishLoadmore();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the wifi panel: reloads page 1 and swaps the refresh layout back in.
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    currentPage = 1;
                    goods.clear();
                    requestCollectedGoods();
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });
    }

    public CollectedGoodContract.CollectedGoodPresenter createPresenter() {
        return new CollectionPresenter(this);
    }

    @Override
    public void onShareClick(View view) {
        if (MallUtils.isNetworkAvailable(getActivity())) {
            // The cast expects the adapter to have tagged the view with an Integer row position
            // into goods.
            sharePosition = (int) view.getTag();
            HashMap<String, String> params = new HashMap<>();
            params.put("boutiqueId", String.valueOf(goods.get(sharePosition).getGoodId()));
            // The good id is sent as boutiqueId with type "3". The reply arrives in
            // showCollectedSharePic.
            params.put("type", "3");
            ((CollectedGoodContract.CollectedGoodPresenter) presenter).loadGoodSharePic(params);
        } else {
            ToastUtils.showShort("网络连接超时");
        }

    }

    @Override
    public void onCollectClick(View view) {
        if (MallUtils.isNetworkAvailable(getActivity())) {
            deletePosition = (int) view.getTag();
            HashMap<String, String> params = new HashMap<>();
            params.put("goodId", String.valueOf(goods.get(deletePosition).getGoodId()));
            // operateType "0" is sent with the good id. On success, showCollectedCommon removes
            // deletePosition from the list.
            params.put("operateType", "0");
            ((CollectedGoodContract.CollectedGoodPresenter) presenter).setGoodCollected(params);
        } else {
            ToastUtils.showShort("网络连接超时");
        }


    }

    private void showShareDialog(Context context, String[] urls) {
        final Dialog dialog = new Dialog(context, R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dia_share2, null);
        ImageView shareClose = view.findViewById(R.id.iv_shareclose_dialog);
        ImageView shareWechat = view.findViewById(R.id.iv_sharewechat_dialog);
        ImageView shareQq = view.findViewById(R.id.iv_shareqq_dialog);
        ImageView shareDown = view.findViewById(R.id.iv_sharedown_dialog);
        Window window = dialog.getWindow();
        // Anchored to the bottom of the screen, full width and wrapping its content height.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(view);
        // Back press and outside taps do not close the dialog, so only its four buttons do. Each
        // button cancels the dialog after handling its action.
        dialog.setCancelable(false);

        shareClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        shareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the target app is missing, a toast is shown and the dialog still closes. The
                // type codes passed to shareToApp are 0 and 2 for the two apps and 1 for save
                // only.
                if (!MallUtils.isWeChatInstalled(context)) {
                    ToastUtils.showShort("您还没有安装微信");
                } else {
                    shareToApp(0, context, urls);
                }
                dialog.cancel();
            }
        });
        shareDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToApp(1, context, urls);
                dialog.cancel();
            }
        });
        shareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MallUtils.isQQInstalled(context)) {
                    ToastUtils.showShort("您还没有安装QQ");
                } else {
                    shareToApp(2, context, urls);
                }
                dialog.cancel();
            }
        });
        dialog.show();
    }

    private void shareToApp(final int type, final Context context, final String[] urls) {
        ((CollectedGoodContract.CollectedGoodPresenter) presenter).recordShare(shareParams);
        MallUtils.showLoadingDialog(context);
        // Network and file work runs off the main thread. The loading dialog is dismissed through
        // handler from here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                shareImageFiles.clear();
                try {
                    for (int i = 0; i < urls.length; i++) {
                        File mImageFile = saveImage(context, urls[i]);
                        // Failed downloads are skipped, so the intent can carry fewer images than
                        // there are urls.
                        if (mImageFile != null) {
                            shareImageFiles.add(mImageFile);
                        }
                    }
                    Intent shareIntent = new Intent();
                    if (type == 0) {
                        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                        shareIntent.setComponent(comp);
                    } else if (type == 1) {                //保存到相册
                        // Saving needs no intent because saveImage has already inserted each
                        // picture into the gallery, so this branch returns before building one.
                        if (shareImageFiles.size() > 0) {
                            handler.sendEmptyMessage(1);
                            ToastUtils.showShort("下载成功");
                        }
                        return;
                    } else {
                        ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                        shareIntent.setComponent(comp);
                    }
                    // ACTION_SEND_MULTIPLE with EXTRA_STREAM holding file URIs, sent to the fixed
                    // component chosen by type.
                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    shareIntent.setType("image/*");
                    ArrayList<Uri> imageUris = new ArrayList<>();
                    for (File f : shareImageFiles) {
                        Uri uri = Uri.fromFile(f);
                        imageUris.add(uri);
                    }
                    handler.sendEmptyMessage(1);
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                    context.startActivity(shareIntent);

                } catch (Exception e) {
                    // Any exception in the downloads or startActivity ends up here, and this
                    // message dismisses the loading dialog.
                    handler.sendEmptyMessage(1);
                    e.printStackTrace();
                }
            }
        }).start();

    }

    // Downloads the image into the external cache dir and registers it with the gallery; null if the download failed
    private final File saveImage(Context context, String url) {
        File imgFile = null;
        // The counter is incremented before the name is built, so the first call writes filePrefix
        // + "1.jpg".
        imageCounter++;
        FileOutputStream fos = null;
        Bitmap bitmap = null;
        boolean success = true;
        try {
            imgFile = new File(context.getExternalCacheDir(), filePrefix + imageCounter + ".jpg");
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            InputStream is = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            fos = new FileOutputStream(imgFile);
            // Bitmap.compress with PNG is lossless, so the quality argument of 100 has no effect
            // for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            // success only decides the return value; the gallery insert and scan below run either
            // way.
            success = false;
            e.printStackTrace();
        }
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), imgFile.getAbsolutePath(), filePrefix + imageCounter + ".jpg", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Asks the media scanner to index the file path so the picture appears in the gallery.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + imgFile.getAbsolutePath())));
        return success ? imgFile : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class inflated; onDestroyView unbinds
        // them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A no-argument Handler binds to the looper of the thread that creates it, here the main
     * thread. Worker-thread messages with what == 1 therefore cancel the loading dialog on the UI
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                MallUtils.cancelLoadingDialog();
            }
        }
    };
}

/*
 * Runs a tabbed category screen and an in-app update flow. Categories come from the presenter when
 * online, or from the copy cached in DataCache when offline. They feed a ViewPager with a tab
 * strip and a drop-down grid overlay, and picking a grid cell or changing page closes the overlay.
 * When online it also restores login state from CacheHelper into SealsApplication's static fields
 * and asks the presenter for a version check. A newer version opens an update dialog: a forced
 * update downloads the APK on a worker thread, which posts progress through progressHandler to the
 * progressBar and progressText fields the dialog set up, then starts the system installer.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.bean.callback.AboutBean;
import shop.xiaomaituan.mall.bean.callback.GetTypeBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.cache.DataCache;
import shop.xiaomaituan.mall.contract.TypeInfoContract;
import shop.xiaomaituan.mall.presenter.TaobaoTabPresenter;
import shop.xiaomaituan.mall.ui.activity.SearchActivity;
import shop.xiaomaituan.mall.ui.adapter.SealsTypePagerAdapter;
import shop.xiaomaituan.mall.ui.adapter.SealsTypeAdapter;
import shop.xiaomaituan.mall.update.UpdateConfig;
import shop.xiaomaituan.mall.update.UpdateManager;
import shop.xiaomaituan.mall.utils.AnimationUtils;
import shop.xiaomaituan.mall.utils.CacheHelper;
import shop.xiaomaituan.mall.utils.MallUtils;
import shop.xiaomaituan.mall.view.GridViewForScrollView;
import shop.xiaomaituan.mall.view.PagerSlidingTabStrip;

/**
 * 首页淘宝fragment
 *
 */

public class SealsTbFragment extends BaseFragment<TypeInfoContract.TypeInfoPresenter> implements TypeInfoContract.TypeInfoView {

    @BindView(R.id.ll_seals_search)
    LinearLayout llSealsSearch;
    @BindView(R.id.tv_seals_search)
    TextView tvSealsSearch;
    @BindView(R.id.pbf_seals_kind)
    PagerSlidingTabStrip indicator;
    @BindView(R.id.ll_seals_allkinds)
    LinearLayout llSealsAllkinds;
    @BindView(R.id.ll_seals_kinds)
    LinearLayout ll_mark;
    @BindView(R.id.vp_seals)
    ViewPager vpSeals;
    @BindView(R.id.gv_show_type)
    GridViewForScrollView gvShowType;
    @BindView(R.id.view_show_type)
    View viewShowType;
    @BindView(R.id.ll_show_type)
    LinearLayout llShowType;
    private SealsTypePagerAdapter pagerAdapter;
    private SealsTypeAdapter gridAdapter;
    /**
     * Pager data: index 0 is a local "精选" entry with only its name set, followed by the server
     * categories, so pager position p is typeList.get(p).
     */
    private List<GetTypeBean.TypeListBean> typeList = new ArrayList<>();
    /**
     * Holds only the server categories, without "精选". Grid cell p therefore matches pager page p +
     * 1.
     */
    private List<GetTypeBean.TypeListBean> gridTypeList = new ArrayList<>();
    private String[] typeNames;
    /**
     * Set true before the grid is shown, and set back to false only when the hide animation ends.
     */
    private boolean typeListVisible = false;
    private DataCache dataCache;
    /**
     * Keeps just the boolean login flag under the key "isLogin". loginCache holds the saved
     * UserLoginBean and UserInfoBean objects.
     */
    private CacheHelper loginPrefs;
    private CacheHelper loginCache;
    Unbinder unbinder;
    /**
     * Null until showVersionCheck builds the update dialog. progressHandler writes to these two
     * views, so progress messages depend on the dialog existing first.
     */
    ProgressBar progressBar;
    TextView progressText;

    @Override
    public TypeInfoContract.TypeInfoPresenter setPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_tb_seals;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come first, because the offline branch below already uses vpSeals and
        // indicator.
        unbinder = ButterKnife.bind(this, view);
        loginPrefs = new CacheHelper(getActivity(), "isLogin");
        loginCache = new CacheHelper(getActivity(), "Login");
        // Restores the flag that onSaveInstanceState wrote when the fragment is recreated.
        if (savedInstanceState != null) {
            SealsApplication.isLogin = savedInstanceState.getBoolean("isLogin");
        }
        //初始化缓存工具
        dataCache = DataCache.get(getActivity());
        if (MallUtils.isNetworkAvailable(getActivity())) {
            // Online path: the pager is not built here. It is built in showTypeInfo when the
            // presenter returns, and only this path restores login state.
            presenter.loadTaobaoTypes(-1);
            //传递（服务器更新）
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("osType", "2");
            params.put("currentVersion", String.valueOf(MallUtils.getVersionCode(getActivity())));
            presenter.checkVersion(params);
            //恢复登陆状态
            restoreLoginState();
        } else {
            // Reads the bean that showTypeInfo cached under "GetTypeBeanTb". If nothing was ever
            // cached, the pager shows only the "精选" tab.
            GetTypeBean getTypeBean = (GetTypeBean) dataCache.getAsObject("GetTypeBeanTb");
            GetTypeBean.TypeListBean typeListBean = new GetTypeBean.TypeListBean();
            typeListBean.setTypeName("精选");
            typeList.add(typeListBean);
            if (getTypeBean != null) {
                typeList.addAll(getTypeBean.getTypeList());
                gridTypeList.addAll(getTypeBean.getTypeList());
            }
            // 无网络时用缓存的类型显示 Tab
            typeNames = new String[typeList.size()];
            for (int i = 0; i < typeList.size(); i++) {
                typeNames[i] = typeList.get(i).getTypeName();
            }
            pagerAdapter = new SealsTypePagerAdapter(getChildFragmentManager(), getActivity(), typeList, typeNames, true);
            vpSeals.setAdapter(pagerAdapter);
            indicator.setViewPager(vpSeals);
            styleIndicator();
        }
        return view;
    }

    public TypeInfoContract.TypeInfoPresenter createPresenter() {
        return new TaobaoTabPresenter(this);
    }

    public static SealsTbFragment newInstance() {
        return new SealsTbFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MainActivity) context).setOnTabResetListener(new MainActivity.OnTabResetListener2() {
            @Override
            public void onTabReset() {
                // 重置 VP的位置
                vpSeals.setCurrentItem(0);

                hideTypeGrid();
                // 重置列表fragment 到顶位置
                SealsSelectTbFragment.scrollToTop();
            }
        });
    }

    //显示分类GridView
    private void showTypeGrid() {
        // 1. 动画
        // 2. llShowType 背景变色
        llShowType.setBackgroundColor(Color.parseColor("#7f000000"));
        // The caller must already have made llShowType visible and set typeListVisible.
        // AnimationUtils' show animation is combined with a 200 ms fade from 0.1 to 1.0, and
        // setAnimation attaches it to the grid.
        AnimationSet animationSet = new AnimationSet(true);
        Animation showAnimation = AnimationUtils.showAnimation();
        animationSet.addAnimation(showAnimation);
        AlphaAnimation aa = new AlphaAnimation(0.1f, 1.0f);
        aa.setDuration(200);
        animationSet.addAnimation(aa);
        gvShowType.setAnimation(animationSet);
    }

    //隐藏分类
    private void hideTypeGrid() {
        // 1. 动画
        // 2. llShowType 背景变色
        llShowType.setBackgroundColor(Color.parseColor("#00000000"));
        // Mirrors showTypeGrid with a 200 ms fade from 1.0 to 0.0. The container is removed only
        // in the listener once the animation finishes.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(AnimationUtils.hideAnimation());
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
        aa.setDuration(200);
        animationSet.addAnimation(aa);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The flag changes only here, so a toggle click during the fade still sees the
                // grid as open and calls hideTypeGrid again.
                typeListVisible = false;
                llShowType.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        gvShowType.setAnimation(animationSet);
    }

    @Override
    public void initDate() {
        //搜索
        tvSealsSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        //分类
        llSealsAllkinds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the overlay if it is closed, otherwise hides it.
                if (!typeListVisible) {
                    llShowType.setVisibility(View.VISIBLE);
                    typeListVisible = true;
                    showTypeGrid();
                } else {
                    hideTypeGrid();
                }
            }
        });
        //分类内部
        gvShowType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Adds 1 to skip the "精选" page, which is not in the grid. For example, grid cell 2
                // selects pager page 3.
                vpSeals.setCurrentItem(position + 1);
                hideTypeGrid();
            }
        });

        //蒙布
        viewShowType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideTypeGrid();
            }
        });

        // Every page change closes the overlay, including one made by a grid tap or by a tab
        // reset.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                hideTypeGrid();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The adapter wraps the same gridTypeList instance that the offline branch and
        // showTypeInfo fill.
        gridAdapter = new SealsTypeAdapter(getActivity(), gridTypeList);
        gvShowType.setAdapter(gridAdapter);

    }

    @Override
    public void showTypeInfo(GetTypeBean getTypeBean) {
        //缓存到本地
        dataCache.put("GetTypeBeanTb", getTypeBean);
        //这里给通过特定条件进行条件数据转换（要加上一个精选类别）
        GetTypeBean.TypeListBean typeListBean = new GetTypeBean.TypeListBean();
        // Prepends the "精選" page in the same way as the offline branch, keeping the position
        // mapping identical on both paths.
        typeListBean.setTypeName("精选");
        typeList.add(typeListBean);
        typeList.addAll(getTypeBean.getTypeList());
        //数据转换（给关于分类展开）
        gridTypeList.addAll(getTypeBean.getTypeList());
        gridAdapter.setTypes(gridTypeList);

        typeNames = new String[typeList.size()];
        for (int i = 0; i < typeList.size(); i++) {
            typeNames[i] = typeList.get(i).getTypeName();
        }

        // The pager adapter is created once. Later calls reuse it and only reattach it to the
        // ViewPager.
        if (pagerAdapter == null) {
            pagerAdapter = new SealsTypePagerAdapter(getChildFragmentManager(), getActivity(), typeList, typeNames, true);
        }

        vpSeals.setAdapter(pagerAdapter);
        // 指示器颜色，放大值
        indicator.setViewPager(vpSeals);
        styleIndicator();
    }

    /**
     * Selected tab: opaque white text at 18 sp. Other tabs: white with CC alpha at 16 sp. Both
     * sizes are converted to pixels.
     */
    private void styleIndicator() {
        indicator.setTextColorSelected(Color.parseColor("#FFFFFF"));
        indicator.setTextColor(Color.parseColor("#CCFFFFFF"));
        indicator.setTextSize(ConvertUtils.sp2px(16));
        indicator.setTextSizeSelected(ConvertUtils.sp2px(18));

    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void showVersionCheck(final AboutBean aboutbean) {
        // 在Android6.0及以上的手机 需要动态获取sd写入权限权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android 6.0 and above, storage permissions are requested with request code 123 on
            // every call, before the version is compared and whether or not an update exists.
            String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS};
            ActivityCompat.requestPermissions(getActivity(), permissions, 123);
        }
        // The dialog is built only when the server's version code is greater than the installed
        // one. Otherwise this method does nothing more.
        if (MallUtils.getVersionCode(getActivity()) < aboutbean.getVersionCode()) {
            SealsApplication.updateDialogShowing = true;
            final String newVersion = aboutbean.getVerUrl();
            final String description = aboutbean.getVerUpdateContent();
            // Only the exact string "1" marks a forced update.
            final boolean isForced = aboutbean.getIsForced().equals("1");
            LinearLayout mDiaLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dia_updata, null);
            TextView tvTitle = (TextView) mDiaLayout.findViewById(R.id.tv_updata_title);
            final TextView tvUpdata = (TextView) mDiaLayout.findViewById(R.id.tv_updata_updata);
            ImageView ivClose = (ImageView) mDiaLayout.findViewById(R.id.tv_updata_close);
            final LinearLayout llPb = (LinearLayout) mDiaLayout.findViewById(R.id.ll_updata_pb);
            progressBar = (ProgressBar) mDiaLayout.findViewById(R.id.pb_updata);
            progressText = (TextView) mDiaLayout.findViewById(R.id.tv_updata_loading);
            //首先设置滚动
            tvTitle.setMovementMethod(ScrollingMovementMethod.getInstance());
            // Turns literal backslash-n sequences in the server text into real line breaks.
            tvTitle.setText(description.replace("\\n", "\n"));
            tvTitle.setLineSpacing(ConvertUtils.dp2px(5f), 1.0f);

            // A forced update hides the close button. Combined with setCancelable(false), the
            // dialog then cannot be dismissed.
            if (isForced) {
                ivClose.setVisibility(View.GONE);
            } else {
                ivClose.setVisibility(View.VISIBLE);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(mDiaLayout);
            //添加取消点击
            builder.setCancelable(false);
            // The dialog is not shown directly here. It is stored in SealsApplication.updateDialog
            // and then SealsApplication.showPendingDialogs is called.
            SealsApplication.updateDialog = builder.create();
            //去点背景边框的padding值
            SealsApplication.updateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            SealsApplication.showPendingDialogs();
            //设置监听
            tvUpdata.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //2，3，4表示Download在对应情况下的状态异常
                    if (!isDownloadManagerEnabled()) {
                        openDownloadSettings();
                    } else if (isForced) {
                        llPb.setVisibility(View.VISIBLE);
                        tvUpdata.setVisibility(View.GONE);
                        // 设置 进度条的最大值为100
                        progressBar.setMax(100);
                        // HttpURLConnection work is kept off the main thread. Progress goes back
                        // to the main thread through progressHandler.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    //开始下载安装包
                                    File file = downloadApk(newVersion, "" + getContext().getString(R.string.app_name));
                                    //下载完成后等待一秒再安装
                                    this.sleep(1000);
                                    // 安装apk文件
                                    installApk(getActivity(), file);
                                } catch (Exception e) {
                                    // Any failure in download, sleep or install ends here, and
                                    // UpdateManager.offerAgain receives the button and the
                                    // progress row.
                                    UpdateManager.offerAgain(tvUpdata, llPb);
                                }
                            }
                        }.start();
                    } else {
                        UpdateManager.download(getActivity(), newVersion, description, "" + getContext().getString(R.string.app_name));
                        SealsApplication.updateDialog.cancel();
                        SealsApplication.updateDialog = null;
                        SealsApplication.showPendingDialogs();
                    }
                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the stored dialog and its showing flag, then lets SealsApplication
                    // show whatever dialogs are waiting.
                    SealsApplication.updateDialog.cancel();
                    SealsApplication.updateDialogShowing = false;
                    SealsApplication.updateDialog = null;
                    SealsApplication.showPendingDialogs();
                }
            });
        }
    }

    @SuppressLint("HandlerLeak")
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                progressBar.setProgress(msg.arg1);
                progressText.setText(msg.arg1 + "%");
            }
        }
    };

    /**
     * Needs mounted external storage, otherwise it throws IOException. The file goes to
     * UpdateConfig.DOWNLOAD_PATH plus apkName plus ".apk", and missing parent folders are created
     * first. The connect timeout is 5 seconds.
     */
    private File downloadApk(String newVersion, String apkName) throws Exception {
        // 判断sd卡是否存在
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            HttpURLConnection conn = (HttpURLConnection) new URL(newVersion).openConnection();
            conn.setConnectTimeout(5 * 1000);
            InputStream is = conn.getInputStream();
            String path = UpdateConfig.DOWNLOAD_PATH + apkName + ".apk";
            File file = new File(path);
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            // Reads 1024 bytes at a time and posts one progress message for each chunk written.
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                // Multiplying by 100L keeps the product in long so it cannot overflow int. For
                // example, 512000 of 1024000 bytes gives 51200000 / 1024000 = 50.
                int progress = (int) ((total * 100L) / conn.getContentLength());
                Message msg = progressHandler.obtainMessage();
                msg.arg1 = progress;
                msg.what = 0;
                progressHandler.sendMessage(msg);

            }
            fos.close();
            bis.close();
            is.close();
            return file;
        }else{
            throw new IOException("未发现有SD卡");
        }
    }

    private void installApk(Context context, File apkFile) {
        try {
            // 跳转系统安装页面
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri contentUri = FileProvider.getUriForFile(context, "shop.xiaomaituan.mall", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Download管理状态异常时，跳转到设置界面
     * 异常状态2、3、4
     */
    private void openDownloadSettings() {
        // Opens the app-details settings screen of the download provider package. It is started
        // only if some activity can resolve it, which avoids ActivityNotFoundException.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + "com.android.providers.downloads"));
        if (canHandleIntent(intent)) {
            startActivity(intent);
        }
    }

    private boolean canHandleIntent(Intent intent) {
        PackageManager pckManager = getActivity().getPackageManager();
        List<ResolveInfo> rInfo = pckManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // True when at least one activity matches with MATCH_DEFAULT_ONLY.
        return rInfo.size() > 0;
    }

    /**
     * 该方法针对Download软件被禁用这个异常处理
     */
    private boolean isDownloadManagerEnabled() {
        // Returns false for any of the three disabled states, and also when the lookup throws, for
        // example when the package is absent. Default and enabled states return true.
        final String packageName = "com.android.providers.downloads";
        int state;
        try {
            state = getActivity().getPackageManager().getApplicationEnabledSetting(packageName);
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void restoreLoginState() {
        // Does nothing unless the saved flag is true. If the flag is true but no UserLoginBean is
        // stored, the session is reset to logged out.
        boolean isLogin = (boolean) loginPrefs.get("isLogin", false);
        if (isLogin) {
            //恢复
            UserLoginBean userLoginBean = (UserLoginBean) loginCache.readObject("UserLoginBean", "UserLoginBean");
            UserInfoBean userInfoBean = (UserInfoBean) loginCache.readObject("UserInfoBean", "UserInfoBean");
            if (userLoginBean != null) {
                SealsApplication.isLogin = true;
                SealsApplication.token = (String) userLoginBean.getToken();
                SealsApplication.leaguer = (int) userLoginBean.getLeaguer();
                try {
                    // Prefers the custom invite code when present. If userInfoBean is null, the
                    // exception is caught and inviteCode keeps its previous value.
                    if (userInfoBean.getCustomizeInviteCode() == null) {
                        SealsApplication.inviteCode = (String) userInfoBean.getInviteCode();
                    } else {
                        SealsApplication.inviteCode = (String) userInfoBean.getCustomizeInviteCode();
                    }
                } catch (Exception e) {
                    Log.e("CGG", "吃掉，一般是直接打包造成getCustomizeInviteCode为null");
                }

                SealsApplication.memberId = "" + userLoginBean.getMemberId();
                SealsApplication.setPhone(userLoginBean.getPhone());
            } else {
                SealsApplication.isLogin = false;
                SealsApplication.token = "";
                SealsApplication.leaguer = 0;
                SealsApplication.clearLoginInfo();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Saves the current login flag so that restoreLoginState on the next launch can read it.
        loginPrefs.put("isLogin", SealsApplication.isLogin);
        super.onDestroy();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        //保存登录状态，页面重建时恢复
        outState.putBoolean("isLogin", SealsApplication.isLogin);
        super.onSaveInstanceState(outState);
    }
}

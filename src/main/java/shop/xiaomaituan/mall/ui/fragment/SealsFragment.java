/*
 * Shows the mall's category tabs: a ViewPager whose first page is a local "精选" entry followed by
 * the server's category list, a tab strip bound to that pager, and a pop-up grid of the same
 * categories that moves the pager when an item is picked. On creation it either asks the presenter
 * for the types and restores the saved login, when the network is up, or builds the tabs at once
 * from the last cached GetTypeBean. The presenter calls back into showTypeItems and
 * showAboutDetail. showAboutDetail compares version codes and may open an update dialog that
 * either hands off to UpdateManager or, for a forced update, downloads the APK on a background
 * thread, reports progress through progressHandler, checks the archive's signature and starts the
 * installer. The grid panel's open state lives in typeListShown, which is set when the panel opens
 * and cleared only when the hide animation ends.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.AboutBean;
import shop.xiaomaituan.mall.bean.callback.GetTypeBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.cache.DataCache;
import shop.xiaomaituan.mall.contract.AboutTypeContract;
import shop.xiaomaituan.mall.presenter.PddTabPresenter;
import shop.xiaomaituan.mall.ui.activity.SearchActivity;
import shop.xiaomaituan.mall.ui.adapter.FlaggedTypePagerAdapter;
import shop.xiaomaituan.mall.ui.adapter.SealsTypeAdapter;
import shop.xiaomaituan.mall.update.UpdateConfig;
import shop.xiaomaituan.mall.update.UpdateManager;
import shop.xiaomaituan.mall.utils.AnimationUtils;
import shop.xiaomaituan.mall.utils.CacheHelper;
import shop.xiaomaituan.mall.utils.MallUtils;
import shop.xiaomaituan.mall.view.GridViewForScrollView;
import shop.xiaomaituan.mall.view.PagerSlidingTabStrip;

/**
 * View side of AboutTypeContract; setPresenter supplies the presenter, and onCreateView casts the
 * inherited presenter field back to the contract type before calling it.
 */
public class SealsFragment extends BaseFragment implements
        AboutTypeContract.AboutTypeView {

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

    /**
     * Begins with the local "精选" entry ahead of the server types, so it is one longer than
     * gridTypes; that offset is why a grid click at position p selects pager page p + 1.
     */
    private List<GetTypeBean.TypeListBean> pagerTypes = new ArrayList<>();
    /**
     * Holds only the server types; gridAdapter is built on this same list.
     */
    private List<GetTypeBean.TypeListBean> gridTypes = new ArrayList<>();
    /**
     * Tab titles parallel to pagerTypes, rebuilt each time that list is filled.
     */
    private String[] typeNames;

    private FlaggedTypePagerAdapter pagerAdapter;
    private SealsTypeAdapter gridAdapter;

    /**
     * Keeps the last GetTypeBean under the key "GetTypeBean" so that a start without network can
     * still build tabs.
     */
    private DataCache dataCache;
    /**
     * True from the moment the panel opens until the hide animation's end callback; until then a
     * tap on the toggle runs hideTypePanel again instead of showing.
     */
    private boolean typeListShown = false;

    /**
     * Released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fra_seals;
    }

    /**
     * PddTabPresenter receives this fragment as the view it reports back to.
     */
    public AboutTypeContract.AboutTypePresenter createPresenter() {
        return new PddTabPresenter(this);
    }

    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    public static SealsFragment newInstance() {
        return new SealsFragment();
    }

    /**
     * loginPrefs is the "isLogin" store holding the login flag; userCache is the "Login" store
     * holding the serialized user beans.
     */
    CacheHelper loginPrefs;
    CacheHelper userCache;

    /**
     * 初始化界面
     *
     * @param savedInstanceState
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife needs the inflated view to fill the @BindView fields, and everything below
        // uses them.
        unbinder = ButterKnife.bind(this, view);

        // Both stores must exist before restoreLoginState and onDestroy read or write them.
        loginPrefs = new CacheHelper(getActivity(), "isLogin");
        userCache = new CacheHelper(getActivity(), "Login");

        // After recreation the global login flag is first taken from the saved state, before
        // restoreLoginState consults the stored preferences.
        if (savedInstanceState != null) {
            SealsApplication.isLogin = savedInstanceState
                    .getBoolean("isLogin");
        }
        dataCache = DataCache.get(getActivity());

        // Online, tabs appear later, when the presenter calls showTypeItems; offline, they are
        // built right here from the cache.
        if (MallUtils.isNetworkAvailable(getActivity())) {
            ((AboutTypeContract.AboutTypePresenter) presenter)
                    .loadAboutType(-1);
            HashMap<String, String> params = new HashMap<>();
            params.put("osType", "2");
            params.put("currentVersion",
                    String.valueOf(MallUtils
                            .getVersionCode(getActivity())));
            // 恢复登陆状态
            restoreLoginState();
        } else {
            // Returns null when nothing has been cached yet; then only the "精选" tab is shown.
            GetTypeBean getTypeBean = (GetTypeBean) dataCache
                    .getAsObject("GetTypeBean");
            GetTypeBean.TypeListBean typeListBean = new GetTypeBean.TypeListBean();
            typeListBean.setTypeName("精选");
            pagerTypes.add(typeListBean);

            if (getTypeBean != null) {
                pagerTypes.addAll(getTypeBean.getTypeList());
                gridTypes.addAll(getTypeBean.getTypeList());
            }
            // 无网络时用缓存的类型显示 Tab
            typeNames = new String[pagerTypes.size()];
            // Example: a cached list of three types gives four titles, with "精选" at index 0.
            for (int i = 0; i < pagerTypes.size(); i++) {
                typeNames[i] = pagerTypes.get(i).getTypeName();
            }
            pagerAdapter = new FlaggedTypePagerAdapter(getChildFragmentManager(), getActivity(), pagerTypes, typeNames, false);
            // The strip is bound after the adapter is set so that it has pages to show, and styled
            // only once bound.
            vpSeals.setAdapter(pagerAdapter);
            indicator.setViewPager(vpSeals);
            styleTabStrip();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void initDate() {
        tvSealsSearch.setOnClickListener(new View.OnClickListener() { // 搜索框占位，实则为TextView
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),
                        SearchActivity.class);
                // The string "2" is passed as-is under the key "type".
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });

        llSealsAllkinds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is made visible before the show animation so the grid is drawn while
                // it plays; the hide path sets GONE only after its animation ends.
                if (!typeListShown) { // 控制型列表的显示隐藏
                    llShowType.setVisibility(View.VISIBLE);
                    typeListShown = true;
                    showTypePanel();
                } else {
                    hideTypePanel();
                }
            }
        });

        gvShowType.setOnItemClickListener(new AdapterView.OnItemClickListener() { // 在GridView中选择类型
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Example: grid item 0 selects pager page 1, because page 0 is "精选".
                vpSeals.setCurrentItem(position + 1);
                hideTypePanel();
            }
        });

        viewShowType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTypePanel();
            }
        });

        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() { // 防止在滑动ViewPager时，GridView显示
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any page change closes the panel, whether it came from a swipe, a tab tap or a
                // grid pick.
                hideTypePanel();
            }

        });

        // The adapter is given gridTypes itself, so later additions to that list are what it
        // shows.
        gridAdapter = new SealsTypeAdapter(getActivity(), gridTypes);
        gvShowType.setAdapter(gridAdapter);
    }

    /**
     * 显示型列表
     */
    private void showTypePanel() {
        llShowType.setBackgroundColor(Color.parseColor("#7f000000")); // 半透明

        // AnimationSet(true) makes both children share the set's interpolator; the 200 ms fade
        // from 0.1 to 1 runs alongside AnimationUtils.showAnimation.
        AnimationSet animationSet = new AnimationSet(true);

        animationSet.addAnimation(AnimationUtils.showAnimation());
        Animation alpha = new AlphaAnimation(0.1f, 1.0f);
        alpha.setDuration(200);
        animationSet.addAnimation(alpha);
        // setAnimation only attaches the set; it plays when the grid next draws, which the
        // visibility change has just caused.
        gvShowType.setAnimation(animationSet);
    }

    /**
     * 隐藏型列表
     */
    private void hideTypePanel() {
        // The dim background is cleared at once, while the grid itself still fades; the container
        // stays VISIBLE until onAnimationEnd.
        llShowType.setBackgroundColor(Color.parseColor("#00000000")); // 透明

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(AnimationUtils.hideAnimation());
        Animation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(200);
        animationSet.addAnimation(alpha);
        animationSet.setAnimationListener(new Animation.AnimationListener() { // 动画扩展，在动画结束后发生隐藏

            @Override
            public void onAnimationEnd(Animation animation) {
                // The only place where the flag is cleared and the panel truly hidden.
                typeListShown = false;
                llShowType.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

        });
        gvShowType.setAnimation(animationSet);
    }

    /**
     * Casts the host to MainActivity and selects its tab at index 1.
     */
    private void switchToTab() {
        ((MainActivity) getActivity()).selectTab(1);
    }

    /**
     * 在首位加入精选Tab，并设置类型数据
     */
    @Override
    public void showTypeItems(GetTypeBean getTypeBean) {

        // Cached first, so the next start without network can build the same tabs.
        dataCache.put("GetTypeBean", getTypeBean);

        // A fresh "精选" entry is put at the head so pager page 0 is the featured page.
        GetTypeBean.TypeListBean featured = new GetTypeBean.TypeListBean();
        featured.setTypeName("精选");
        pagerTypes.add(featured);
        pagerTypes.addAll(getTypeBean.getTypeList());

        gridTypes.addAll(getTypeBean.getTypeList());
        gridAdapter.setTypes(gridTypes);

        // Example: five server types give six pages and six titles, with typeNames[0] equal to
        // "精选".
        int count = pagerTypes.size();
        typeNames = new String[pagerTypes.size()];
        for (int i = 0; i < count; i++) {
            typeNames[i] = pagerTypes.get(i).getTypeName();
        }

        // Created only once; on a later call the existing adapter, built on the same pagerTypes
        // list, is attached again.
        if (pagerAdapter == null) {
            pagerAdapter = new FlaggedTypePagerAdapter(
                    getChildFragmentManager(), getActivity(), pagerTypes,
                    typeNames, false); // 将pagerTypes传递给适配器
        }
        vpSeals.setAdapter(pagerAdapter);
        indicator.setViewPager(vpSeals);
        styleTabStrip();
    }

    // /////////////////////////////TabSrtip类型格式设置//////////////////////////////

    /**
     * tabStrip类型格式设置
     */
    private void styleTabStrip() {
        // ConvertUtils.sp2px turns 16 and 18 sp into pixels for this display, so the selected tab
        // is drawn 2 sp larger than the others.
        indicator.setTextColorSelected(Color.parseColor("#FFFFFF")); // 设置选中Tab文字颜色
        indicator.setTextColor(Color.parseColor("#CCFFFFFF")); // 设置Tab文字颜色
        indicator.setTextSize(ConvertUtils.sp2px(16)); // 设置Tab文字大小
        indicator.setTextSizeSelected(ConvertUtils.sp2px(18));// 设置选中Tab文字大小
    }

    // ////////////////////////////版本更新////////////////////////////////////

    ProgressBar progressBar;
    TextView progressText;


    /**
     * 为升级准备显示的数据
     */
    @Override
    public void showAboutDetail(final AboutBean aboutbean) {

        // On API 23 and above storage access is asked for with request code 123; this call does
        // not wait for the user's answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] PERMISSIONS_STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
            android.support.v4.app.ActivityCompat.requestPermissions(getActivity(),
                    PERMISSIONS_STORAGE, 123);
        }

        int versionCode = MallUtils.getVersionCode(getActivity());
        int serverCode = aboutbean.getVersionCode();
        // The dialog appears only when the server's code is strictly higher; example: local 12 and
        // server 13 opens it, while equal codes do nothing.
        if (versionCode < serverCode) {    // 若当前版本小于服务器版本
            // Stays set while the dialog is up; the close button clears it.
            SealsApplication.updateDialogShowing = true;          // 存在新版本

            final String apkUrl = aboutbean.getVerUrl();
            final String updateContent = aboutbean.getVerUpdateContent(); // 升级内容
            // Forced only when getIsForced is exactly "1"; any other value means optional.
            final boolean isForce = aboutbean.getIsForced().equals("1");  // 是否强制升级

            LinearLayout llUpdateContent = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dia_updata, null); // 获取自定义布局
            TextView tvUpdataTitle = (TextView) llUpdateContent
                    .findViewById(R.id.tv_updata_title); // 更新内容
            final TextView tvUpdataUpdata = (TextView) llUpdateContent
                    .findViewById(R.id.tv_updata_updata); // 立即更新
            final ImageView tvUpdataClose = (ImageView) llUpdateContent
                    .findViewById(R.id.tv_updata_close); // 关闭按钮布局
            final LinearLayout llUpdataPb = (LinearLayout) llUpdateContent
                    .findViewById(R.id.ll_updata_pb); // 进度条
            progressBar = (ProgressBar) llUpdateContent
                    .findViewById(R.id.pb_updata);
            progressText = (TextView) llUpdateContent
                    .findViewById(R.id.tv_updata_loading);
            tvUpdataTitle
                    .setMovementMethod(ScrollingMovementMethod.getInstance()); // TextView可滚动
            // The server text carries literal backslash-n pairs, which are turned into real line
            // breaks here.
            tvUpdataTitle.setText(updateContent.replace("\\n", "\n")); // 更新内容
            tvUpdataTitle.setLineSpacing(ConvertUtils.dp2px(5), 1); // 行间距

            if (isForce) {
                tvUpdataClose.setVisibility(View.GONE); // 强制升级隐藏关闭按钮
            } else {
                tvUpdataClose.setVisibility(View.VISIBLE);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(llUpdateContent);
            // Back and outside taps cannot dismiss it; it closes only through the close button or
            // a non-forced download.
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent); // 将最外层边框设置为透明
            dialog.show();

            tvUpdataUpdata.setOnClickListener(new View.OnClickListener() { // 立即更新
                @Override
                public void onClick(View v) {
                    // If the system download provider is disabled, its settings screen is opened
                    // and the click ends there, for forced and optional updates alike.
                    if (!isDownloadEnabled()) {
                        openDownloadSettings();
                        return ;
                    }

                    if (!isForce) {   // 若非强制更新
                        // Optional update: UpdateManager takes over the download and the dialog
                        // closes at once.
                        UpdateManager.download(getActivity(), apkUrl, updateContent, "" + getContext().getString(R.string.app_name));
                        dialog.cancel();
                    } else {          // 若强制更新

                        // Forced update: the dialog stays open and the button is swapped for the
                        // progress row.
                        llUpdataPb.setVisibility(View.VISIBLE);
                        tvUpdataUpdata.setVisibility(View.GONE);
                        progressBar.setMax(100);
                        // Network and file work run off the main thread; progress reaches the UI
                        // only through progressHandler.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    File file = downloadApk(apkUrl, "" + getContext().getString(R.string.app_name));
                                    // Waits one second after the download finishes before the
                                    // install starts.
                                    sleep(1000);
                                    installApk(getActivity(), file);
                                } catch (Exception e) {
                                    // Reached on any exception from the download, the pause or the
                                    // install; a signature mismatch does not throw, so it does not
                                    // come here.
                                    UpdateManager.offerAgain(tvUpdataUpdata, llUpdataPb);
                                }
                            }
                        }.start();
                    }
                }
            });
            tvUpdataClose.setOnClickListener(new View.OnClickListener() { // 取消升级

                @Override
                public void onClick(View v) {
                    // Only optional updates show this button, so only they can be dismissed.
                    dialog.cancel();
                    SealsApplication.updateDialogShowing = false;
                }
            });
        }
    }

    /**
     * Needs external storage mounted, else throws; writes to UpdateConfig.DOWNLOAD_PATH plus name
     * plus ".apk", creates missing parent folders and overwrites any file already there. Only a 5
     * s connect timeout is set.
     */
    private File downloadApk(String downloadUrl, String name) throws Exception {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            throw new IOException("未发现有SD卡");
        }
        URL url = new URL(downloadUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(5000);
        InputStream is = conn.getInputStream();
        String str = UpdateConfig.DOWNLOAD_PATH + name + ".apk";
        File file = new File(str);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        BufferedInputStream bis = new BufferedInputStream(is);
        // Reads in 1 KB chunks and posts a percentage after each chunk.
        byte[] bytes = new byte[1024];
        int count;
        int number = 0;
        while ((count = bis.read(bytes)) != -1) {
            fileOutputStream.write(bytes, 0, count);
            number += count;
            // Integer percentage of bytes so far over the content length; example: 512000 of
            // 2048000 bytes gives 25.
            int result = number * 100 / conn.getContentLength();
            // progressHandler was created on the fragment's construction thread, so these messages
            // are handled there and not on the download thread.
            Message msg = progressHandler.obtainMessage();
            msg.arg1 = result;
            msg.what = 0;
            progressHandler.sendMessage(msg);
        }
        fileOutputStream.close();
        bis.close();
        is.close();
        return file;
    }

    /**
     * The signature check comes first; on a mismatch the file is deleted and the method returns
     * without installing or throwing.
     */
    private void installApk(Context context, File file) {
        if (!hasMatchingSignature(context, file)) {
            file.delete();
            return;
        }
        Uri payloadUri = UpdateManager.installUri(context, file);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setDataAndType(payloadUri,
                "application/vnd.android.package-archive");
        // NEW_TASK lets the install screen start from a plain Context, and the read grant lets the
        // installer open the URI from UpdateManager.installUri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * True only when the archive parses, carries at least one signature, has this app's package
     * name and its signature array equals the installed one element by element; if this app's own
     * info cannot be found the result is false.
     */
    private boolean hasMatchingSignature(Context context, File file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(),
                PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Messages with what 0 carry a percentage in arg1, shown on both the bar and the label.
     */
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
     * Opens the system app details screen for the download provider, but only if some activity can
     * handle that intent.
     */
    private void openDownloadSettings() {
        String packageName =  "com.android.providers.downloads";
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + packageName));
        if (canHandleIntent(intent)) {
            startActivity(intent);
        }
    }

    private boolean canHandleIntent(Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities that accept implicit intents.
        return getActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * Any disabled state gives false, and so does any exception, such as the package not being
     * present; the default and enabled states give true.
     */
    private boolean isDownloadEnabled() {
        try {
            int state = getActivity().getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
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

    @Override
    public void showTypeSummary(GetTypeBean getTypeBean) {
    }

    /**
     * 恢复登陆状态
     */
    private void restoreLoginState() {
        // Runs only when the stored flag is true; otherwise the globals are left as they are.
        if ((Boolean) loginPrefs.get("isLogin", false)) {
            UserLoginBean userBean = (UserLoginBean) userCache
                    .readObject("UserLoginBean", "UserLoginBean"); // 获取登陆用户数据的UserLoginBean数据
            UserInfoBean userInfoBean = (UserInfoBean) userCache
                    .readObject("UserInfoBean", "UserInfoBean");
            if (userBean != null) {
                SealsApplication.isLogin = true;
                SealsApplication.token = (userBean.getToken());
                SealsApplication.leaguer = (userBean.getLeaguer());
                try {
                    // A custom invite code wins over the generated one; if userInfoBean is null
                    // the exception is logged and inviteCode is left unchanged while the rest
                    // still runs.
                    if (userInfoBean.getCustomizeInviteCode()==null) {
                        SealsApplication.inviteCode = userInfoBean.getInviteCode();// 为用户邀请码赋值
                    } else {
                        SealsApplication.inviteCode = userInfoBean.getCustomizeInviteCode();
                    }
                } catch (Exception e) {
                    Log.e("CGG", "吃掉，一般是直接打包造成getCustomizeInviteCode为null");
                }

                // memberId is kept as a string.
                SealsApplication.memberId = ("" + userBean
                        .getMemberId());
                SealsApplication.setPhone(userBean.getPhone());
            } else {
                // Flag stored as true but no user bean found: the global login state is reset.
                SealsApplication.isLogin = false;
                SealsApplication.token = "";
                SealsApplication.leaguer = 0;
                SealsApplication.clearLoginInfo();
            }
        }
    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MainActivity) context)
                .setOnTabResetListener(new MainActivity.OnTabResetListener() {
                    @Override
                    public void onTabReset() {
                        vpSeals.setCurrentItem(0);
                        hideTypePanel();
                        PDDFragment.scrollToTop();
                    }
                }); // 回到第一页并收起类型列表
    }

    @Override
    public void onDestroy() {
        // Stores the login flag so that the next restoreLoginState reads the current value.
        loginPrefs.put("isLogin", SealsApplication.isLogin);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back in onCreateView when the fragment is recreated.
        outState.putBoolean("isLogin", SealsApplication.isLogin);
        super.onSaveInstanceState(outState);
    }
}

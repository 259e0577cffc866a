/*
 * Shows the installed version on an about screen and, when the check button is tapped, asks the
 * presenter whether a newer build exists. The reply arrives in showAbout, which compares version
 * codes and then either restyles the buttons or opens an update dialog. A forced update is
 * downloaded on a background thread by downloadApk. That method posts percentages through
 * updateHandler to the dialog's progressBar and progressText, and the file then goes to the system
 * installer via installApk. An optional update is handed to UpdateManager.download; both paths
 * first require the system download provider to be enabled.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.bean.callback.AboutBean;
import shop.xiaomaituan.mall.contract.AboutContract;
import shop.xiaomaituan.mall.presenter.AboutPresenter;
import shop.xiaomaituan.mall.update.UpdateConfig;
import shop.xiaomaituan.mall.update.UpdateManager;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * 关于Fragment
 */

public class AboutFragment extends BaseFragment implements AboutContract.AboutView {

  @BindView(R.id.iv_back_include)
  ImageView ivBack;
  @BindView(R.id.tv_title_include)
  TextView tvTitle;
  @BindView(R.id.tv_about_version)
  TextView tvVersion;
  @BindView(R.id.tv_about_check)
  TextView tvAboutCheck;
  @BindView(R.id.tv_about_new)
  TextView tvAboutNew;
  /**
   * Taken from the update dialog in showAbout and written by updateHandler; both stay null until
   * an update dialog has been built.
   */
  ProgressBar progressBar;
  TextView progressText;

  public static AboutFragment newInstance() {
    return new AboutFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fra_about;
  }

  @Override
  public BasePresenter setPresenter() {
    return (BasePresenter) createPresenter();
  }

  @Override
  public void initDate() {
    tvTitle.setText("关于");
    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().finish();
      }
    });
    tvAboutCheck.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Without a connection only a toast is shown; otherwise a progress indicator opens, and
        // showAbout and getError each dismiss it.
        if (MallUtils.isNetworkAvailable(getActivity())) {
          MallUtils.showProgress(getActivity(), "正在检查更新");
          // The request carries osType "2" and the installed version code as a string, both read
          // by the presenter's loadAbout.
          HashMap<String, String> map = new HashMap<>();
          map.put("osType", "2");
          map.put("currentVersion", String.valueOf(MallUtils.getVersionCode(getActivity())));
          ((AboutContract.AboutPresenter) presenter).loadAbout(map);
        } else {
          ToastUtils.showShort("网络连接超时");
        }
      }
    });

    tvVersion.setText("v " + MallUtils.getVersionName(getActivity()));
  }

  public AboutContract.AboutPresenter createPresenter() {
    return new AboutPresenter(this);
  }

  @Override
  public void startProgressDialog(String msg) {

  }

  @Override
  public void hidingProgressDialog() {

  }

  @Override
  public void getError(Throwable e) {
    MallUtils.dismissProgress();
    ToastUtils.showShort("网络连接超时");
  }

  /**
   * An update is offered only when the server's version code is strictly greater than the
   * installed one; an equal or lower code restyles the check and latest buttons instead.
   */
  @Override
  public void showAbout(AboutBean aboutBean) {
    // 6.0以上系统动态获取读取和写入SD卡权限
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      String[] permissions =
          { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE };
      ActivityCompat.requestPermissions(getActivity(), permissions, 123);
    }

    if (MallUtils.getVersionCode(getActivity()) < aboutBean.getVersionCode()) {
      SealsApplication.updateDialogShowing = true;
      final String downloadUrl = aboutBean.getVerUrl();
      final String updateContent = aboutBean.getVerUpdateContent();
      // Only the exact string "1" marks the update as forced; any other value makes it optional.
      final boolean isForced = aboutBean.getIsForced().equals("1") ? true : false;
      View view = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dia_updata, null);
      final TextView tv_title = (TextView) view.findViewById(R.id.tv_updata_title);
      final TextView updata = (TextView) view.findViewById(R.id.tv_updata_updata);
      final ImageView close = (ImageView) view.findViewById(R.id.tv_updata_close);
      final LinearLayout pb = (LinearLayout) view.findViewById(R.id.ll_updata_pb);
      progressBar = (ProgressBar) view.findViewById(R.id.pb_updata);
      progressText = (TextView) view.findViewById(R.id.tv_updata_loading);
      tv_title.setMovementMethod(ScrollingMovementMethod.getInstance());
      // Turns each literal pair of characters backslash and n in the server text into a real line
      // break, so the content wraps where the server marked it.
      tv_title.setText(updateContent.replace("\\n", "\n"));
      tv_title.setLineSpacing(ConvertUtils.dp2px(5), 1);
      //判断是否强制安装
      if (isForced) {
        close.setVisibility(View.GONE);
      } else if (!isForced) {
        close.setVisibility(View.VISIBLE);
      }
      //创建弹窗
      android.app.AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
      dialog.setView(view);
      dialog.setCancelable(false);
      final android.app.AlertDialog alertDialog = dialog.create();
      alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      alertDialog.show();

      //更新
      updata.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          // Checked before both update paths; if the download provider is disabled, the user is
          // sent to its settings page and nothing is downloaded.
          if (!isDownloadManagerEnabled()) {
            openDownloadSettings();
            return;
          }

          if (isForced) {
            // Swaps the update button for the inline progress row; updateHandler delivers
            // percentages, hence a maximum of 100.
            pb.setVisibility(View.VISIBLE);
            updata.setVisibility(View.GONE);
            progressBar.setMax(100);
            new Thread() {
              public void run() {
                try {
                  File file = downloadApk(downloadUrl, "" + getContext().getString(R.string.app_name));
                  sleep(1000);
                  installApk(getActivity(), file);
                } catch (Exception e) {
                  // Any exception from the download, the pause or the install hands the button and
                  // progress row to UpdateManager.offerAgain.
                  UpdateManager.offerAgain(updata, pb);
                }
              }
            }.start();
          } else {
            // Optional updates are delegated with the same URL and file name, and the dialog
            // closes right away.
            UpdateManager.download(getActivity(), downloadUrl, updateContent,
                "" + getContext().getString(R.string.app_name));
            alertDialog.cancel();
          }
        }
      });
      //关闭弹窗
      close.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Clears the application-wide flag that was set when the dialog opened.
          alertDialog.cancel();
          SealsApplication.updateDialogShowing = false;
        }
      });
    } else {
      // Up to date: the check button gets the grey style and the latest-version button the
      // highlighted style.
      tvAboutCheck.setBackgroundResource(R.drawable.rect_about_gay);
      tvAboutCheck.setTextColor(getResources().getColor(R.color.gray9));
      tvAboutNew.setTextColor(getResources().getColor(R.color.white));
      tvAboutNew.setBackgroundResource(R.drawable.rect_bg_login);
    }
    MallUtils.dismissProgress();
  }

  /**
   * Builds an ACTION_VIEW intent with the APK MIME type for the URI from UpdateManager.installUri;
   * the read-grant flag lets the receiving installer open that URI.
   */
  private void installApk(Context context, File file) {

    Uri fileUri = UpdateManager.installUri(context, file);

    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
    //由于没有在Activity环境下启动Activity,设置下面的标签
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    context.startActivity(intent);
  }

  /**
   * 打开下载管理器的应用程序设置界面
   */
  private void openDownloadSettings() {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    intent.setData(Uri.parse("package:" + "com.android.providers.downloads"));
    // Starting only when an activity resolves avoids ActivityNotFoundException when nothing
    // handles the intent.
    if (canResolveIntent(intent)) {
      startActivity(intent);
    }
  }

  private boolean canResolveIntent(Intent intent) {
    List<ResolveInfo> resolveInfo =
        getActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    return resolveInfo.size() > 0;
  }

  /**
   * Default and explicitly enabled states count as enabled; the three disabled states, or any
   * exception such as the package not being installed, give false.
   */
  private boolean isDownloadManagerEnabled() {
    try {
      int state = getActivity().getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
      return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
          && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
          && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Streams the file at path into UpdateConfig.DOWNLOAD_PATH plus savePath plus ".apk", creating
   * missing parent folders, and returns that file. Unmounted external storage throws IOException,
   * which the calling thread's catch handles.
   */
  private File downloadApk(String path, String savePath) throws Exception {
    //如果相等的话表示sd卡存在
    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
      URL url = new URL(path);
      HttpURLConnection conn = (HttpURLConnection) url.openConnection();
      conn.setConnectTimeout(5 * 1000); //设置连接超时
      InputStream is = conn.getInputStream();

      String apkPath = UpdateConfig.DOWNLOAD_PATH + savePath + ".apk";
      File apkFile = new File(apkPath);
      if (!apkFile.getParentFile().exists()) {
        apkFile.getParentFile().mkdirs();
      }
      OutputStream os = new FileOutputStream(apkFile);
      BufferedInputStream bis = new BufferedInputStream(is);
      byte[] bytes = new byte[1024];
      int len = -1;
      int count = 0;
      // Each read returns up to 1024 bytes and posts one progress message, so a 1,048,576-byte
      // file yields at least 1,024 messages.
      while ((len = bis.read(bytes)) != -1) {
        os.write(bytes, 0, len);
        count += len;
        // The long literal keeps count * 100 from overflowing int: at 30,000,000 bytes the product
        // is 3,000,000,000. With 512000 of 1024000 bytes read, 512000 * 100 / 1024000 gives 50.
        int progress = (int) (count * 100L / conn.getContentLength());
        // 每次增张进度条
        Message message = updateHandler.obtainMessage();
        message.arg1 = progress;
        message.what = 0;
        updateHandler.sendMessage(message);
      }
      os.close();
      bis.close();
      is.close();
      return apkFile;
    } else {
      throw new IOException("未发现有SD卡");
    }
  }

  /**
   * Built with the no-argument constructor, so it runs on the looper of the thread that constructs
   * the fragment; the download thread reaches the views only through its messages.
   */
  Handler updateHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // Only what 0 carries progress; arg1 goes to the bar and, with a percent sign, to the text.
      if (msg.what == 0) {
        progressBar.setProgress(msg.arg1);
        progressText.setText(msg.arg1 + "%");
      }
    }
  };
}

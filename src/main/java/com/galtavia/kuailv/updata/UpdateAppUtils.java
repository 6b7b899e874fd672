/*
 * Offers an update when the server's version code is higher than the installed one, then downloads
 * and installs the apk. UpdateApp shows the offer. A confirm calls download, which first makes
 * sure the app has storage permission. If the permission is missing, the URL and forced flag are
 * parked in static fields, and onActRequestPermissionsResult resumes with them. download streams
 * the file on an OkHttp thread and posts progress to the main thread. finished closes the progress
 * dialog and opens the installer. The two static fields are shared across activities, so only one
 * pending download is remembered at a time.
 */
package com.galtavia.kuailv.updata;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.galtavia.kuailv.okhttplib.HttpInfo;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新：服务器版本号高于本机 versionCode 时弹窗，下载 apk 到应用的外部文件目录并安装。
 * 下载状态以 EventMessage(18, isDownLoading) 发出；强制更新时拒绝更新发出 EventMessage(17)，页面退出。
 */
public class UpdateAppUtils {

    /** 去系统设置打开存储权限的请求码，页面返回后重新检测更新 */
    public static final int REQUEST_PERMISSION_SDCARD_SETTING = 11010;
    /**
     * Request code of the runtime permission prompt; onActRequestPermissionsResult ignores every
     * other code.
     */
    private static final int REQUEST_PERMISSION_SDCARD = 11011;

    // 等待存储权限时要下载的更新
    private static String pendingUrl;
    /**
     * Written by download just before the permission prompt and read back when the permission
     * result arrives.
     */
    private static boolean pendingForced;

    /**
     * Reads the installed versionCode and returns without a dialog if the package can't be read or
     * the server is not newer. For example, server 12 against installed 12 shows nothing, and 13
     * shows the dialog.
     */
    public static void UpdateApp(final Activity activity, Object fragment, int serverVersionCode, String currentVersionName,
                                 String updateInfo, final String apkUrl, final boolean forced, boolean b) {
        int versionCode;
        try {
            versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (serverVersionCode <= versionCode) {
            return;
        }
        // setCancelable(!forced) means a forced update can't be dismissed with back or an outside
        // tap; refuse then leaves only update or exit.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(updateInfo + "\n当前版本：" + currentVersionName)
                .setCancelable(!forced)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This may only request permission and return, in which case the download
                        // starts later from onActRequestPermissionsResult.
                        download(activity, apkUrl, forced);
                    }
                });
        refuse(builder, forced).show();
    }

    /**
     * Has to be forwarded from the activity's onRequestPermissionsResult. An empty grantResults,
     * as when the prompt was interrupted, counts as a denial.
     */
    public static void onActRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                     final Activity activity, Object fragment) {
        if (requestCode != REQUEST_PERMISSION_SDCARD) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Uses the URL and flag that download parked before asking, not fresh arguments.
            download(activity, pendingUrl, pendingForced);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("下载更新需要存储权限，请在设置中打开")
                .setCancelable(!pendingForced)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.getPackageName()));
                        // The settings screen returns with REQUEST_PERMISSION_SDCARD_SETTING, not
                        // the permission code, so this method never sees that result.
                        activity.startActivityForResult(intent, REQUEST_PERMISSION_SDCARD_SETTING);
                    }
                });
        refuse(builder, pendingForced).show();
    }

    // 强制更新时只能退出，否则可以稍后再说
    private static AlertDialog.Builder refuse(AlertDialog.Builder builder, boolean forced) {
        // A non-forced dialog gets a plain dismiss button with no listener.
        if (!forced) {
            return builder.setNegativeButton("以后再说", null);
        }
        return builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Type 17 asks the listening screen to exit; the dialog itself does nothing else.
                EventBus.getDefault().post(new EventMessage(17));
            }
        });
    }

    /**
     * Without write permission, this parks the arguments and returns after the prompt, so no
     * progress dialog or event appears yet.
     */
    private static void download(final Activity activity, String url, boolean forced) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            pendingUrl = url;
            pendingForced = forced;
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_SDCARD);
            return;
        }
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMessage("正在下载更新");
        // The progress dialog can't be cancelled, so it stays up until finished dismisses it on
        // success or failure.
        progress.setCancelable(false);
        progress.show();
        // Announces that a download is running; finished always posts the matching false.
        EventBus.getDefault().post(new EventMessage(18, true));

        // The file name is the text after the last '/' of the URL, e.g. .../v2/app.apk is saved as
        // app.apk in the app's external files dir.
        final File apk = new File(activity.getExternalFilesDir(null), url.substring(url.lastIndexOf('/') + 1));
        final Handler main = new Handler(Looper.getMainLooper());
        // The URL goes through HttpInfo.target, so the server property redirects the download as
        // well.
        new OkHttpClient().newCall(new Request.Builder().url(HttpInfo.target(url)).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finished(activity, progress, null, main);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Try-with-resources closes the body and the file on every path, including the
                // non-2xx throw below.
                try (ResponseBody body = response.body(); OutputStream out = new FileOutputStream(apk)) {
                    // A non-2xx status is turned into an IOException so that it takes the same
                    // failure path as a read error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length; then total > 0 fails
                    // and the bar just stays at 0.
                    long total = body.contentLength();
                    long done = 0;
                    InputStream in = body.byteStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // The math is done in long, so done * 100 can't overflow; for example,
                            // 4096 of 8192 bytes gives 50.
                            final int percent = (int) (done * 100 / total);
                            // This callback runs on an OkHttp thread, so the view update is posted
                            // to the main thread.
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    progress.setProgress(percent);
                                }
                            });
                        }
                    }
                } catch (IOException e) {
                    finished(activity, progress, null, main);
                    return;
                }
                finished(activity, progress, apk, main);
            }
        });
    }

    // 下载结束（apk 为 null 表示失败），回到主线程关闭进度并安装
    private static void finished(final Activity activity, final ProgressDialog progress, final File apk, Handler main) {
        // Runs on the main thread and dismisses the progress and posts 18/false before checking
        // the result, so listeners always see the download end.
        main.post(new Runnable() {
            @Override
            public void run() {
                progress.dismiss();
                EventBus.getDefault().post(new EventMessage(18, false));
                if (apk == null) {
                    Toast.makeText(activity, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The authority must match the FileProvider declared for this package, or
                // getUriForFile throws.
                intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk),
                        "application/vnd.android.package-archive");
                // Lets the installer read the content URI of a file in app-private storage.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intent);
            }
        });
    }
}

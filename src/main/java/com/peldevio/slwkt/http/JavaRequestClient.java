/*
 * Sends HTTP requests on behalf of one Android activity and turns the JSON replies into typed
 * result objects handed to caller callbacks. The two POST methods target one base URL, attach user
 * id, token and client headers, and route each reply the same way: success, a forced-update
 * prompt, a repeated-login logout, or failure. The third method sends a form POST or a GET to any
 * URL and judges replies only by a numeric code. The update path runs goUpdate, then downLoadApk,
 * the lazily built progress dialog and installApk, which share the updateDialog and dialogBinding
 * fields.
 */
package com.peldevio.slwkt.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.peldevio.peldevio_lib.base.AppManager;
import com.peldevio.peldevio_lib.utils.ToastUtils;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.activity.LoginActivity;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.databinding.DownloadDialogBinding;
import com.peldevio.slwkt.model.result.BaseResult;
import com.peldevio.slwkt.model.result.CompetitionResult;
import com.peldevio.slwkt.utils.MyFileProvider;
import com.peldevio.slwkt.utils.Tools;
import com.peldevio.slwkt.widget.AlertDialogBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.apache.http.entity.StringEntity;

public class JavaRequestClient {
    /**
     * Callback contract for the base-URL methods: callBack only when meta reports success, failed
     * with the parsed result or null when nothing usable came back, and loading with the transfer
     * byte counts forwarded from the HTTP library.
     */
    public interface RequestClient4NewCallBack<T> {

        void callBack(BaseResult<T> result);

        void failed(BaseResult<T> result);

        void loading(long count, long current);
    }
    /**
     * Same contract for httpForCompetition, where success means the parsed code equals 200 rather
     * than a meta flag.
     */
    public interface RequestClient4Competition<T> {

        void callBack(CompetitionResult<T> result);

        void failed(CompetitionResult<T> result);

        void loading(long count, long current);
    }
    /**
     * Base URL comes from the zsjs.api.url system property, with a built-in default; every
     * operationAction is appended directly, so it must not start with a slash if the base ends
     * with one.
     */
    private final String url = System.getProperty("zsjs.api.url", "http://api.example/api/api/v1.0/");
    private static final String contentType = "application/json";
    /**
     * Used to start intents, build dialogs and read the window manager, so it must be a live
     * activity for as long as requests may complete.
     */
    private Activity mContext;
    /**
     * Created once by showUpdateDialog; the download progress callbacks dereference dialogBinding,
     * so showUpdateDialog must run before a download starts, as downLoadApk does.
     */
    private Dialog updateDialog;
    private DownloadDialogBinding dialogBinding;
    public JavaRequestClient(Activity context) {
        this.mContext = context;
    }
    /**
     * Posts paramsMap as a UTF-8 JSON body to url + operationAction and reports through callback;
     * some server messages are handled here without calling the callback at all.
     */
    public <U> void httpPostByJsonNewPlatform(final String operationAction, final HashMap<String, Object> paramsMap, final TypeReference<BaseResult<U>> reference, final RequestClient4NewCallBack<U> callback) {
        FinalHttp fh = new FinalHttp();
        if(BaseInfo.getUserInfo()!=null){
            fh.addHeader("userId",BaseInfo.getUserInfo().getUserId());
            // Writes into the caller's map, and only when user_id is absent, so an explicit
            // user_id passed by the caller is kept.
            if(paramsMap.get("user_id")==null) paramsMap.put("user_id",BaseInfo.getUserInfo().getUserId());
        }
        String paramString = JSON.toJSONString(paramsMap);
        try {
            StringEntity stringEntity = new StringEntity(paramString, "UTF-8");
            stringEntity.setContentType(contentType);
            // The token header is still sent when no user is logged in, with an empty value.
            fh.addHeader("X-Token",BaseInfo.getUserInfo()!=null?BaseInfo.getUserInfo().getTokenId():"");
            fh.addHeader("appType","1");
            fh.addHeader("versionCode","5");
            fh.post(url + operationAction, stringEntity, contentType, new AjaxCallBack<String>() {
                @Override
                public void onSuccess(String t) {
                    if(t!=null&&t.length()>0){
                        try {
                            // The TypeReference keeps the generic U for fastjson; a parse error or
                            // a null meta throws into the catch below and ends as failed(null).
                            BaseResult result = JSON.parseObject(t, reference);
                            if (result.getMeta().isSuccess()) {
                                callback.callBack(result);
                            } else if(!TextUtils.isEmpty(result.getMeta().getMessage())&&"update".equals(result.getMeta().getMessage())){
                                if (!TextUtils.isEmpty(result.getUpdate_url())) {
                                    goUpdate(result.getUpdate_url());
                                }else {
                                    ToastUtils.showToast(result.getInfo());
                                }
                            }else if(!TextUtils.isEmpty(result.getMeta().getMessage())&&"repeat_login".equals(result.getMeta().getMessage())) {
                                // A "repeat_login" message clears the stored user, opens
                                // LoginActivity flagged as a logout, and closes every other
                                // activity; the callback is not invoked.
                                BaseInfo.userInfo = null;
                                Intent login = new Intent(mContext, LoginActivity.class) ;
                                login.putExtra("isHaveUser", true) ;
                                login.putExtra("logout", true) ;
                                mContext.startActivity(login);
                                ToastUtils.showToast("身份验证失败，请重新登录！");
                                AppManager.getInstance().killExceptActivity(LoginActivity.class);
                            } else {
                                callback.failed(result);
                            }
                        } catch (Exception e) {
                            callback.failed(null);
                        }
                    }else {
                        // A null or empty body counts as failure and also shows a toast.
                        callback.failed(null);
                        ToastUtils.showToast("服务器返回数据为空");
                    }

                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    // Transport errors give failed(null) plus a generic toast; the error details
                    // are not passed on.
                    callback.failed(null);
                    ToastUtils.showToast("网络繁忙，请稍后再试");
                }

                @Override
                public void onLoading(long count, long current) {
                    callback.loading(count, current);
                }
            });
        } catch (Exception ex) {
            // Reached if building the body throws; only a toast is shown and the callback is never
            // called.
            ToastUtils.showToast("数据格式错误");
        }
    }
    /**
     * Sends files and parameters together as a form post with a one-minute timeout; replies are
     * routed exactly as in httpPostByJsonNewPlatform, except an empty body gives failed(null)
     * without a toast.
     */
    public <U> void httpPostWithFile(final Map<String, File> fileMaps, final String operationAction, final HashMap<String, Object> paramsMap, final TypeReference<BaseResult<U>> reference, final RequestClient4NewCallBack<U> callback) {
        AjaxParams params = new AjaxParams();
        try {
            FinalHttp fh = new FinalHttp();
            // Each map key becomes the form field name for its file.
            if (fileMaps != null) {
                for (Map.Entry<String, File> entry : fileMaps.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
            if(BaseInfo.getUserInfo()!=null){
                fh.addHeader("userId",BaseInfo.getUserInfo().getUserId());
                // As in the JSON method, user_id is added to the caller's map only when missing,
                // before the map is copied into the form.
                if(paramsMap.get("user_id")==null) paramsMap.put("user_id",BaseInfo.getUserInfo().getUserId());
            }
            String paramString = JSON.toJSONString(paramsMap);
            StringEntity stringEntity = new StringEntity(paramString, "UTF-8");
            stringEntity.setContentType(contentType);
            fh.addHeader("X-Token",BaseInfo.getUserInfo()!=null?BaseInfo.getUserInfo().getTokenId():"");
            fh.addHeader("appType","1");
            fh.addHeader("versionCode","5");
            if (paramsMap != null) {
                for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                    // Values are sent as strings via concatenation, so an Integer 2 becomes "2"
                    // and a null value becomes "null".
                    params.put(entry.getKey(), "" + entry.getValue());
                }
            }
            // 1 * 60 * 1000 = 60000 ms, longer room for uploads than the library default.
            fh.configTimeout(1 * 60 * 1000) ;
            fh.post(url + operationAction, params, new AjaxCallBack<String>() {
                @Override
                public void onLoading(long count, long current) {
                    callback.loading(count, current);
                }

                @Override
                public void onSuccess(String t) {
                    // isEmpty treats both null and "" as an empty reply.
                    if (!TextUtils.isEmpty(t)) {
                        try {
                            BaseResult result = JSON.parseObject(t, reference);
                            if (result.getMeta().isSuccess()) {
                                callback.callBack(result);
                            } else if(!TextUtils.isEmpty(result.getMeta().getMessage())&&"update".equals(result.getMeta().getMessage())){
                                if (!TextUtils.isEmpty(result.getUpdate_url())) {
                                    goUpdate(result.getUpdate_url());
                                }else {
                                    ToastUtils.showToast(result.getInfo());
                                }
                            }else if(!TextUtils.isEmpty(result.getMeta().getMessage())&&"repeat_login".equals(result.getMeta().getMessage())) {
                                BaseInfo.userInfo = null;
                                Intent login = new Intent(mContext, LoginActivity.class) ;
                                login.putExtra("isHaveUser", true) ;
                                login.putExtra("logout", true) ;
                                mContext.startActivity(login);
                                ToastUtils.showToast("身份验证失败，请重新登录！");
                                AppManager.getInstance().killExceptActivity(LoginActivity.class);
                            } else {
                                callback.failed(result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.failed(null);
                        }
                    } else {
                        callback.failed(null);
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    callback.failed(null);
                    ToastUtils.showToast("网络繁忙，请稍后再试");
                    System.gc();
                }
            });
        } catch (Exception ex) {

        }
    }
    /**
     * Calls loginUrl as a full URL with no auth headers: type 1 sends the parameters as a form
     * POST, any other type sends them as GET query parameters.
     */
    public <U> void httpForCompetition(final String loginUrl, final int type, final HashMap<String, Object> paramsMap, final TypeReference<CompetitionResult<U>> reference, final RequestClient4Competition<U> callback) {
        AjaxParams params = new AjaxParams();
        if (type == 1) {
            FinalHttp fh = new FinalHttp();
            if (paramsMap != null) {
                for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                    // Values are stringified the same way as in httpPostWithFile.
                    params.put(entry.getKey(), "" + entry.getValue());
                }
            }
            fh.post(loginUrl, params, new AjaxCallBack<String>() {
                @Override
                public void onLoading(long count, long current) {
                    callback.loading(count, current);
                }

                @Override
                public void onSuccess(String t) {

                    if (!TextUtils.isEmpty(t)) {
                        try {
                            CompetitionResult result = JSON.parseObject(t, reference);

                            // Only code 200 is success; any other parsed code goes to failed with
                            // the parsed result so the caller can read it.
                            if (result.getCode()==200) {
                                callback.callBack(result);
                            } else {
                                callback.failed(result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.failed(null);
                        }
                    } else {
                        callback.failed(null);
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    callback.failed(null);
                    ToastUtils.showToast("网络繁忙，请稍后再试");
                    System.gc();
                }
            });
        } else {
            FinalHttp fh = new FinalHttp();
            if (paramsMap != null) {
                for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                    params.put(entry.getKey(), "" + entry.getValue());
                }
            }
            // Non-1 types use GET; the reply handling below adds a fallback that the POST branch
            // lacks.
            fh.get(loginUrl, params, new AjaxCallBack<String>() {
                @Override
                public void onLoading(long count, long current) {
                    callback.loading(count, current);
                }

                @Override
                public void onSuccess(String t) {

                    if (!TextUtils.isEmpty(t)) {
                        try {
                            CompetitionResult result = JSON.parseObject(t, reference);

                            if (result.getCode()==200) {
                                callback.callBack(result);
                            } else {
                                callback.failed(result);
                            }
                        } catch (Exception e) {
                            // When parsing fails but the raw text contains "code":1, a result with
                            // code 1 and a fixed message is built by hand so the caller still gets
                            // a code to act on instead of null.
                            if (!TextUtils.isEmpty(t) && t.contains("\"code\":1")) {
                                CompetitionResult result = new CompetitionResult();
                                result.setCode(1);
                                result.setMessage("该账号手机号还没验证，注意接收验证码");
                                callback.failed(result);
                            } else {
                                callback.failed(null);
                            }
                        }
                    } else {
                        callback.failed(null);
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    callback.failed(null);
                    ToastUtils.showToast("网络繁忙，请稍后再试");
                    System.gc();
                }
            });
        }
    }
    /**
     * Shows the mandatory update prompt: the positive button starts downloading from downloadUrl,
     * the negative one exits the application. Auto-dismiss closes the prompt on either choice.
     */
    private void goUpdate(final String downloadUrl) {
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(mContext, "应用已发布新版本，请立即更新！", "下载更新", "退出应用",new AlertDialogBuilder.OnDialogClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog, View view) {
                downLoadApk(downloadUrl);
            }

            @Override
            public void onNegativeClick(Dialog dialog, View view) {
                Tools.exitApplication(mContext);
            }
        });
        dialogBuilder.setAutoDismiss(true);
        dialogBuilder.build().show();
    }
    private void downLoadApk(final String apkUrl) {
        // The target directory is created on demand so the download has somewhere to write.
        File appDir = new File(BaseInfo.apkPath);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        final File file = new File(BaseInfo.apkPath, "zsjs.apk");
        // Any earlier APK under the same name is deleted first, so a fresh download always starts
        // from an empty file.
        if (file.exists()) {
            file.delete();
        }
        // Must come before the download so dialogBinding exists when the first progress update
        // arrives.
        showUpdateDialog() ;
        FinalHttp finalHttp = new FinalHttp();
        finalHttp.download(apkUrl, file.getPath(), false, new AjaxCallBack<File>() {
            // These four overrides only delegate to the base class and change no behaviour.
            @Override
            public boolean isProgress() {
                return super.isProgress();
            }

            @Override
            public int getRate() {
                return super.getRate();
            }

            @Override
            public AjaxCallBack<File> progress(boolean progress, int rate) {
                return super.progress(progress, rate);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onLoading(long count, long current) {
                // Integer percent from bytes; e.g. count 2000 and current 500 give 500*100/2000 =
                // 25, and the bar receives 25*3.6 = 90, since the bar is driven on a 0–360 scale.
                int progress = (int) (current * 100 / count);
                dialogBinding.pb.setProgress((int) (progress*3.6f));
                dialogBinding.tvProgress.setText("进度:" + progress + "%");
            }

            @Override
            public void onSuccess(final File file) {
                // Install starts at once, and the button is rewired so the user can start the
                // installer again if they leave it.
                dialogBinding.tvProgress.setText("下载完成");
                dialogBinding.install.setText("点击安装");
               dialogBinding.install.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       installApk(file);
                   }
               });
                installApk(file);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // On failure the progress dialog is hidden and the update prompt is shown again
                // with the same URL, so the user can retry or exit.
                super.onFailure(t, errorNo, strMsg);
                dismissUpdateDialog();
                goUpdate(apkUrl);
                ToastUtils.showToast("下载更新失败，请重新下载");
            }
        });
    }
    /**
     * Builds the non-cancelable progress dialog only on the first call, sized to 30% of the screen
     * height and 55% of its width; later calls reuse it and only show it if hidden.
     */
    public void showUpdateDialog() {
        if (updateDialog == null) {
            updateDialog = new Dialog(mContext,
                    R.style.Dialog);
            View view = View.inflate(mContext, R.layout.download_dialog, null);
            dialogBinding = DataBindingUtil.bind(view);

            updateDialog.setContentView(view);
            // Non-cancelable so back presses cannot hide the dialog while the download is still
            // running.
            updateDialog.setCancelable(false);
            WindowManager windowManager = mContext.getWindowManager();
            Window dialogWindow = updateDialog.getWindow();
            Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高度
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            lp.height = (int) (d.getHeight() * 0.3); // 高度设置为屏幕的0.3
            lp.width = (int) (d.getWidth() * 0.55); // 宽度设置为屏幕的0.55
            dialogWindow.setAttributes(lp);
        }
        // Guarding on isShowing keeps repeated calls from showing the same dialog twice.
        if (!updateDialog.isShowing()) {
            updateDialog.show();
        }
    }
    /**
     * Null-safe, so it can run even if the dialog was never built.
     */
    private void dismissUpdateDialog() {
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
    }
    /**
     * Launches the system package installer for the downloaded file, and does nothing if the file
     * is missing.
     */
    private void installApk(File file) {
        if (file.exists()) {
            // From Android N on, file URIs cannot be shared with other apps, so a FileProvider
            // content URI with a read grant is used; older versions take a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority string must match the FileProvider declared in the manifest, or
                // getUriForFile throws.
                Uri uriForFile = MyFileProvider.getUriForFile(mContext, "com.peldevio.zsjs.fileprovider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK lets the installer start as its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }
    }
}

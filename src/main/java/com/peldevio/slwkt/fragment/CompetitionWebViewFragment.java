/*
 * Hosts a WebView that opens the URL from the activity's "url" intent extra, keeps link navigation
 * inside the view, and shows a retry panel when the page currently loading fails. cruUrl is
 * updated by onPageStarted and read by the retry button, the error callbacks and the JavaScript
 * bridge; startUrl keeps the first URL. The bridge, registered as "competition", gives pages the
 * user info as JSON only while the current page shares the start URL's host, and lets pages log
 * out or close the screen. Back presses forwarded by the host CommonFragmentActivity step through
 * WebView history first, and onDestroy tears the WebView down.
 */
package com.peldevio.slwkt.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.peldevio.peldevio_lib.base.AppManager;
import com.peldevio.peldevio_lib.utils.ToastUtils;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.activity.LoginActivity;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.FragmentCompetitionWebviewBinding;

public class CompetitionWebViewFragment extends ElectricBaseFragment {
    private FragmentCompetitionWebviewBinding binding;
    /**
     * Volatile because it is written by WebViewClient callbacks on the UI thread and read by the
     * bridge methods, which WebView calls on a separate thread.
     */
    private volatile String cruUrl;
    /**
     * Set once in findViewById to the initial URL; it is the reference host that getUserInfo
     * compares against.
     */
    private String startUrl;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_competition_webview, null, false);
        return binding.getRoot();
    }

    @Override
    public void findViewById(View view) {
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存，只从网络获取数据
        binding.webview.getSettings().setDomStorageEnabled(true);
        //启用数据库
        binding.webview.getSettings().setDatabaseEnabled(true);

        String dir = mContext.getApplicationContext().getCacheDir().getAbsolutePath();

        //设置数据库路径
        binding.webview.getSettings().setDatabasePath(dir);

        // Replaces the whole default user agent string with this fixed value.
        binding.webview.getSettings().setUserAgentString("app_competition");

        binding.webview.getSettings().setSupportZoom(true);
        binding.webview.getSettings().setBuiltInZoomControls(true);

        binding.llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.finish();
            }
        });

        binding.tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads whichever page last started loading, which after navigation may differ
                // from startUrl.
                binding.webview.loadUrl(cruUrl);
                showProgressDialog("请等待");
                binding.rlRetry.setVisibility(View.GONE);
            }
        });

        binding.webview.setWebViewClient(new WebViewClient() {
            // Loading the URL here and returning true keeps every link and redirect inside this
            // WebView. Each one shows the progress dialog again, and onPageFinished dismisses it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //设置在WebView内部时重定向
                view.loadUrl(url);
                showProgressDialog();
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Records the page being loaded. The error callbacks compare against it, so
                // failures of sub-resources such as images or scripts do not raise the retry
                // panel.
                cruUrl = url;
                // Lets the user cancel the waiting dialog once the page has begun loading.
                if (null != mProgressDialog) {
                    mProgressDialog.setCancelable(true);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissProgressDialog();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (cruUrl.equals(failingUrl)) {
                    ToastUtils.showToast("网络错误！");
                    binding.rlRetry.setVisibility(View.VISIBLE);
                }

            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Called for HTTP error statuses; as in onReceivedError, only a failure of the
                // current page URL shows the toast and retry panel.
                super.onReceivedHttpError(view, request, errorResponse);
                if (cruUrl.equals(request.getUrl().toString())) {
                    ToastUtils.showToast("网络错误！");
                    binding.rlRetry.setVisibility(View.VISIBLE);
                }
            }
        });

        // Exposes the bridge to page scripts as the global object "competition"; only its
        // @JavascriptInterface methods are callable.
        binding.webview.addJavascriptInterface(new JavascriptInterface(), "competition");

        binding.webview.requestFocus();

        cruUrl = mContext.getIntent().getStringExtra("url");
        // startUrl is fixed here and never reassigned, while cruUrl changes with each page start.
        startUrl = cruUrl;
        binding.webview.loadUrl(cruUrl);
        showProgressDialog("请等待");

        // The cast requires the host activity to be CommonFragmentActivity; any other host throws
        // ClassCastException here.
        CommonFragmentActivity activity = (CommonFragmentActivity) getActivity();
        activity.setmOnkeyDown(new CommonFragmentActivity.OnkeyDown() {
            @Override
            public boolean onkeyDown(int keyCode, KeyEvent event) {
                // Returns true only after stepping back in WebView history, and false when there
                // is no history left.
                boolean isHandle = false;
                if (binding.webview.canGoBack()) {
                    binding.webview.goBack();
                    isHandle = true;
                }

                return isHandle;
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private static boolean isSameHost(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        String hostA = Uri.parse(a).getHost();
        String hostB = Uri.parse(b).getHost();
        return hostA != null && hostA.equalsIgnoreCase(hostB);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is cleared, detached from its parent ll and only then destroyed, so destroy
        // runs on a view no longer in the hierarchy.
        binding.webview.clearCache(true);
        binding.webview.clearHistory();
        binding.webview.removeAllViews();
        binding.ll.removeView(binding.webview);
        binding.webview.destroy();
    }

    final class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (Build.VERSION.SDK_INT < 23) {
                if (cruUrl.equals(view.getUrl())) {
                    if (!TextUtils.isEmpty(title)) {
                        if (title.toLowerCase().contains("error") || title.contains("错误") || title.contains("500") || title.contains("404") || title.contains("502")) {
                            ToastUtils.showToast("网络错误！");
                            binding.rlRetry.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Methods of this class are invoked from page JavaScript on a WebView background thread, not
     * the UI thread.
     */
    final class JavascriptInterface {
        @android.webkit.JavascriptInterface
        public String getUserInfo() {
            // Once navigation has left the start URL's host, pages receive null instead of the
            // user info.
            if (!isSameHost(startUrl, cruUrl)) {
                return null;
            }
            return JSON.toJSONString(BaseInfo.getUserInfo());
        }

        @android.webkit.JavascriptInterface
        public void loginOut() {
            // Clears the in-memory user, opens the login screen flagged as a logout, and then
            // closes every tracked activity except LoginActivity.
            BaseInfo.userInfo = null;

            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("isHaveUser", true);
            intent.putExtra("logout", true);
            mContext.startActivity(intent);

            ToastUtils.showToast("身份验证失败，请重新登录！");

            AppManager.getInstance().killExceptActivity(LoginActivity.class);
        }

        @android.webkit.JavascriptInterface
        public void back() {
            // Closes the host activity directly rather than stepping back in WebView history.
            mContext.finish();
        }
    }
}

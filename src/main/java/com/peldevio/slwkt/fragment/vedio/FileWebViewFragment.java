/*
 * Shows a file from a URL in a WebView and counts the seconds spent reading it. After the page
 * first reaches 100% loading, a Handler ticks every second and adds one to time while isKeepTime
 * is true. onResume and onPause turn counting on and off, and every 300 counted seconds a dialog
 * pauses counting until the user confirms it. The total is sent out three ways: as an Integer on
 * EventBus in reply to the string "GetFileTime", as a HashMap under "fileTime" on each pause, and
 * as the "time" extra of the activity result when the host's back callback runs.
 */
package com.peldevio.slwkt.fragment.vedio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.FilewebviewFragmentBinding;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class FileWebViewFragment extends ElectricBaseFragment {

    private FilewebviewFragmentBinding binding;
    /**
     * Counted seconds. It only grows, either by a handler tick or by confirming the pause dialog.
     */
    private int time = 0;
    private Dialog dialog;
    /**
     * Makes sure the tick chain starts only once, even if the page reports 100% again on later
     * loads.
     */
    private boolean isFirst = true;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.filewebview_fragment, null, false);
        // This registration is balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops any pending tick so the handler does not run after the fragment is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void onEventMainThread(String GetFileTime) {
        // Answers a request for the current count by posting it as an Integer.
        if ("GetFileTime".equals(GetFileTime))
            EventBus.getDefault().post(time);
    }

    @Override
    public void findViewById(View view) {

        // The cast requires the host to be a CommonFragmentActivity and throws for any other
        // activity.
        final CommonFragmentActivity activity = ((CommonFragmentActivity) mContext);
        activity.setmCallBack(new CommonFragmentActivity.CallBack() {
            @Override
            public void goBack() {
                Intent intent = new Intent();
                intent.putExtra("time", time);
                mContext.setResult(Activity.RESULT_OK, intent);
                // Stops the tick chain before finishing, so there is no further counting or dialog
                // after the result is set.
                handler.removeMessages(100);
                activity.isBack = false;
                mContext.finish();
            }
        });

        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setSupportZoom(true);
        binding.webview.getSettings().setBuiltInZoomControls(true);
        binding.webview.setWebChromeClient(new MyWebChromeClient());
        binding.webview.requestFocus();

        // The URL comes from the "url" extra of the host activity's intent.
        binding.webview.loadUrl(mContext.getIntent().getStringExtra("url")); // 设置链接
        showProgressDialog("请等待");
    }

    public void onEventMainThread(Integer fileTime) {
    }

    public void onEventMainThread(HashMap<String, Integer> fileTime) {
    }

    @Override
    public void onClick(View view) {

    }

    final class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Once loading reports progress, the user is allowed to cancel the progress dialog.
            if (mProgressDialog != null)
                mProgressDialog.setCancelable(true);
            if (newProgress == 100) {
                dismissProgressDialog();
                if (isFirst) {
                    // Uses message code 100 because that is the code goBack removes, so the chain
                    // started here can be stopped there.
                    handler.sendEmptyMessageDelayed(100, 1000);
                    isFirst = false;
                }
            }
        }
    }

    private boolean isKeepTime;

    private void showDialog() {
        dialog = new Dialog(mContext, R.style.Dialog);
        LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.filetime_dialog, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Adding one moves time off the multiple of 300, so the handler's check does not
                // pause counting again on the next tick. For example, 300 becomes 301.
                time++;
                isKeepTime = true;
            }
        });
        WindowManager m = mContext.getWindowManager();
        Window dialogWindow = dialog.getWindow();
        Display d = m.getDefaultDisplay();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Example: on a 1080 by 1920 display the dialog becomes 972 wide and 480 high.
        p.height = (int) (d.getHeight() * 0.25);
        p.width = (int) (d.getWidth() * 0.9);
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // 每计时300秒弹出确认对话框并暂停计时
            if (time > 0 && time % 300 == 0) {
                // While the dialog is open on later ticks, time stays at the same multiple of 300,
                // so this guard keeps a second dialog from being stacked on the first.
                if (dialog == null || !dialog.isShowing()) {
                    showDialog();
                }
                // Runs before the increment on every tick, so even if onResume set isKeepTime to
                // true, counting stays paused until the dialog is confirmed.
                isKeepTime = false;
            }
            if (isKeepTime)
                time++;
            // Re-arms itself every second, whether or not it is counting. Only the
            // removeMessages(100) in goBack, or onDestroy, ends the chain.
            handler.sendEmptyMessageDelayed(100, 1000);
        }

        ;
    };

    @Override
    public void onResume() {
        super.onResume();
        // Counting resumes each time the screen returns to the foreground, though the 300-second
        // check in the handler can pause it again.
        isKeepTime = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isKeepTime = false;
        // Publishes the running total under the key "fileTime" each time the screen is paused.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("fileTime", time);
        EventBus.getDefault().post(map);
    }
}

package com.peldevio.peldevio_lib.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of every activity. onCreate runs the three hooks in a fixed order: setContentView() puts
 * the layout (and binding) in place, then findViewById() looks up the views, then init() fills
 * them. The activity is registered with AppManager while it exists.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView();
        findViewById();
        init();
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    protected abstract void setContentView();

    protected abstract void findViewById();

    protected abstract void init();

    /**
     * Shows a modal wait dialog with the message; the back key does not close it.
     */
    public void showProgressDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}

package com.peldevio.slwkt.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peldevio.slwkt.widget.AlertDialogBuilder;

/**
 * Base of the app's fragments. onCreateView calls setContentView (inflate the layout, keep the
 * binding) and then findViewById with the view it returned. Clicks are handled by onClick, so a
 * fragment can pass itself to setOnClickListener.
 */
public abstract class ElectricBaseFragment extends Fragment implements View.OnClickListener {

    /**
     * The hosting activity, set on attach, so it is ready before setContentView runs.
     */
    protected FragmentActivity mContext;

    protected ElectricApplication application;

    /**
     * Not cancelable while shown; a fragment may switch that with setCancelable.
     */
    protected Dialog mProgressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
        application = (ElectricApplication) mContext.getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setContentView(inflater, container, savedInstanceState);
        findViewById(view);
        return view;
    }

    public abstract View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void findViewById(View view);

    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    public void showProgressDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
        }
        mProgressDialog.setCancelable(false);
        ((ProgressDialog) mProgressDialog).setMessage(message);
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Whether the fragment still has a live activity, for answers that arrive late.
     */
    public boolean activityAvailable() {
        return getActivity() != null && !getActivity().isFinishing();
    }

    /**
     * Confirm dialog with the title text and a left (positive) and right (negative) button.
     */
    public void showDialog(String title, String left, String right, DialogClick click) {
        new AlertDialogBuilder(mContext, title, left, right, click).build().show();
    }

    public interface DialogClick extends AlertDialogBuilder.OnDialogClickListener {
    }

    /**
     * Shows the image at url, with resid while loading and on failure; resid alone when url is
     * empty.
     */
    public void setImageByUrl(ImageView view, String url, int resid) {
        BaseInfo.setImageByUrl(view, url, resid);
    }
}

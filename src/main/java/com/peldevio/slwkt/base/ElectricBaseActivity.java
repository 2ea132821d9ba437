/*
 * Base activity for the app's screens. It stores the application object and registers itself with
 * the crash handler. Whenever onCreate receives saved state, it discards the restored stack,
 * relaunches the app from its launcher entry and calls AppManager's AppExit. It also hides the
 * soft keyboard when the user presses outside the focused text field.
 */
package com.peldevio.slwkt.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.peldevio.peldevio_lib.base.AppManager;
import com.peldevio.peldevio_lib.base.BaseActivity;
import com.peldevio.slwkt.model.request.UserInfo;
import com.peldevio.slwkt.utils.DatabaseUtils;
import com.peldevio.slwkt.utils.ICECrashHandler;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;

/**
 * 本项目中所有Activity的基类
 *
 */
public abstract class ElectricBaseActivity extends BaseActivity {

    public ElectricApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The cast runs before super.onCreate, so the field is already set when the superclass's
        // creation code runs.
        application = (ElectricApplication) getApplication();
        super.onCreate(savedInstanceState);
        ICECrashHandler.getInstance().setUpdateActivity(this);

        // Non-null saved state means the activity is being recreated. Instead of restoring, the
        // code closes the activities AppManager tracks, starts the launcher activity in a cleared
        // task, and calls AppExit.
        if (savedInstanceState != null) {
            AppManager.getInstance().killAllActivity();
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            AppManager.getInstance().AppExit();
        }
    }

    private void getUserInfo() {
        // Loads the first stored UserInfo row whose isLogin column is 1 into BaseInfo; with no
        // match, BaseInfo keeps its current user.
        DataBase db = DatabaseUtils.getInstances(this).getDataBase();
        QueryBuilder qb = new QueryBuilder(UserInfo.class);
        qb.where("isLogin=?", new Integer[]{1});
        ArrayList<UserInfo> userInfos= db.query(qb);
        if (userInfos!=null&&userInfos.size()>0){
            BaseInfo.setUserInfo(userInfos.get(0));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Bundle outParams = new Bundle();
        // super saves into a throwaway bundle, so the view and fragment state it collects never
        // reaches outState.
        super.onSaveInstanceState(outParams);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Only a press that lands outside the focused EditText's visible rectangle clears
                // its focus and hides the keyboard; a press inside leaves both alone.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the touched view still receives it after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(ev);
    }


}

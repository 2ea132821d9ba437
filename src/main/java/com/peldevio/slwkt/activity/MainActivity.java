/*
 * Runs the home screen: it restores the logged-in user from the database when the in-memory
 * session is empty, then styles the bottom tab icons. It shows three fragments (video, exam,
 * people) through FragmentTabAdapter, starting on the third tab button. It then uploads queued
 * watch-time records for the current account, one request at a time. A new intent with a "homeTab"
 * extra switches tabs, and Back asks for confirmation before exiting.
 */
package com.peldevio.slwkt.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.jpush.android.api.JPushInterface;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.adapter.FragmentTabAdapter;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricBaseActivity;
import com.peldevio.slwkt.fragment.PeopleFragment;
import com.peldevio.slwkt.fragment.answer.ProjectExamFragment;
import com.peldevio.slwkt.fragment.vedio.VediohomeFragment;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.request.WatchTimeRequest;
import com.peldevio.slwkt.utils.DatabaseUtils;
import com.peldevio.slwkt.utils.StatusBarCompat;
import com.peldevio.slwkt.utils.Tools;
import com.peldevio.slwkt.widget.AlertDialogBuilder;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;

public class MainActivity extends ElectricBaseActivity {

    FragmentTabAdapter adapter;

    @Override
    protected void setContentView() {
        StatusBarCompat.compat(this, getResources().getColor(R.color.head_bg), R.layout.activity_main);
        // The user may be null here after a process restart. sendWatchLog reads the account from
        // BaseInfo.getUserInfo() and would fail on null, so the user is restored from the
        // database.
        if (BaseInfo.getUserInfo() == null) {
            DatabaseUtils.getInstances(this).setUserInfoForKill();
        }
    }


    @Override
    protected void findViewById() {
        ArrayList<Fragment> fragments = new ArrayList<>();

        RadioButton tabs_1 = (RadioButton) findViewById(R.id.tabs_1);
        Drawable people_bottom = ResourcesCompat.getDrawable(getResources(), R.drawable.home_evidence_drawable, null);
        // Bounds from (0, 6dp) to (20dp, 26dp) give a 20×20dp icon pushed 6dp down inside the
        // button's top area.
        people_bottom.setBounds(0, Tools.dip2px(this, 6), Tools.dip2px(this, 20), Tools.dip2px(this, 26));
        tabs_1.setCompoundDrawables(null, people_bottom, null, null);


        RadioButton tabs_2 = (RadioButton) findViewById(R.id.tabs_2);
        Drawable problem_bottom = ResourcesCompat.getDrawable(getResources(), R.drawable.home_people_drawable, null);
        problem_bottom.setBounds(0, Tools.dip2px(this, 6), Tools.dip2px(this, 20), Tools.dip2px(this, 26));
        tabs_2.setCompoundDrawables(null, problem_bottom, null, null);


        RadioButton tabs_3 = (RadioButton) findViewById(R.id.tabs_3);
        Drawable count_bottom = ResourcesCompat.getDrawable(getResources(), R.drawable.home_race_drawable, null);
        count_bottom.setBounds(0, Tools.dip2px(this, 6), Tools.dip2px(this, 20), Tools.dip2px(this, 26));
        tabs_3.setCompoundDrawables(null, count_bottom, null, null);


        RadioButton tabs_4 = (RadioButton) findViewById(R.id.tabs_4);
        Drawable me_bottom = ResourcesCompat.getDrawable(getResources(), R.drawable.home_obtainoffice_drawable, null);
        me_bottom.setBounds(0, Tools.dip2px(this, 6), Tools.dip2px(this, 20), Tools.dip2px(this, 26));
        tabs_4.setCompoundDrawables(null, me_bottom, null, null);

        RadioGroup rg = (RadioGroup) findViewById(R.id.rg);
        Fragment fg2 = new VediohomeFragment();
        Fragment fg3 = new ProjectExamFragment();
        Fragment fg1 = new PeopleFragment();
        fragments.add(fg2);
        fragments.add(fg3);
        fragments.add(fg1);
        // Removing tabs_1 from the group leaves three buttons for the three fragments. tabs_3 is
        // checked before the adapter attaches to the group.
        tabs_3.setChecked(true);
        rg.removeView(tabs_1);
        adapter = new FragmentTabAdapter(this, fragments, R.id.fm, rg, 1);
        adapter.setOnRgsExtraCheckedChangedListener(new FragmentTabAdapter.OnRgsExtraCheckedChangedListener() {

            @Override
            public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
            }
        });
        sendWatchLog();
    }


    /**
     * Takes the first queued record for the current account and uploads it. On success it deletes
     * that record by Id and calls itself again, so the queue drains one request after another
     * until the query comes back empty. A failed upload stops the chain and leaves the remaining
     * records for the next time this screen is built.
     */
    private void sendWatchLog() {
        final DataBase dataBase = DatabaseUtils.getInstances(getApplicationContext()).getDataBase();
        QueryBuilder queryBuilder = new QueryBuilder(WatchTimeRequest.class);
        queryBuilder.where("userId=?", new String[]{BaseInfo.getUserInfo().getUserAccount()});
        final ArrayList<WatchTimeRequest> requests = dataBase.query(queryBuilder);
        if (requests != null) {
            if (requests.size() > 0) {
                HttpApiImpl httpApi = new HttpApiImpl(this);
                final WatchTimeRequest requestParams = requests.get(0);
                httpApi.AddWatchTime(requestParams.getOperDate(), "video/saveUserVideoInfo", requestParams.getCourseId(), requestParams.getProjectId(), requestParams.getVideoTime() + "", requestParams.getWatchPositions(), new RequestClientCallBack<Object>() {
                    @Override
                    public void callBack(Object result, int flag) {
                        DataBase dataBase = DatabaseUtils.getInstances(getApplicationContext()).getDataBase();
                        QueryBuilder queryBuilder = new QueryBuilder(WatchTimeRequest.class);
                        // The record is looked up again by Id before deleting, so a row that is
                        // already gone is simply skipped.
                        queryBuilder.where("Id=?", new String[]{requestParams.getId()});
                        ArrayList<WatchTimeRequest> watchTimeRequests = dataBase.query(queryBuilder);
                        if (watchTimeRequests != null && watchTimeRequests.size() > 0) {
                            dataBase.delete(watchTimeRequests.get(0));
                        }
                        sendWatchLog();
                    }

                    @Override
                    public void failed(Object result) {

                    }
                });
            }
        }
    }


    @Override
    protected void init() {

    }


    /**
     * Back always opens the exit confirmation and is consumed. Other keys get their default
     * handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 按下键盘上返回按钮
            showExitSystem();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // -1 is the default when the extra is absent, and then the current tab stays as it is.
            int index = intent.getIntExtra("homeTab", -1);
            if (index != -1) {
                if (adapter != null) {
                    adapter.showTabByIndex(index);
                }
            }
        }
    }

    public void showExitSystem() {
        AlertDialogBuilder b = new AlertDialogBuilder(this, "是否退出应用？", "确定",
                "取消", new AlertDialogBuilder.OnDialogClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog, View v) {
                // Push is stopped only when the saved "isExit" flag is false or missing.
                if (!application.getSp().getBoolean("isExit", false)) {
                    JPushInterface.stopPush(getApplicationContext());
                }
                Tools.exitApplication(MainActivity.this);
            }

            @Override
            public void onNegativeClick(Dialog dialog, View v) {
            }
        });
        b.setAutoDismiss(true);
        b.build().show();
    }
}

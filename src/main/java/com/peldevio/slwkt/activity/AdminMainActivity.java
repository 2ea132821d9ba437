/*
 * The admin home screen, built through BaseActivity's hooks. setContentView hands the layout and
 * header color to StatusBarCompat and restores the user from the database when none is in memory.
 * findViewById sizes the four tab icons and gives four fragments, the radio group and container
 * R.id.fm to FragmentTabAdapter. init does nothing. Back asks whether to quit; on confirm, push is
 * stopped unless the "isExit" preference is true, and Tools.exitApplication ends the app.
 */
package com.peldevio.slwkt.activity;

import android.app.Dialog;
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
import com.peldevio.slwkt.fragment.admin.AdminStatisticsFragment;
import com.peldevio.slwkt.fragment.admin.PersonListFragment;
import com.peldevio.slwkt.fragment.admin.ProjectListFragment;
import com.peldevio.slwkt.utils.DatabaseUtils;
import com.peldevio.slwkt.utils.StatusBarCompat;
import com.peldevio.slwkt.utils.Tools;
import com.peldevio.slwkt.widget.AlertDialogBuilder;

import java.util.ArrayList;

/**
 * Admin home screen, the counterpart of MainActivity: bottom tabs backed by FragmentTabAdapter for
 * statistics, the people archive, the company's projects and "me".
 */
public class AdminMainActivity extends ElectricBaseActivity {

    FragmentTabAdapter adapter;

    @Override
    protected void setContentView() {
        // The layout goes to StatusBarCompat.compat together with the header color instead of
        // being set here directly.
        StatusBarCompat.compat(this, getResources().getColor(R.color.head_bg), R.layout.activity_admin_main);
        // The tabs read BaseInfo.getUserInfo(); when nothing is held in memory it is restored from
        // the database, as MainActivity does.
        if (BaseInfo.getUserInfo() == null) {
            DatabaseUtils.getInstances(this).setUserInfoForKill();
        }
    }

    @Override
    protected void findViewById() {
        // Each icon gets explicit bounds because setCompoundDrawables, unlike the
        // WithIntrinsicBounds variant, draws a drawable with the bounds it already has.
        setTabIcon(R.id.tabs_1, R.drawable.home_evidence_drawable);
        setTabIcon(R.id.tabs_2, R.drawable.home_people_drawable);
        setTabIcon(R.id.tabs_3, R.drawable.home_race_drawable);
        setTabIcon(R.id.tabs_4, R.drawable.home_obtainoffice_drawable);

        // The list order is the tab order that FragmentTabAdapter receives together with the radio
        // group.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(AdminStatisticsFragment.newInstance());
        fragments.add(PersonListFragment.newInstance());
        fragments.add(ProjectListFragment.newInstance(0, null));
        fragments.add(new PeopleFragment());
        RadioGroup rg = (RadioGroup) findViewById(R.id.rg);
        adapter = new FragmentTabAdapter(this, fragments, R.id.fm, rg, 0);
    }

    /**
     * Same 20dp icon, 6dp down, as MainActivity's tabs.
     */
    private void setTabIcon(int tabId, int drawableId) {
        RadioButton tab = (RadioButton) findViewById(tabId);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), drawableId, null);
        // At a density of 2, the bounds are (0, 12, 40, 52) pixels: a 40 px square shifted 12 px
        // down.
        drawable.setBounds(0, Tools.dip2px(this, 6), Tools.dip2px(this, 20), Tools.dip2px(this, 26));
        tab.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    protected void init() {

    }

    /**
     * Back always opens the exit confirmation. Every key event is consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is never called, so back never closes this screen by itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitSystem();
        }
        return true;
    }

    public void showExitSystem() {
        AlertDialogBuilder b = new AlertDialogBuilder(this, "是否退出应用？", "确定",
                "取消", new AlertDialogBuilder.OnDialogClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog, View v) {
                // When "isExit" is absent or false, push is stopped before leaving; when it is
                // true, push keeps running.
                if (!application.getSp().getBoolean("isExit", false)) {
                    JPushInterface.stopPush(getApplicationContext());
                }
                Tools.exitApplication(AdminMainActivity.this);
            }

            @Override
            public void onNegativeClick(Dialog dialog, View v) {
            }
        });
        b.setAutoDismiss(true);
        b.build().show();
    }
}

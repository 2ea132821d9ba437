/*
 * One activity that hosts many different screens, each one a fragment. The caller picks the
 * fragment with an int "type" extra holding a CommonFragmentActivityType ordinal, plus optional
 * "title" and "isNeedHeader" extras. setContentView builds the optional header and then calls
 * updateUi, which puts the chosen fragment into the R.id.fm container. Hosted fragments can change
 * how the activity closes: one CallBack redirects finish(), and one OnkeyDown listener can consume
 * the back key. Both are single slots, so a later setter replaces the earlier listener.
 */
package com.peldevio.slwkt.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.slwkt.InputEditTextFragment;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.RegisterStepTwoFragment;
import com.peldevio.slwkt.base.ElectricBaseActivity;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.fragment.AppDownloadImageFragment;
import com.peldevio.slwkt.fragment.CompetitionWebViewFragment;
import com.peldevio.slwkt.fragment.ConfirmSmsFragment;
import com.peldevio.slwkt.fragment.ContactFragment;
import com.peldevio.slwkt.fragment.PeopleFragment;
import com.peldevio.slwkt.fragment.PeopleRankFragment;
import com.peldevio.slwkt.fragment.RegisterStepOneFragment;
import com.peldevio.slwkt.fragment.SelectDeptFragment;
import com.peldevio.slwkt.fragment.admin.AdminDeptFragment;
import com.peldevio.slwkt.fragment.admin.AdminRankListFragment;
import com.peldevio.slwkt.fragment.admin.ProjectDetailFragment;
import com.peldevio.slwkt.fragment.admin.ProjectListFragment;
import com.peldevio.slwkt.fragment.answer.CollectFragment;
import com.peldevio.slwkt.fragment.answer.CurriculumFragment;
import com.peldevio.slwkt.fragment.answer.ErrorFeedbackFragment;
import com.peldevio.slwkt.fragment.answer.ExamFragment;
import com.peldevio.slwkt.fragment.answer.ExamGradeFragment;
import com.peldevio.slwkt.fragment.answer.ExamInfoFragment;
import com.peldevio.slwkt.fragment.answer.PlatformExamWithPageFragment;
import com.peldevio.slwkt.fragment.answer.ProjectGradeFragment;
import com.peldevio.slwkt.fragment.answer.ProjectRankFragment;
import com.peldevio.slwkt.fragment.answer.SelectProject;
import com.peldevio.slwkt.fragment.answer.SpecialExerciseFragment;
import com.peldevio.slwkt.fragment.vedio.FileWebViewFragment;
import com.peldevio.slwkt.fragment.vedio.SerachVideoProjectFragment;
import com.peldevio.slwkt.fragment.vedio.VediohomeFragment;
import com.peldevio.slwkt.fragment.vedio.VideoProjectFragment;
import com.peldevio.slwkt.fragment.vedio.ViewCourseListFragment;
import com.peldevio.slwkt.utils.StatusBarCompat;

public class CommonFragmentActivity extends ElectricBaseActivity {
    /**
     * The header views stay null when "isNeedHeader" is false, so fragments must not assume they
     * exist.
     */
    public LinearLayout ll_back;
    public LinearLayout ll_right;
    public TextView tv_title;
    private boolean isNeedHeader;
    private View title_bar;
    /**
     * Lets a fragment switch off the CallBack redirect temporarily so finish() really closes the
     * activity.
     */
    public boolean isBack = true;


    public boolean rememberMode;


    @Override
    protected void setContentView() {
        // The layout is applied through StatusBarCompat together with the header colour, so the
        // findViewById calls below run against activity_common.
        StatusBarCompat.compat(this, this.getResources().getColor(R.color.head_bg), R.layout.activity_common);
        // Defaults to -1 when missing; every ordinal is zero or more, so no branch in updateUi
        // matches and the container stays empty.
        int type = getIntent().getIntExtra("type", -1);
        isNeedHeader = getIntent().getBooleanExtra("isNeedHeader", true);
        if (isNeedHeader) {
            tv_title = (TextView) findViewById(R.id.tv_title);
            tv_title.setText(getIntent().getStringExtra("title"));
            ll_back = (LinearLayout) findViewById(R.id.ll_left);
            ll_right = (LinearLayout) findViewById(R.id.ll_right);
            ll_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routed through the overridden finish(), so a registered CallBack also
                    // intercepts the header back button.
                    finish();
                }
            });
        } else {
            title_bar = findViewById(R.id.title_bar);
            title_bar.setVisibility(View.GONE);
        }
        updateUi(type);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void init() {

    }

    /**
     * Set by a hosted fragment to take over closing, for example to step back inside its own flow
     * instead of ending the activity.
     */
    public interface CallBack {
        void goBack();
    }

    @Override
    public void finish() {
        // With a callback set and isBack true, goBack runs instead and the activity stays open.
        // Any code calling finish() on this activity, hosted fragments included, goes through this
        // check.
        if (mCallBack != null && isBack) {
            mCallBack.goBack();
        } else {
            super.finish();
        }
    }


    private CallBack mCallBack;

    public void setmCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Branches compare against enum ordinals, so the sender must put ordinal() under "type"; for
     * example SelectDeptFragment.ordinal() shows SelectDeptFragment. GradOrderFragment and
     * ProjectRankFragment both show ProjectRankFragment, and AdminRankFragment and
     * AdminRankListFragment both show AdminRankListFragment. Each branch replaces the fragment in
     * R.id.fm with commitAllowingStateLoss, which does not throw if the activity state has already
     * been saved but may lose the change on restore.
     */
    private void updateUi(int type) {
        if (type == CommonFragmentActivityType.people.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new PeopleFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.preTest.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new ExamInfoFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.test.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new ExamFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.ExamGradeFragment.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new ExamGradeFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.CollectFragment.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new CollectFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.CurriculumFragment.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new CurriculumFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.SpecialExerciseFragment.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new SpecialExerciseFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.GradOrderFragment.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new ProjectRankFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.PlatformExamWithPageFragment.ordinal()) {
            // Added with a tag, which is the only branch that does so, so it can be looked up
            // later with findFragmentByTag.
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new PlatformExamWithPageFragment(), "PlatformExamWithPageFragment").commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.SelectProject.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new SelectProject()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.ProjectGradeFragment.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new ProjectGradeFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.ProjectRankFragment.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new ProjectRankFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.ProjectList.ordinal()) {
            // Reads "pageType", defaulting to 0, and "personId" from the intent and passes them to
            // the factory.
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, ProjectListFragment.newInstance(getIntent().getIntExtra("pageType", 0), getIntent().getStringExtra("personId"))).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.ProjectDetail.ordinal()) {
            // Reads "fromPage" and "projectType", both defaulting to 0, the serializable "project"
            // and "personId" from the intent and passes them to the factory.
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, ProjectDetailFragment.newInstance(getIntent().getIntExtra("fromPage", 0),
                    getIntent().getIntExtra("projectType", 0),
                    getIntent().getSerializableExtra("project"),
                    getIntent().getStringExtra("personId"))).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.VediohomeFragment.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new VediohomeFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.ViewCourseListFragment.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new ViewCourseListFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.VideoProjectFragment.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new VideoProjectFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.SerachVideoProjectFragment.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new SerachVideoProjectFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.ContactFragment.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new ContactFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.PeopleRankFragment.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new PeopleRankFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.AdminRankFragment.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new AdminRankListFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.FileWebViewFragment.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new FileWebViewFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.AdminDeptFragment.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new AdminDeptFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.AppDownloadImageFragment.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new AppDownloadImageFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.AdminRankListFragment.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new AdminRankListFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.ErrorFeedbackFragment.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new ErrorFeedbackFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.InputEditText.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new InputEditTextFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.RegisterStepOneFragment.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new RegisterStepOneFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.RegisterStepTwoFragment.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new RegisterStepTwoFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.SelectDeptFragment.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new SelectDeptFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.CompetitionWebViewFragment.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new CompetitionWebViewFragment()).commitAllowingStateLoss();
        } else if (type == CommonFragmentActivityType.ConfirmSmsFragment.ordinal()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fm, new ConfirmSmsFragment()).commitAllowingStateLoss();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key goes to the listener. If the listener returns true the event is
        // consumed; if it returns false, or for any other key, default handling runs.
        if (mOnkeyDown != null && keyCode == KeyEvent.KEYCODE_BACK) {
            if (mOnkeyDown.onkeyDown(keyCode, event)) {
                return true;
            }
            return super.onKeyDown(keyCode, event);
        } else
            return super.onKeyDown(keyCode, event);
    }

    private OnkeyDown mOnkeyDown;

    public void setmOnkeyDown(OnkeyDown mOnkeyDown) {
        this.mOnkeyDown = mOnkeyDown;
    }

    /**
     * Lets a hosted fragment intercept the back key; return true to stop the activity's default
     * back handling.
     */
    public interface OnkeyDown {
        /**
         * 拦截监听
         */
        boolean onkeyDown(int keyCode, KeyEvent event);
    }
}

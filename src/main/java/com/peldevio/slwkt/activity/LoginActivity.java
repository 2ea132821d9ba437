/*
 * Runs the login screen: it restores the last used role and account, checks that both fields are
 * filled, then logs in over two chained requests. The first request goes to the competition
 * service, and the second request uses that response's ticket and company data. On success it
 * builds a UserInfo from both responses and stores it in BaseInfo and the local database. It then
 * registers the push alias, restores the account's project and opens MainActivity. EventBus is
 * registered in onCreate and unregistered in onDestroy. While registered, a posted UserInfo starts
 * a login and a posted LoginFailed refills the input fields.
 */
package com.peldevio.slwkt.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.peldevio.peldevio_lib.base.AppManager;
import com.peldevio.peldevio_lib.utils.ToastUtils;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricBaseActivity;
import com.peldevio.slwkt.databinding.ActivityLoginBinding;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.CompetitionLoginResult;
import com.peldevio.slwkt.model.entity.LoginFailed;
import com.peldevio.slwkt.model.entity.Project;
import com.peldevio.slwkt.model.request.UserInfo;
import com.peldevio.slwkt.model.result.LoginResult;
import com.peldevio.slwkt.utils.DatabaseUtils;
import com.peldevio.slwkt.utils.ScreenUtils;
import com.peldevio.slwkt.utils.Tools;
import com.peldevio.slwkt.widget.AlertDialogBuilder;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class LoginActivity extends ElectricBaseActivity implements View.OnClickListener {

    private static final int REGISTER = 1;
    private static final int LOGIN = 2;
    private ActivityLoginBinding binding;
    /**
     * Request code for the phone-state permission; onRequestPermissionsResult only reacts to this
     * value.
     */
    private static final int REQ_PERMISSION = 0;


    @Override
    protected void setContentView() {
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // The cast only works while llSelect sits inside a FrameLayout; any other parent makes it
        // throw ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.llSelect.getLayoutParams();
        // Places the role selector a third of the way down the screen, raised by 20dp. On a
        // 1920-pixel-high screen this is 640 px minus the pixel size of 20dp.
        layoutParams.setMargins(layoutParams.leftMargin, ScreenUtils.getScreenHeight(this) / 3 - Tools.dip2px(this, 20), layoutParams.rightMargin, 0);
        binding.llSelect.setLayoutParams(layoutParams);
    }

    @Override
    protected void findViewById() {

    }


    @Override
    protected void onDestroy() {
        // The cast expects the BitmapDrawable that init installs on this view.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) binding.ll.getBackground();
        // The background is detached before its bitmap is recycled, so the view never draws a
        // recycled bitmap.
        binding.ll.setBackgroundResource(0);
        bitmapDrawable.getBitmap().recycle();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void init() {
        // Clears the global project and user first, so no earlier session stays in memory while
        // the login screen is up.
        BaseInfo.setProject(null);
        BaseInfo.setUserInfo(null);
        // A "logout" extra marks the app as logged out and stops push delivery. setPushTagAndAlias
        // resumes push on the next successful login.
        if (getIntent().getBooleanExtra("logout", false)) {
            application.updateLoginExit(false);
            JPushInterface.stopPush(this);
        }
        LinearLayout image = (LinearLayout) findViewById(R.id.ll);
        // The background is decoded by hand into a Bitmap that this activity owns, which onDestroy
        // later recycles.
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.login_bg);
        BitmapDrawable bd = new BitmapDrawable(getResources(), bm);
        image.setBackgroundDrawable(bd);
        binding.btLogin.setOnClickListener(this);
        binding.llRemember.setOnClickListener(this);
        binding.select.setOnClickListener(this);
        binding.btnStudent.setOnClickListener(this);
        binding.btnAdmin.setOnClickListener(this);
        binding.register.setOnClickListener(this);
        binding.findPassword.setOnClickListener(this);
        DataBase dataBase = DatabaseUtils.getInstances(getApplicationContext()).getDataBase();
        QueryBuilder queryBuilder = new QueryBuilder(UserInfo.class);
        // Newest login first, ordered by the loginTime string that JavaLogin stores as epoch
        // milliseconds.
        queryBuilder.appendOrderDescBy("loginTime");
        ArrayList<UserInfo> list = dataBase.query(queryBuilder);
        if (list != null && list.size() > 0) {
            // Race type 1 selects the student role and any other value selects the admin role. The
            // stored competition username is prefilled, but the password is not.
            changeUserSelect(list.get(0).getRace_type() == 1);
            binding.etUsername.setText(list.get(0).getCompetitionUsername());
        } else {
            // With no saved users the student role is the default.
            changeUserSelect(true);
        }
        checkPermission();
    }


    /**
     * Resumes push if it was stopped, for example by a logout. It then sets the alias to the given
     * account and a single fixed tag. Result code 0 from the push library is logged as success and
     * any other code as failure.
     */
    public static void setPushTagAndAlias(String phone, Context context) {
        if (JPushInterface.isPushStopped(context)) {
            JPushInterface.resumePush(context);
        }
        String tag = "tag";
        Set<String> tags = new HashSet<>();
        tags.add(tag);
        JPushInterface.setAliasAndTags(context, phone, tags, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                switch (i) {
                    case 0:
                        Log.d("JPush", "success");
                        break;
                    default:
                        Log.d("JPush", "fail");
                        break;
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here must be paired with the unregister call in onDestroy, or the event
        // handlers below keep receiving events after the activity is gone.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_delete:
                binding.etUsername.setText("");
                binding.etPassword.setText("");
                break;
            case R.id.ll_remember:
                binding.cbAutologin.setChecked(!binding.cbAutologin.isChecked());
                break;
            case R.id.bt_login:
                // Both values are trimmed, so input made only of spaces counts as empty and shows
                // a prompt instead of sending a request.
                String userName = binding.etUsername.getText().toString().trim();
                String pwd = binding.etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                competitionLogin(userName, pwd);
                break;
            case R.id.register:
                // Opens the shared fragment host on its first registration step, selected by the
                // enum ordinal.
                Intent register = new Intent(getApplicationContext(), CommonFragmentActivity.class);
                register.putExtra("type", CommonFragmentActivityType.RegisterStepOneFragment.ordinal());
                register.putExtra("title", "注册");
                startActivity(register);
                break;
            case R.id.btn_student:
                changeUserSelect(true);
                break;
            case R.id.btn_admin:
                changeUserSelect(false);
                break;
            default:
                break;
        }
    }

    /**
     * The progress dialog opened here stays up across both requests. Only JavaLogin's callbacks or
     * this method's failure path dismiss it.
     */
    private void competitionLogin(final String username, final String password) {
        showProgressDialog("请等待");
        final HttpApiImpl httpApi = new HttpApiImpl(this);
        // Role code 1 is sent when the student button is selected and 2 otherwise. The same code
        // is passed on to JavaLogin as raceType.
        httpApi.CompetitionLogin(password, username, binding.btnStudent.isSelected() ? 1 : 2, new RequestClientCallBack<CompetitionLoginResult>() {
            @Override
            public void callBack(CompetitionLoginResult result, int flag) {
                JavaLogin(result, binding.btnStudent.isSelected() ? 1 : 2, password);
            }

            @Override
            public void failed(CompetitionLoginResult result) {
                // The LoginFailed event reaches this activity's own handler, which puts the
                // username and password back into the fields.
                EventBus.getDefault().post(new LoginFailed(username, password));
                dismissProgressDialog();
            }
        });
    }

    private void JavaLogin(final CompetitionLoginResult competitionLoginResult, final int raceType, final String password) {
        HttpApiImpl httpApi = new HttpApiImpl(this);
        // Sends the ticket, the company number as text and the race type as text. The company id
        // goes unchanged for race type 1 and with a leading "-" otherwise, so id "15" is sent as
        // "15" or "-15".
        httpApi.Login(competitionLoginResult.getTicket(), competitionLoginResult.getCompanyNum() + "", raceType == 1 ? competitionLoginResult.getCompanyid() : "-" + competitionLoginResult.getCompanyid(), raceType + "", new RequestClientCallBack<LoginResult>() {
            @Override
            public void callBack(LoginResult result, int flag) {
                dismissProgressDialog();
                UserInfo userInfo = new UserInfo();

                dismissProgressDialog();

                // The record merges both logins: token, user and company fields come from this
                // response, and the competition fields come from the first one.
                userInfo.setTokenId(result.getToken());
                userInfo.setNickname(competitionLoginResult.getNickname());
                userInfo.setUserId(result.getUser().getUserId());
                userInfo.setUserAccount(result.getUser().getUserAccount());
                userInfo.setUsername(result.getUser().getUserName());
                // Race type 2, the admin button, marks the user as admin.
                userInfo.setAdmin(raceType == 2);
                userInfo.setIsLogin(1);
                userInfo.setRole_names(result.getUser().getRole_names());
                userInfo.setCompanyName(result.getUser().getCompanyName());
                userInfo.setCompanyId(result.getUser().getCompanyId());
                userInfo.setDeptname(result.getUser().getDeptName());
                // Stored as a string of epoch milliseconds; init sorts on it to find the most
                // recent login.
                userInfo.setLoginTime(System.currentTimeMillis() + "");
                userInfo.setCompetitionCompanyId(competitionLoginResult.getCompanyid());
                userInfo.setCompetitionCompanyNum(competitionLoginResult.getCompanyNum());
                userInfo.setCompetitionToken(competitionLoginResult.getToken());
                userInfo.setCompetitionUsername(competitionLoginResult.getUsername());
                userInfo.setRace_type(raceType);
                // BaseInfo must hold the user before the project query below, because that query
                // reads the account from BaseInfo.getUserInfo().
                BaseInfo.setUserInfo(userInfo);
                application.updateLoginExit(true);
                setPushTagAndAlias(result.getUser().getUserAccount(), LoginActivity.this);
                // Also clears the logged-in flag on every other stored user, so the new record is
                // the only one flagged with 1.
                saveUserToDb(userInfo, getApplicationContext());
                DataBase dataBase = DatabaseUtils.getInstances(LoginActivity.this).getDataBase();
                QueryBuilder queryBuilder = new QueryBuilder(Project.class);
                queryBuilder.where("userAccount=?", new String[]{BaseInfo.getUserInfo().getUserAccount()});
                ArrayList<Project> projects = dataBase.query(queryBuilder);
                // When the account has saved projects, the first one becomes the current project;
                // otherwise it stays null from init.
                if (projects != null && projects.size() > 0) {
                    BaseInfo.setProject(projects.get(0));
                }
                Intent main = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(main);
                // The login screen is finished, so going back from MainActivity does not return to
                // it.
                finish();
            }

            @Override
            public void failed(LoginResult result) {
                // Refills the fields with the competition username from the first response and the
                // password the user typed.
                EventBus.getDefault().post(new LoginFailed(competitionLoginResult.getUsername(), password));
                dismissProgressDialog();
            }
        });
    }

    /**
     * Back exits the whole app through AppManager. The method returns true for every key, so no
     * key press here reaches the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 按下键盘上返回按钮
            AppManager.getInstance().AppExit();
        }
        return true;
    }

    /**
     * Sets which role button is selected, which later decides the role code sent at login. It also
     * changes the button labels and sets the static HttpApiImpl.competitionUrlType to 0 for
     * students or 1 for admins.
     */
    private void changeUserSelect(boolean isStudent) {
        if (isStudent) {
            binding.btnStudent.setSelected(true);
            binding.btnAdmin.setSelected(false);
            binding.btLogin.setText("水利竞赛登录");
            binding.register.setText("水利注册");
            HttpApiImpl.competitionUrlType = 0;
        } else {
            binding.btnStudent.setSelected(false);
            binding.btnAdmin.setSelected(true);
            binding.btLogin.setText("湖北竞赛登录");
            binding.register.setText("湖北注册");
            HttpApiImpl.competitionUrlType = 1;
        }
    }

    /**
     * First sets the logged-in flag to 0 on every stored user. It then replaces the first stored
     * record with the same userAccount by deleting it and saving the new one, or just saves the
     * new one when none matches.
     */
    public static void saveUserToDb(UserInfo result, Context context) {
        DataBase dataBase = DatabaseUtils.getInstances(context).getDataBase();
        ArrayList<UserInfo> users = dataBase.queryAll(UserInfo.class);
        if (users != null && users.size() > 0) {
            for (UserInfo userInfo : users) {
                userInfo.setIsLogin(0);
                dataBase.update(userInfo);
            }
        }
        QueryBuilder queryBuilder = new QueryBuilder(UserInfo.class);
        queryBuilder.where("userAccount=?", new String[]{result.getUserAccount()});
        ArrayList<UserInfo> queryResult = dataBase.query(queryBuilder);
        if (queryResult != null && queryResult.size() > 0) {
            dataBase.delete(queryResult.get(0));
            dataBase.save(result);
        } else {
            dataBase.save(result);
        }

    }


    /**
     * Needs READ_PHONE_STATE. If the user has already refused it and the system asks for a
     * rationale, the explanation dialog is shown; otherwise the system prompt is requested with
     * REQ_PERMISSION.
     */
    private void checkPermission() {
        int permission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_PHONE_STATE)) {
                showExplainDialog();
            } else {
                ActivityCompat.requestPermissions(LoginActivity.this,
                        new String[]{Manifest.permission.READ_PHONE_STATE},
                        REQ_PERMISSION);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQ_PERMISSION:
                // An empty result, for example a cancelled prompt, is treated the same as a
                // denial.
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showExplainDialog();
                }
                break;
        }

    }

    private void showExplainDialog() {
        // Both buttons leave the screen and auto-dismiss is off, so the user can only go on
        // through one of them.
        AlertDialogBuilder b = new AlertDialogBuilder(this, "应用需要读取手机状态权限，是否立即设置？", "去设置", "退出",
                new AlertDialogBuilder.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog, View v) {
                        Intent localIntent = new Intent();
                        // Opens this app's system settings page in a new task and finishes the
                        // login screen, so the permission check runs again when the screen is next
                        // created.
                        localIntent
                                .setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", getPackageName(),
                                null);
                        localIntent.setData(uri);
                        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(localIntent);

                        ToastUtils.showToast("请允许电话权限");

                        finish();
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog, View v) {

                        // Refusing removes the activity from AppManager and ends the process.
                        AppManager.getInstance().killActivity(LoginActivity.this);
                        System.exit(0);
                    }
                });
        b.setAutoDismiss(false);
        b.build()
                .show();
    }


    /**
     * Any UserInfo posted on EventBus starts a login with its username and password, running on
     * the main thread.
     */
    public void onEventMainThread(UserInfo userInfo) {
        competitionLogin(userInfo.getUsername(), userInfo.getPassword());
    }

    public void onEventMainThread(LoginFailed loginFailed) {
        // getPhone holds whatever username the failure path passed in, not necessarily a phone
        // number.
        binding.etUsername.setText(loginFailed.getPhone());
        binding.etPassword.setText(loginFailed.getPassword());
    }
}

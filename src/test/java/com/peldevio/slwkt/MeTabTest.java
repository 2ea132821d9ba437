/*
 * Tests the me tab of MainActivity and the screens reached from it. It covers the user details,
 * the QR code screen and the dial intent, a confirmed logout, and a JPush notification opened into
 * MessageActivity. It also covers a required update that downloads and hands over an APK, a
 * session made invalid by a second login of the same account, and the contact screen. Push is
 * resumed before each test, so the stopped-push checks after logout and after a rejected session
 * show a real change. Dialog checks go through message, which returns null until a matching dialog
 * is showing, so it can be polled.
 */
package com.peldevio.slwkt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.activity.LoginActivity;
import com.peldevio.slwkt.activity.MainActivity;
import com.peldevio.slwkt.activity.MessageActivity;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.fragment.AppDownloadImageFragment;
import com.peldevio.slwkt.fragment.ContactFragment;
import com.peldevio.slwkt.fragment.PeopleFragment;
import com.peldevio.slwkt.model.request.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MeTabTest extends AppTestBase {

    @Before
    public void pushRuns() {
        // Push has to be running at the start; otherwise isPushStopped would already be true and
        // the logout checks would prove nothing.
        JPushInterface.resumePush(RuntimeEnvironment.getApplication());
    }

    private static View meTab(MainActivity main) {
        // The tab is clicked first so that PeopleFragment is added and has a view before the
        // search.
        click(main, R.id.tabs_4);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PeopleFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no me tab");
    }

    private static List<String> texts(View v) {
        List<String> all = new ArrayList<>();
        // A TextView is collected only if it is itself VISIBLE; a parent's visibility is not
        // checked. Children are walked depth first.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            all.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return all;
    }

    private static String message(Dialog d) {
        // Returns null when there is no dialog, no tv_message view, or a dialog that is no longer
        // showing, so waitUntil can poll it before the dialog appears.
        TextView m = d == null ? null : (TextView) d.findViewById(R.id.tv_message);
        return m == null || !d.isShowing() ? null : m.getText().toString();
    }

    private static Fragment shown(Activity a) {
        // CommonFragmentActivity holds its content fragment in the fm container; the cast fails
        // for any other activity.
        return ((CommonFragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.fm);
    }

    @Test
    public void meTabShowsTheUserAndOpensTheQrCodeAndTheDialer() {
        MainActivity main = login(STUDENT, STUDENT_PW, false);
        View me = meTab(main);
        assertEquals("张三", ((TextView) me.findViewById(R.id.username)).getText().toString());
        // The department is compared with whatever company name the stored user carries, not with
        // a fixed string.
        assertTrue(texts(me.findViewById(R.id.dept)).contains(BaseInfo.getUserInfo().getCompanyName()));
        assertTrue(texts(me.findViewById(R.id.role)).contains("学员"));

        me.findViewById(R.id.llImage).performClick();
        // The QR intent is only captured here; launch then starts it so its title and fragment can
        // be inspected.
        Intent qr = nextStarted(main);
        Activity qrScreen = launch(qr);
        assertEquals("二维码", text(qrScreen, R.id.tv_title));
        assertTrue(shown(qrScreen) instanceof AppDownloadImageFragment);

        me.findViewById(R.id.tel).performClick();
        Intent dial = nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void logOutAsksCallsLogoutStopsPushAndReturnsToLogin() {
        MainActivity main = login(STUDENT, STUDENT_PW, false);
        View me = meTab(main);
        me.findViewById(R.id.ll_exit).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您确定要退出吗？", message(ask));
        // After the confirm tap, the test expects the login screen to be started, this activity to
        // be finishing, the stored user to be cleared and push to be stopped.
        ask.findViewById(R.id.btn_positive).performClick();

        Intent next = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(BaseInfo.getUserInfo());
        assertTrue(JPushInterface.isPushStopped(main));
        // The logout request is awaited separately from the screen changes checked above.
        waitUntil(() -> server.requests("logout").size() == 1);
        // The new login screen comes up with the account that just logged out already filled in.
        assertEquals(STUDENT, text(launch(next), R.id.et_username));
    }

    @Test
    public void aPushedNotificationOpensTheMessageScreen() {
        // Looks up the activity the manifest registers for JPush's notification-opened action with
        // this category, and requires exactly one match.
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.addCategory("com.peldevio.zsjs");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(opened, 0);
        assertEquals(1, found.size());
        opened.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);

        opened.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "停水通知");
        // The alert is split on '#': the first, second and fourth fields fill their views, and the
        // empty third field hides message_three.
        opened.putExtra(JPushInterface.EXTRA_ALERT, "明日停水#08:00-12:00##请提前储水");
        MessageActivity m = launch(opened);
        assertEquals("停水通知", text(m, R.id.message_title));
        assertEquals("明日停水", text(m, R.id.message_one));
        assertEquals("08:00-12:00", text(m, R.id.message_two));
        assertEquals(View.GONE, m.findViewById(R.id.message_three).getVisibility());
        assertEquals("请提前储水", text(m, R.id.message_four));

        opened.putExtra(JPushInterface.EXTRA_ALERT, "考试安排已更新");
        // Reusing the intent with an alert that has no '#' fills only the first field.
        assertEquals("考试安排已更新", text(launch(opened), R.id.message_one));

        // Fewer than four fields, or an empty last one: what is missing shows as empty.
        opened.putExtra(JPushInterface.EXTRA_ALERT, "明日停水#08:00-12:00");
        MessageActivity two = launch(opened);
        assertEquals("08:00-12:00", text(two, R.id.message_two));
        assertEquals(View.GONE, two.findViewById(R.id.message_three).getVisibility());
        opened.putExtra(JPushInterface.EXTRA_ALERT, "明日停水#08:00-12:00#全市#");
        // A trailing '#' leaves the fourth field empty, and it is shown as an empty string.
        assertEquals("", text(launch(opened), R.id.message_four));
    }

    @Test
    public void aRequiredUpdateDownloadsAndInstallsOrExits() {
        // the app takes its APK folder once per process; Robolectric gives each test a new external storage
        ShadowEnvironment.setExternalStorageDirectory(new File(BaseInfo.apkPath).getParentFile().getParentFile().toPath());
        // Sets the version the test server reports as required; with 6, the login below is
        // expected to raise the update prompt instead of logging in.
        server.setRequiredVersion(6);
        LoginActivity login = startApp();
        type(login, R.id.et_username, STUDENT);
        type(login, R.id.et_password, STUDENT_PW);
        click(login, R.id.bt_login);
        waitUntil(() -> "应用已发布新版本，请立即更新！".equals(message(ShadowDialog.getLatestDialog())));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();

        // Confirming starts the download; once it finishes, the progress dialog reads complete and
        // the install intent is the next activity started.
        Intent install = nextStarted(login);
        TextView progress = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_progress);
        assertEquals("下载完成", progress.getText().toString());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over as a FileProvider content URI under the apk path, with read
        // permission granted to the receiving installer.
        assertEquals("content://com.peldevio.zsjs.fileprovider/apk/zsjs.apk", install.getDataString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(new File(BaseInfo.apkPath, "zsjs.apk").length() > 0);
        // The update prompt stands in place of login, so no user is stored.
        assertNull(BaseInfo.getUserInfo());

        click(login, R.id.bt_login);
        waitUntil(() -> "应用已发布新版本，请立即更新！".equals(message(ShadowDialog.getLatestDialog())));
        // Declining the required update finishes the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void aLoginOfTheSameAccountElsewhereSendsTheFirstSessionBackToLogin() {
        MainActivity main = login(STUDENT, STUDENT_PW, false);
        View me = meTab(main);
        UserInfo first = BaseInfo.getUserInfo();
        // A second login of the same account takes over the session; putting the first UserInfo
        // back makes the next request carry the older session.
        login(STUDENT, STUDENT_PW, false); // the same account on another device
        BaseInfo.setUserInfo(first);       // back on the first device, with its own session

        me.findViewById(R.id.ll_rank).performClick();
        // Opening the rank screen sends a request with the stale session. The rejection toast, the
        // cleared user and the start of LoginActivity follow from it.
        Activity rank = launch(nextStarted(main));
        Intent next = nextStarted(rank);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("身份验证失败，请重新登录！", ShadowToast.getTextOfLatestToast());
        assertNull(BaseInfo.getUserInfo());
        assertTrue(main.isFinishing());
        assertTrue(rank.isFinishing());
        launch(next);
        // Push is expected to be stopped, as after an ordinary logout.
        assertTrue(JPushInterface.isPushStopped(main));
    }

    @Test
    public void theContactScreenShowsItsContent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonFragmentActivity.class);
        // The activity picks its fragment from the enum ordinal passed as type and its title bar
        // text from the title extra.
        intent.putExtra("type", CommonFragmentActivityType.ContactFragment.ordinal());
        intent.putExtra("title", "联系我们");
        Activity contact = launch(intent);
        assertEquals("联系我们", text(contact, R.id.tv_title));
        assertTrue(shown(contact) instanceof ContactFragment);
        assertTrue(texts(shown(contact).getView()).contains("客服电话：4001234567"));
    }
}

/*
 * Drives registration and phone activation through the real screens under Robolectric. In the
 * first test, the register button leads to step one, where the phone is verified by SMS code. Step
 * two then collects the password, name, unit and sex, and success logs the new account in. In the
 * second test, a login with an unverified number opens the activation screen instead. Each step
 * launches the activity whose intent the previous click started. The tests read what the app sent
 * through `last`, and `idle` advances the main looper's clock to run the SMS countdowns.
 */
package com.peldevio.slwkt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.activity.LoginActivity;
import com.peldevio.slwkt.activity.MainActivity;
import com.peldevio.slwkt.base.BaseInfo;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Registration from the login screen, and SMS activation of an unverified account. */
public class RegisterTest extends AppTestBase {
    /**
     * Used only by the first test; its code is read with `server.smsCode` after the send button
     * has been pressed.
     */
    private static final String NEW_PHONE = "13800000099";

    @Test
    public void registerThenNewAccountLogsIn() {
        LoginActivity login = startApp();
        click(login, R.id.register);
        Intent stepOneIntent = nextStarted(login);
        assertEquals("注册", stepOneIntent.getStringExtra("title"));
        CommonFragmentActivity one = launch(stepOneIntent);

        // step one: a short phone is refused for both buttons, a short code for commit
        type(one, R.id.phone, "1380000");
        // A seven-digit number is refused before any countdown starts, which the next assertion
        // confirms by the send button staying enabled.
        click(one, R.id.tv_sms);
        waitForToast("请输入合法的手机号");
        assertTrue(one.findViewById(R.id.tv_sms).isEnabled());
        type(one, R.id.phone, NEW_PHONE);
        click(one, R.id.tv_sms);
        // Once the code is sent, the button shows the seconds left, starting at 120, and stays
        // disabled while it counts.
        waitUntil(() -> "120s".equals(text(one, R.id.tv_sms)));
        assertFalse(one.findViewById(R.id.tv_sms).isEnabled());
        // One second on the looper clock ticks the countdown once, from 120s to 119s.
        idle(Duration.ofSeconds(1));
        assertEquals("119s", text(one, R.id.tv_sms));
        type(one, R.id.et_sms, "123");
        click(one, R.id.commit);
        waitForToast("请输入6位数验证码");
        // The real code for `NEW_PHONE` passes both the six-digit check and the server's check, so
        // step two opens.
        type(one, R.id.et_sms, server.smsCode(NEW_PHONE));
        click(one, R.id.commit);
        Intent stepTwoIntent = nextStarted(one);
        // The `iscommon` value tells the flows apart: registration sends 2, activation in the
        // second test sends 1. `String.valueOf` compares it whether it was parsed as a number or a
        // string.
        assertEquals("2", String.valueOf(last("modifyPsw/updatecode").get("iscommon")));
        CommonFragmentActivity two = launch(stepTwoIntent);
        // Step two receives the verified phone as its username.
        assertEquals(NEW_PHONE, text(two, R.id.et_username));

        // step two: each check in its order
        type(two, R.id.et_password, "654321");
        // The checks fire in a fixed order: password match, then name, then unit. Each field is
        // filled only after its error toast has been seen.
        type(two, R.id.et_sure_password, "654320");
        click(two, R.id.commit);
        waitForToast("两次密码不一致");
        type(two, R.id.et_sure_password, "654321");
        click(two, R.id.commit);
        waitForToast("请输入姓名");
        type(two, R.id.et_name, "孙七");
        click(two, R.id.commit);
        waitForToast("请选择单位");

        // the unit: the list loads by itself, the search narrows it, a tap chooses and closes
        click(two, R.id.tv_dept);
        Intent deptIntent = nextStarted(two);
        assertEquals("选择单位", deptIntent.getStringExtra("title"));
        CommonFragmentActivity dept = launch(deptIntent);
        PullToRefreshListView lv = (PullToRefreshListView) dept.findViewById(R.id.lv);
        ListView list = lv.getRefreshableView();
        waitUntil(() -> list.getAdapter().getCount() == 3); // header row + both units of site-a
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, lv.getMode()); // all loaded: no pull-up
        type(dept, R.id.et_search, "清源");
        click(dept, R.id.serach);
        // Two rows now: the header plus the one unit whose name matches the search.
        waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("清源", last("getcompanylist").get("searchName"));
        // Position 1 is the first unit, because the header row takes position 0.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // The chosen unit is passed back and the chooser finishes on the main looper, so the
        // looper is drained before asserting.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dept.isFinishing());
        assertEquals("清源水务集团", text(two, R.id.tv_dept));

        // Ticking this box is what makes the request carry `sex` 1.
        click(two, R.id.cb_woman);
        click(two, R.id.commit);
        waitForToast("注册成功，正在登陆");
        // The main screen is started from the login activity, not from step two.
        Intent main = nextStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Map<String, Object> sent = last("addregister");
        // The value 102 is the id the server data gives the chosen unit.
        assertEquals("102", sent.get("companyid"));
        assertEquals("孙七", sent.get("nickname"));
        assertEquals("1", sent.get("sex"));
        assertEquals(NEW_PHONE, BaseInfo.getUserInfo().getCompetitionUsername());
        assertEquals("孙七", BaseInfo.getUserInfo().getNickname());
    }

    @Test
    public void unverifiedAccountIsActivatedBySmsAndLogsIn() {
        // The server data has this number registered but unverified, so login routes to activation
        // rather than to the main screen.
        String phone = "13800000002";
        LoginActivity login = startApp();
        click(login, R.id.btn_student);
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, STUDENT_PW);
        click(login, R.id.bt_login);
        Intent activate = nextStarted(login);
        assertEquals("手机号激活", activate.getStringExtra("title"));
        CommonFragmentActivity confirm = launch(activate);
        assertEquals(phone, text(confirm, R.id.phone));

        // the countdown runs from the start; once over, the code can be sent again
        assertEquals("120s", text(confirm, R.id.tv_sms));
        // The activation screen sends a code on opening, so the countdown is already running and
        // the button disabled.
        assertFalse(confirm.findViewById(R.id.tv_sms).isEnabled());
        // 121 seconds carries the countdown past zero, so the button shows its resend text and
        // enables again.
        idle(Duration.ofSeconds(121));
        assertEquals("重新获取", text(confirm, R.id.tv_sms));
        click(confirm, R.id.tv_sms);
        // Waiting for exactly one new send means `smsCode` below returns the code from that send.
        waitUntil(() -> server.requests("modifyPsw/getregistercode").size() == 1);
        waitUntil(() -> "120s".equals(text(confirm, R.id.tv_sms)));
        String code = server.smsCode(phone);

        type(confirm, R.id.et_sms, "12345");
        click(confirm, R.id.commit);
        waitForToast("请输入6位数验证码");
        // Sends a six-digit code that cannot be the real one: 111111 when the real code is 000000,
        // otherwise 000000. The server therefore answers with the wrong-code toast.
        type(confirm, R.id.et_sms, "000000".equals(code) ? "111111" : "000000");
        click(confirm, R.id.commit);
        waitForToast("验证码错误");
        // A wrong code keeps the screen open for another attempt.
        assertFalse(confirm.isFinishing());

        type(confirm, R.id.et_sms, code);
        click(confirm, R.id.commit);
        waitForToast("验证成功，正在登录");
        assertEquals("1", String.valueOf(last("modifyPsw/updatecode").get("iscommon")));
        Intent main = nextStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(phone, BaseInfo.getUserInfo().getCompetitionUsername());
    }

    /**
     * Returns the body of the newest request the server recorded for `path`, failing with `path`
     * as the message when there is none. For example, `last("addregister")` after the final commit
     * gives that commit's fields.
     */
    private Map<String, Object> last(String path) {
        List<Map<String, Object>> r = server.requests(path);
        assertFalse(path, r.isEmpty());
        return r.get(r.size() - 1);
    }

    /**
     * Runs every main-looper task due within `d`, which is what drives the countdowns forward.
     */
    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }
}

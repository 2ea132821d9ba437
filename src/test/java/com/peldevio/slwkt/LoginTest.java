/*
 * Tests the login screen end to end against the test server from AppTestBase. A student login and
 * an admin login each send one request to their own site's addlogin path and then one raceRedirect
 * request. A later startApp shows the last account and mode already filled in. Blank fields and a
 * rejected password send no addlogin request, start no activity and leave no user in BaseInfo.
 */
package com.peldevio.slwkt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.peldevio.slwkt.activity.LoginActivity;
import com.peldevio.slwkt.base.BaseInfo;

import org.junit.Test;

import java.util.Map;

public class LoginTest extends AppTestBase {

    @Test
    public void studentLogsInOnSiteAAndALaterStartPrefillsIt() {
        // The third argument is false here and true in the admin test; the assertions on
        // btn_student and btn_admin selection below depend on it.
        login(STUDENT, STUDENT_PW, false);
        assertEquals(STUDENT, BaseInfo.getUserInfo().getCompetitionUsername());
        assertFalse(BaseInfo.getUserInfo().getAdmin());
        assertEquals(1, server.requests("/site-a/api-student/student/user/addlogin").size());
        // race_type is compared through String.valueOf, so the recorded value passes whether the
        // request carried it as a number or as a string.
        assertEquals("1", String.valueOf(server.requests("raceRedirect").get(0).get("race_type")));

        // A second startApp reads back what the successful login above stored, so this half only
        // holds after that login.
        LoginActivity again = startApp();
        assertEquals(STUDENT, text(again, R.id.et_username));
        assertTrue(again.findViewById(R.id.btn_student).isSelected());
        assertEquals("水利竞赛登录", text(again, R.id.bt_login));
    }

    @Test
    public void adminLogsInOnSiteBAndALaterStartPrefillsAdminMode() {
        login(ADMIN, ADMIN_PW, true);
        assertTrue(BaseInfo.getUserInfo().getAdmin());
        assertEquals(1, server.requests("/site-b/api-student/student/user/addlogin").size());
        Map<String, Object> second = server.requests("raceRedirect").get(0);
        assertEquals("2", String.valueOf(second.get("race_type")));
        // The admin's company_id is only checked for a leading minus sign, that is, for being
        // negative.
        assertTrue(String.valueOf(second.get("company_id")).startsWith("-"));

        LoginActivity again = startApp();
        assertEquals(ADMIN, text(again, R.id.et_username));
        assertTrue(again.findViewById(R.id.btn_admin).isSelected());
        assertEquals("湖北竞赛登录", text(again, R.id.bt_login));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordDoNotLogIn() {
        LoginActivity login = startApp();
        // A single space counts as empty, so the account prompt appears before any request is
        // made.
        type(login, R.id.et_username, " ");
        click(login, R.id.bt_login);
        waitForToast("请输入账号");
        type(login, R.id.et_username, STUDENT);
        click(login, R.id.bt_login);
        waitForToast("请输入密码");
        assertTrue(server.requests("addlogin").isEmpty());

        // the fields come back trimmed, as the failed attempt sent them
        type(login, R.id.et_username, " " + STUDENT + " ");
        type(login, R.id.et_password, "wrong ");
        click(login, R.id.bt_login);
        waitForToast("用户名或密码错误");
        // The password field is polled because the trimmed value ("wrong " becomes "wrong") is
        // only written back after the failed request returns.
        waitUntil(() -> "wrong".equals(text(login, R.id.et_password)));
        assertEquals(STUDENT, text(login, R.id.et_username));
        assertTrue(server.requests("raceRedirect").isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(BaseInfo.getUserInfo());
    }
}

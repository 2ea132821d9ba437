/*
 * Exercises the admin side against the test server: switching sides, the statistics page, the rank
 * lists, the people archive with its search and department picker, and the camera scan. The
 * package-visible helpers are shared with AdminProjectTest. adminSide logs in and switches sides,
 * fragment searches nested fragment managers, and rows and allText turn list rows into plain
 * strings for comparison. Requests are checked through server.requests, whose last entry per path
 * is taken as the most recent. A few helpers call the server directly over HTTP to act as a
 * student.
 */
package com.peldevio.slwkt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.peldevio.slwkt.activity.AdminMainActivity;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.activity.MainActivity;
import com.peldevio.slwkt.activity.ScanActivity;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.fragment.PeopleFragment;
import com.peldevio.slwkt.fragment.admin.AdminDeptFragment;
import com.peldevio.slwkt.fragment.admin.AdminRankDepartFragment;
import com.peldevio.slwkt.fragment.admin.AdminRankListFragment;
import com.peldevio.slwkt.fragment.admin.AdminRankPersonFragment;
import com.peldevio.slwkt.fragment.admin.AdminStatisticsFragment;
import com.peldevio.slwkt.fragment.admin.PersonListFragment;
import com.peldevio.slwkt.fragment.admin.ProjectListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The admin side, its statistics, ranks, people archive and scan. */
public class AdminTest extends AppTestBase {

    @Test
    public void switchesToAdminSideWithItsTabsAndBack() {
        AdminMainActivity admin = adminSide(this);
        assertTrue(BaseInfo.getUserInfo().getAdmin());
        // The admin screen opens on statistics. Tabs 2, 3 and 4 then show the people list, the
        // project list and the me page.
        assertTrue(fragment(admin, AdminStatisticsFragment.class).isVisible());
        click(admin, R.id.tabs_2);
        assertTrue(fragment(admin, PersonListFragment.class).isVisible());
        click(admin, R.id.tabs_3);
        assertTrue(fragment(admin, ProjectListFragment.class).isVisible());
        click(admin, R.id.tabs_4);
        assertTrue(fragment(admin, PeopleFragment.class).isVisible());

        // The me page's switch row, which brought the admin here, now offers the student side.
        Dialog dialog = switchDialog(fragment(admin, PeopleFragment.class).getView());
        assertEquals("是否切换到学员界面？", text(dialog, R.id.tv_message));
        dialog.findViewById(R.id.btn_positive).performClick();
        Intent back = nextStarted(admin);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Switching starts MainActivity and finishes the admin screen. Launching MainActivity
        // clears the admin flag.
        assertTrue(admin.isFinishing());
        launch(back);
        assertFalse(BaseInfo.getUserInfo().getAdmin());
    }

    @Test
    public void statisticsShowServerFiguresAndRefreshAfterAStudentStudies() throws Exception {
        AdminMainActivity admin = adminSide(this);
        View v = fragment(admin, AdminStatisticsFragment.class).getView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the first load is delayed 150 ms
        // Both conditions are needed: the request has been sent, and its answer has replaced the
        // placeholder dash.
        waitUntil(() -> !server.requests("admin/analyze").isEmpty() && !text(v, R.id.tv_student_num).equals("-"));
        assertEquals("2", text(v, R.id.tv_student_num));                 // 赵六 and 孙七
        assertEquals("1小时30分0秒", text(v, R.id.tv_train_num));          // 赵六's seeded 5400 s
        assertEquals("3", right(v, R.id.sl_course_num));
        assertEquals("9", right(v, R.id.sl_lib_num));
        assertEquals("1", right(v, R.id.people_online));
        assertEquals("45分0秒", right(v, R.id.sl_year_period_per_person));

        // 赵六 logs in and watches 600 s of a course, as the app sends it; a pull shows the new figures.
        String token = studentLogin("13900000002", "123456");
        // The study time goes straight to the server, so the admin page only sees it after a
        // refresh.
        post("video/saveUserVideoInfo", token, "{\"course_id\":\"c01\",\"project_id\":\"p01\",\"study_time\":600}");
        // triggerPullFromStart returns true when a refresh starts. 5400 + 600 = 6000 s, which
        // shows as 1小时40分0秒.
        assertTrue(((PullToRefreshBase<?>) v.findViewById(R.id.scroll_view)).triggerPullFromStart());
        waitUntil(() -> text(v, R.id.tv_train_num).equals("1小时40分0秒"));
        // With the student logged in, two people are now online.
        assertEquals("2", right(v, R.id.people_online));
        assertEquals("1小时40分0秒", right(v, R.id.sl_year_period));
    }

    @Test
    public void rankTabsPageByTwentyAndTheHeaderFlipsTheCurrentTabsOrder() {
        AdminMainActivity admin = adminSide(this);
        fragment(admin, AdminStatisticsFragment.class).getView().findViewById(R.id.tv_rank).performClick();
        Intent intent = nextStarted(admin);
        assertEquals("排行榜", intent.getStringExtra("title"));
        CommonFragmentActivity ranks = launch(intent);
        View units = fragment(ranks, AdminRankDepartFragment.class).getView();
        View people = fragment(ranks, AdminRankPersonFragment.class).getView();
        // Both tab lists load together, two rows each.
        waitUntil(() -> rows(units, R.id.lv).size() == 2 && rows(people, R.id.lv).size() == 2);
        assertEquals(Arrays.asList("1检修班1小时30分0秒", "2综合办公室0分0秒"), rows(units, R.id.lv));
        assertEquals(Arrays.asList("1赵六1小时30分0秒", "2孙七0分0秒"), rows(people, R.id.lv));
        // The first rank request asks for page 1 of 20 with order_type 1.
        Map<String, Object> first = server.requests("admin/rank/page").get(0);
        assertEquals(20, first.get("page_size"));
        assertEquals(1, first.get("page_index"));
        assertEquals(1, first.get("order_type"));
        // All rows fit on the first page, so only a pull from the start is offered.
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, ((PullToRefreshBase<?>) units.findViewById(R.id.lv)).getMode());
        // The header icon is identified by the resource it was created from.
        assertEquals(R.mipmap.ic_sort_type_down, sortIcon(ranks));

        click(ranks, R.id.ll_right);  // flips the unit tab only
        waitUntil(() -> rows(units, R.id.lv).get(0).contains("综合办公室"));
        assertEquals(R.mipmap.ic_sort_type_up, sortIcon(ranks));
        // rank_type 1 is the unit tab, and its order_type changes from 1 to 2 after the flip.
        assertEquals(Arrays.asList(1, 2), last("admin/rank/page", "rank_type", "order_type"));
        // The person tab keeps its original order.
        assertEquals("1赵六1小时30分0秒", rows(people, R.id.lv).get(0));

        ((TabLayout) ranks.findViewById(R.id.tab_title)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting the person tab shows that tab's own order, which is still down.
        assertEquals(R.mipmap.ic_sort_type_down, sortIcon(ranks));
        click(ranks, R.id.ll_right);
        waitUntil(() -> rows(people, R.id.lv).get(0).contains("孙七"));
        // Flipping now changes only rank_type 2.
        assertEquals(Arrays.asList(2, 2), last("admin/rank/page", "rank_type", "order_type"));
    }

    @Test
    public void aRankScreenOpenedAgainInTheSameActivityFlipsItsOwnPages() {
        AdminMainActivity admin = adminSide(this);
        fragment(admin, AdminStatisticsFragment.class).getView().findViewById(R.id.tv_rank).performClick();
        CommonFragmentActivity ranks = launch(nextStarted(admin));
        // A fresh AdminRankListFragment replaces the host in R.id.fm. The header flip must still
        // reach the new unit tab's list.
        ranks.getSupportFragmentManager().beginTransaction().replace(R.id.fm, new AdminRankListFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View units = fragment(ranks, AdminRankDepartFragment.class).getView();
        waitUntil(() -> rows(units, R.id.lv).size() == 2);
        click(ranks, R.id.ll_right);
        waitUntil(() -> rows(units, R.id.lv).get(0).contains("综合办公室"));
        assertEquals(R.mipmap.ic_sort_type_up, sortIcon(ranks));
    }

    @Test
    public void peopleArchiveSearchesFiltersByDepartmentAndOpensAPersonsProjects() {
        AdminMainActivity admin = adminSide(this);
        click(admin, R.id.tabs_2);
        View v = fragment(admin, PersonListFragment.class).getView();
        waitUntil(() -> rows(v, R.id.lv_list_view).size() == 2);
        // The initial query asks for page 1 of 20 with type 2 and an empty dept_id.
        assertEquals(Arrays.asList(20, 1, 2, ""), last("admin/userArchiveList", "page_size", "page_index", "type", "dept_id"));

        ((TextView) v.findViewById(R.id.et_search)).setText("赵");
        v.findViewById(R.id.iv_search).performClick();
        waitUntil(() -> rows(v, R.id.lv_list_view).size() == 1);
        assertTrue(rows(v, R.id.lv_list_view).get(0).startsWith("赵六"));
        // last() returns values in key order, so get(0) is user_name.
        assertEquals("赵", last("admin/userArchiveList", "user_name").get(0));
        ((TextView) v.findViewById(R.id.et_search)).setText("");

        // The department tree: open the company, then 生产技术部, and pick 检修班.
        CommonFragmentActivity tree = openDeptPicker(admin, v);
        // row() builds a fresh view from the adapter each time, so after every click the next
        // level is reached again from the top list.
        View company = row(tree.findViewById(R.id.lv), 0);
        company.findViewById(R.id.ll_row).performClick();
        View production = row(row(tree.findViewById(R.id.lv), 0).findViewById(R.id.lv), 0);
        assertEquals("生产技术部", text(production, R.id.tv_title));
        production.findViewById(R.id.ll_row).performClick();
        View team = row(row(row(tree.findViewById(R.id.lv), 0).findViewById(R.id.lv), 0).findViewById(R.id.lv), 0);
        // Tapping the title rather than the row picks the department, and the picker then
        // finishes.
        team.findViewById(R.id.tv_title).performClick();
        returnResult(admin, tree);
        // The picked unit is sent as dept_id 20111.
        waitUntil(() -> last("admin/userArchiveList", "dept_id").get(0).equals("20111"));
        waitUntil(() -> rows(v, R.id.lv_list_view).size() == 1 && rows(v, R.id.lv_list_view).get(0).startsWith("赵六"));
        assertEquals("检修班", right(v, R.id.dept));

        // "Own department": the admin's 综合办公室, where 孙七 works.
        tree = openDeptPicker(admin, v);
        // The header's right button picks the admin's own department, which sends an empty dept_id
        // and type 0 instead of 2.
        fragment(tree, AdminDeptFragment.class).getView().findViewById(R.id.ll_right).performClick();
        returnResult(admin, tree);
        waitUntil(() -> Arrays.asList("", 0).equals(last("admin/userArchiveList", "dept_id", "type")));
        waitUntil(() -> rows(v, R.id.lv_list_view).size() == 1 && rows(v, R.id.lv_list_view).get(0).startsWith("孙七"));
        assertEquals("综合办公室", right(v, R.id.dept));

        ListView list = v.findViewById(R.id.lv_list_view);
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent projects = nextStarted(admin);
        assertEquals(CommonFragmentActivityType.ProjectList.ordinal(), projects.getIntExtra("type", -1));
        // pageType 3 and the person's id make the new screen list that person's projects.
        assertEquals(3, projects.getIntExtra("pageType", 0));
        assertEquals("u2003", projects.getStringExtra("personId"));
        assertEquals("参与项目", projects.getStringExtra("title"));
    }

    @Test
    public void aSearchSentWhileAnEarlierOneIsPendingShowsOnlyItsOwnRows() {
        AdminMainActivity admin = adminSide(this);
        click(admin, R.id.tabs_2);
        View v = fragment(admin, PersonListFragment.class).getView();
        waitUntil(() -> rows(v, R.id.lv_list_view).size() == 2);
        ((TextView) v.findViewById(R.id.et_search)).setText("赵");
        v.findViewById(R.id.iv_search).performClick();
        ((TextView) v.findViewById(R.id.et_search)).setText("");
        v.findViewById(R.id.iv_search).performClick();  // before the answer to "赵" is taken
        // Three requests in all: the first load, the name search and the empty search.
        waitUntil(() -> server.requests("admin/userArchiveList").size() == 3 && !rows(v, R.id.lv_list_view).isEmpty());
        long later = System.currentTimeMillis() + 500;  // time for the other answer to come in too
        waitUntil(() -> System.currentTimeMillis() > later);
        // Whichever answer comes last, only the empty search's two rows may be shown.
        assertEquals(2, rows(v, R.id.lv_list_view).size());
    }

    @Test
    public void scanAsksForTheCameraAndReadsAQrCode() throws Exception {
        AdminMainActivity admin = adminSide(this);
        click(admin, R.id.tabs_2);
        View v = fragment(admin, PersonListFragment.class).getView();
        // The camera starts out denied, so tapping scan asks the system for permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);

        // Refused: the dialog offers the settings.
        answerCamera(admin, askCamera(admin, v), PackageManager.PERMISSION_DENIED);
        // When the answer is a refusal, the dialog offers to open the settings and no activity
        // starts.
        assertEquals("扫描二维码需要拍照权限，是否立即设置权限？", text(ShadowDialog.getLatestDialog(), R.id.tv_message));
        assertEquals(null, shadowOf(admin).getNextStartedActivity());

        // Granted: the scanner opens.
        Intent request = askCamera(admin, v);
        // Permission is granted before the answer arrives, so any later check of it also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answerCamera(admin, request, PackageManager.PERMISSION_GRANTED);
        Intent intent = nextStarted(admin);
        assertEquals(ScanActivity.class.getName(), intent.getComponent().getClassName());
        ScanActivity scan = launch(intent);

        SurfaceView preview = scan.findViewById(R.id.sv_preview);
        SurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // The callback list is copied first, so a callback that adds or removes one cannot disturb
        // the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(preview).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // The activity's private camera field is read by reflection so that preview frames can be
        // fed to it.
        Field f = ScanActivity.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(scan);
        shadowOf(camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);  // a blank frame reads nothing
        assertEquals("将二维码放入取景框内，即可自动扫描", text(scan, R.id.tv_result));
        shadowOf(camera).invokePreviewCallback(qrFrame("u2002", 640, 480));
        assertEquals("u2002", text(scan, R.id.tv_result));
    }

    // ------------------------------------------------------------------ helpers

    /** Taps the scan icon while the camera is not granted: the system's permission request starts. */
    private static Intent askCamera(AdminMainActivity admin, View people) {
        people.findViewById(R.id.iv_scan).performClick();
        Intent request = shadowOf(admin).getNextStartedActivity();
        // The system's permission request is itself an activity intent with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(shadowOf(admin).getLastRequestedPermission().requestedPermissions));
        return request;
    }

    /** The user's answer in the system's permission dialog, returned to the screen as the system does. */
    private static void answerCamera(AdminMainActivity admin, Intent request, int result) {
        // The extras use the system's result keys, with one name and one result.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        // The result is delivered against the original request intent, so the activity treats it
        // as the answer to that request.
        shadowOf(admin).receiveResult(request, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in as the admin (who lands on MainActivity) and switches sides from the "me" tab. */
    static AdminMainActivity adminSide(AppTestBase test) {
        MainActivity main = test.login(ADMIN, ADMIN_PW, true);
        click(main, R.id.tabs_4);
        // Logging in as the admin lands on the student MainActivity, so the switch dialog must
        // offer the admin side.
        Dialog dialog = switchDialog(fragment(main, PeopleFragment.class).getView());
        assertEquals("是否切换到管理员界面？", text(dialog, R.id.tv_message));
        dialog.findViewById(R.id.btn_positive).performClick();
        Intent next = nextStarted(main);
        assertEquals(AdminMainActivity.class.getName(), next.getComponent().getClassName());
        return launch(next);
    }

    private static Dialog switchDialog(View people) {
        people.findViewById(R.id.ll_change).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // a tab's progress dialog may open after it, so pick the newest dialog with a message
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back, so the latest one with a message wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(R.id.tv_message) != null) return shown.get(i);
        }
        throw new AssertionError("no switch dialog");
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        T found = fragment(a.getSupportFragmentManager(), c);
        // Throws rather than returning null, so a failure names the missing fragment kind.
        if (found == null) throw new AssertionError("no " + c.getSimpleName());
        return found;
    }

    /** The first fragment of the kind in the manager or, below it, in its fragments' own managers (a pager's pages). */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentManager m, Class<T> c) {
        for (Fragment f : m.getFragments()) {
            if (c.isInstance(f)) return (T) f;
            // Only added fragments are searched inside. The search is depth first, so a match
            // nested in an earlier fragment wins over a later top-level one.
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), c) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The value side of a SinglelineItem row. */
    static String right(View v, int id) {
        // The value text sits in singleline_right inside the row.
        return text(v.findViewById(id), R.id.singleline_right);
    }

    /** Each row of the list (a pull-to-refresh list or a plain one) as the joined text of its views. */
    static List<String> rows(View parent, int id) {
        View view = parent.findViewById(id);
        // A pull-to-refresh list wraps its ListView, which is unwrapped here.
        ListView lv = view instanceof PullToRefreshListView ? ((PullToRefreshListView) view).getRefreshableView() : (ListView) view;
        ListAdapter a = lv.getAdapter();
        // The header wrapper is removed, so header and footer views are not counted as rows.
        if (a instanceof HeaderViewListAdapter) a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        List<String> rows = new ArrayList<>();
        // Each row is built afresh with no view to reuse. A list with no adapter gives an empty
        // result.
        for (int i = 0; a != null && i < a.getCount(); i++) rows.add(allText(a.getView(i, null, lv)));
        return rows;
    }

    static View row(View list, int i) {
        ListView lv = (ListView) list;
        // Builds a new row view on every call, so clicks land on views that are not attached to
        // the list.
        return lv.getAdapter().getView(i, null, lv);
    }

    static String allText(View v) {
        // TextView is checked first, so subclasses such as Button and EditText give their own
        // text.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        // A hidden group adds nothing, but a hidden TextView still does, because the TextView
        // check comes first.
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(allText(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** The named fields of the last request the server received on the path. */
    List<Object> last(String path, String... keys) {
        List<Map<String, Object>> all = server.requests(path);
        Map<String, Object> r = all.get(all.size() - 1);
        List<Object> values = new ArrayList<>();
        for (String k : keys) values.add(r.get(k));
        return values;
    }

    private static int sortIcon(Activity a) {
        // The sort icon is compared by the resource id it was created from.
        return shadowOf(((android.widget.ImageView) a.findViewById(R.id.iv_right)).getDrawable()).getCreatedFromResId();
    }

    private static CommonFragmentActivity openDeptPicker(AdminMainActivity admin, View people) {
        people.findViewById(R.id.dept).performClick();
        // The picker is started for a result, and the request is kept so the answer can be matched
        // to it.
        ShadowActivity.IntentForResult started = shadowOf(admin).getNextStartedActivityForResult();
        // The picker is opened without its header flag.
        assertFalse(started.intent.getBooleanExtra("isNeedHeader", true));
        // Held in the static field for returnResult. Each new picker overwrites it.
        pickerIntent = started.intent;
        CommonFragmentActivity tree = launch(started.intent);
        // The tree loads asynchronously, so the test waits for its first adapter.
        waitUntil(() -> ((ListView) tree.findViewById(R.id.lv)).getAdapter() != null);
        return tree;
    }

    /** Hands the picker's result back to the admin screen, as the system does when it finishes. */
    private static void returnResult(AdminMainActivity admin, Activity picker) {
        // After a pick, the picker has finished itself with RESULT_OK.
        assertTrue(picker.isFinishing());
        ShadowActivity s = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, s.getResultCode());
        // Delivered against the stored request, as the system would when the picker closes.
        shadowOf(admin).receiveResult(pickerIntent, s.getResultCode(), s.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Shared between openDeptPicker and returnResult, so only one picker can be in flight at a
     * time.
     */
    private static Intent pickerIntent;

    /** A 640x480 NV21 frame whose luminance plane holds a QR code of the text. */
    private static byte[] qrFrame(String text, int width, int height) throws Exception {
        // The 300x300 matrix is centred in the frame: left (640-300)/2 = 170 and top (480-300)/2 =
        // 90.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        // The NV21 size is w*h*3/2. For 640x480 that is 307200 luma bytes followed by 153600
        // chroma bytes, 460800 in all.
        byte[] frame = new byte[width * height * 3 / 2];
        // Only the luma plane is painted white. The chroma bytes stay 0.
        Arrays.fill(frame, 0, width * height, (byte) 255);
        int left = (width - m.getWidth()) / 2, top = (height - m.getHeight()) / 2;
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                // Dark modules become 0 luma at the row-major index within the luma plane.
                if (m.get(x, y)) frame[(top + y) * width + left + x] = 0;
            }
        }
        return frame;
    }

    /** A student's login as the app does it (competition host, then raceRedirect); returns the token. */
    String studentLogin(String user, String password) throws Exception {
        // Points at the local test server on its assigned port.
        String base = "http://127.0.0.1:" + server.port();
        JSONObject login = JSON.parseObject(http(base + "/site-b/api-student/student/user/addlogin?username=" + user
                + "&password=" + password, null, null)).getJSONObject("data");
        JSONObject body = new JSONObject();
        body.put("ticket", login.getString("ticket"));
        body.put("race_type", "2");
        body.put("industry", login.getString("companyNum"));
        // company_id is sent as the login's company id with a leading minus sign.
        body.put("company_id", "-" + login.getString("companyid"));
        // post() fails the test unless the redirect reports success, so the token is only read
        // from a successful answer.
        return post("raceRedirect", null, body.toJSONString()).getJSONObject("data").getString("token");
    }

    JSONObject post(String action, String token, String json) throws Exception {
        JSONObject r = JSON.parseObject(http("http://127.0.0.1:" + server.port() + "/api/api/v1.0/" + action, token, json));
        // When meta.success is not true, the failure message is the whole response.
        assertTrue(r.toJSONString(), r.getJSONObject("meta").getBooleanValue("success"));
        return r;
    }

    private static String http(String url, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Every request carries versionCode 5, and an X-Token only when a token is given.
        c.setRequestProperty("versionCode", "5");
        if (token != null) c.setRequestProperty("X-Token", token);
        // Setting a body makes HttpURLConnection send a POST. Without one the request is a GET.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws on an HTTP error status, so a failed call ends the test with an
        // IOException.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

/*
 * Exercises the video tab of the main screen and the screens it opens: the home lists, banners and
 * their page bridge, course lists, search, study tasks, and the player with its courseware. Each
 * test logs in, after `useData` edits the server's data where needed. It then clicks through the
 * screens and checks both what they draw and the request bodies the server recorded. `videoTab`
 * selects the tab and waits for the first answer before a test touches it. `titles` and `texts`
 * read rows as the adapters draw them. `idle` advances the looper clock, which runs the timers
 * that count study seconds. The player test ends by starting a fresh main screen and watching it
 * upload the study row stored earlier.
 */
package com.peldevio.slwkt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.peldevio.slwkt.activity.AdvancedPlayActivity;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.activity.LoginActivity;
import com.peldevio.slwkt.activity.MainActivity;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.fragment.vedio.VediohomeFragment;
import com.peldevio.slwkt.model.request.WatchTimeRequest;
import com.peldevio.slwkt.utils.DatabaseUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;


public class VideoTest extends AppTestBase {

    /**
     * Checks the home tab's banners, type tiles, recent and new course grids, the "more" list and
     * pull-to-refresh.
     */
    @Test
    public void homeTabShowsBannersTilesAndCourseGrids() throws Exception {
        // The student has studied three courses: the recent grid shows two and offers "more".
        useData(d -> {
            // Adds one study record per course, each with 60 seconds, so three courses count as
            // studied.
            JSONArray study = d.getJSONObject("seed").getJSONArray("study");
            for (String c : new String[]{"c01", "c02", "c03"}) {
                study.add(JSON.parseObject("{\"user\":\"u1001\",\"course\":\"" + c + "\",\"seconds\":60}"));
            }
        });
        MainActivity main = login(STUDENT, STUDENT_PW, false);
        View home = videoTab(main).getView();

        // Banners: the site-b race banner does not match the student's race type and is dropped.
        ViewPager vp = home.findViewById(R.id.vp);
        waitUntil(() -> vp.getAdapter() != null);
        // Only two banners remain after the race-type filter.
        assertEquals(2, vp.getAdapter().getCount());
        assertEquals(View.GONE, home.findViewById(R.id.ll_banner).getVisibility());

        AdapterView<?> recent = home.findViewById(R.id.lv);
        // Only the first two of the three studied courses appear here; the rest are reached
        // through "more".
        assertEquals(List.of("电力安全工作规程", "防汛抢险案例分析"), titles(recent));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_more).getVisibility());
        // New courses, newest upload first.
        assertEquals(List.of("水库大坝运行管理", "电力安全工作规程", "防汛抢险案例分析", "水利工程安全生产基础"),
                titles(home.findViewById(R.id.gridView)));

        // This tile opens the course list for type 2, with its title taken from the server data.
        home.findViewById(R.id.typetwo).performClick();
        Intent list = nextStarted(main);
        assertEquals(CommonFragmentActivityType.ViewCourseListFragment.ordinal(), list.getIntExtra("type", -1));
        assertEquals(2, list.getIntExtra("courseType", -1));
        assertEquals("事故管理", list.getStringExtra("title"));
        home.findViewById(R.id.typefour).performClick();
        // A tile with no courses behind it shows a toast instead of opening a screen.
        assertEquals("暂无内容", ShadowToast.getTextOfLatestToast());

        // "more" lists every studied course, most recent first.
        home.findViewById(R.id.tv_more).performClick();
        CommonFragmentActivity more = launch(nextStarted(main));
        PullToRefreshListView moreList = more.findViewById(R.id.lv);
        // Four rows: the list's header plus the three studied courses.
        waitUntil(() -> moreList.getRefreshableView().getAdapter().getCount() == 4);
        assertEquals(List.of("电力安全工作规程", "防汛抢险案例分析", "水利工程安全生产基础"), titles(moreList.getRefreshableView()));
        // The "more" list asks with course type 5.
        assertEquals("5", server.requests("course/courseTypeList").get(0).get("course_type").toString());

        // A pull from the top asks again for the lists and the banners.
        int homeCalls = server.requests("course/studyCourseList").size();
        int bannerCalls = server.requests("banner/bannerInfo").size();
        // `triggerPullFromStart` returns true only when a pull from the top is allowed in the
        // view's current mode.
        assertTrue(((PullToRefreshScrollView) home.findViewById(R.id.sr)).triggerPullFromStart());
        waitUntil(() -> server.requests("course/studyCourseList").size() == homeCalls + 1
                && server.requests("banner/bannerInfo").size() == bannerCalls + 1);
    }

    /**
     * Checks the JavaScript bridge that a banner page gets: the user only on the server's host,
     * retry on error, back, and logout.
     */
    @Test
    public void bannerPageBridgeGivesUserOnlyOnStartHostAndRetries() throws Exception {
        MainActivity main = login(STUDENT, STUDENT_PW, false);
        ViewPager vp = videoTab(main).getView().findViewById(R.id.vp);
        // Waiting for child views ensures a banner page exists to click.
        waitUntil(() -> vp.getChildCount() > 0);
        vp.getChildAt(0).performClick();
        Intent start = nextStarted(main);
        // The first banner links to a page served by the local server.
        String url = "http://127.0.0.1:" + server.port() + "/files/notice.html";
        assertEquals(url, start.getStringExtra("url"));
        CommonFragmentActivity page = launch(start);
        WebView web = page.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The object the page sees under the name `competition`.
        Object bridge = shadowOf(web).getJavascriptInterface("competition");

        // While the page is on the server's host, `getUserInfo` returns the logged-in user as
        // JSON.
        assertEquals(STUDENT, JSON.parseObject((String) call(bridge, "getUserInfo")).getString("competitionUsername"));
        // A page of another host gets no user.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://other.example/x.html", null);
        assertNull(call(bridge, "getUserInfo"));

        // A load error offers a retry, which loads the failed page again.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net", "http://other.example/x.html");
        assertEquals("网络错误！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_retry).getVisibility());
        click(page, R.id.tv_retry);
        assertEquals("http://other.example/x.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.rl_retry).getVisibility());

        // Calling `back` finishes the page.
        call(bridge, "back");
        assertTrue(page.isFinishing());

        // Calling `loginOut` clears the user, starts the login screen with `logout` set and
        // finishes the main screen.
        call(bridge, "loginOut");
        assertNull(BaseInfo.getUserInfo());
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("logout", false));
        assertTrue(main.isFinishing());
    }

    /**
     * Checks paging: ten rows a page, a second page on pull-up, no third, and a tap opening the
     * player.
     */
    @Test
    public void courseListPagesUntilTotalAndOpensPlayer() throws Exception {
        // Twelve type-1 courses (two pages); c03 moves to type 1, so type 3 has none.
        useData(d -> {
            JSONArray courses = d.getJSONArray("courses");
            courses.getJSONObject(2).put("type", 1);
            for (int i = 0; i < 9; i++) {
                // Each clone copies the first course, then `fluentPut` gives it its own id from
                // c10 to c18, a name and an upload time, so there are nine new type-1 courses.
                JSONObject c = (JSONObject) courses.getJSONObject(0).clone();
                courses.add(c.fluentPut("id", "c1" + i).fluentPut("name", "附加课程" + i).fluentPut("uploaded", "2023-01-0" + (i + 1)));
            }
        });
        MainActivity main = login(STUDENT, STUDENT_PW, false);
        View home = videoTab(main).getView();
        home.findViewById(R.id.typeone).performClick();
        CommonFragmentActivity page = launch(nextStarted(main));
        PullToRefreshListView lv = page.findViewById(R.id.lv);
        ListView rows = lv.getRefreshableView();
        // Eleven rows: the header plus the first page of ten.
        waitUntil(() -> rows.getAdapter().getCount() == 11);
        Map<String, Object> first = server.requests("course/courseTypeList").get(0);
        assertEquals("1", first.get("course_type").toString());
        assertEquals("10", first.get("page_size").toString());

        assertTrue(lv.triggerPullFromEnd());
        // Thirteen rows: the header plus all 12 courses.
        waitUntil(() -> rows.getAdapter().getCount() == 13);
        assertEquals("2", server.requests("course/courseTypeList").get(1).get("page_index").toString());
        assertFalse(lv.triggerPullFromEnd()); // all 12 loaded

        // Position 1 is the first course under the header.
        rows.performItemClick(null, 1, 0);
        Intent play = nextStarted(page);
        assertEquals(AdvancedPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("c01", play.getStringExtra("courseId"));

        // Type 3 lost its only course to type 1 above, so its list answers with the no-data toast.
        home.findViewById(R.id.typethree).performClick();
        launch(nextStarted(main));
        waitForToast("暂无数据");
    }

    /**
     * Search sends nothing on opening. Each search replaces the rows, and a miss leaves only the
     * header.
     */
    @Test
    public void searchListsMatchingCourses() {
        MainActivity main = login(STUDENT, STUDENT_PW, false);
        videoTab(main).getView().findViewById(R.id.ll_right).performClick();
        Intent start = nextStarted(main);
        assertEquals("课程搜索", start.getStringExtra("title"));
        CommonFragmentActivity page = launch(start);
        ListView rows = ((PullToRefreshListView) page.findViewById(R.id.lv)).getRefreshableView();
        assertTrue(server.requests("course/courseTypeList").isEmpty());

        type(page, R.id.et_search, "防汛");
        click(page, R.id.tv_search);
        // Two rows: the header plus the one match.
        waitUntil(() -> rows.getAdapter().getCount() == 2);
        assertEquals(List.of("防汛抢险案例分析"), titles(rows));
        Map<String, Object> sent = server.requests("course/courseTypeList").get(0);
        // Search requests use course type 6 with the typed name.
        assertEquals("6", sent.get("course_type").toString());
        assertEquals("防汛", sent.get("course_name"));

        rows.performItemClick(null, 1, 0);
        assertEquals("c02", nextStarted(page).getStringExtra("courseId"));

        type(page, R.id.et_search, "无此课程");
        click(page, R.id.tv_search);
        waitForToast("暂无数据");
        // After a miss, only the header row is left.
        assertEquals(1, rows.getAdapter().getCount());
    }

    /**
     * Checks the study task list and a project's course list, and that the project id travels on
     * to the player.
     */
    @Test
    public void studyTaskListsProjectCourses() {
        MainActivity main = login(STUDENT, STUDENT_PW, false);
        videoTab(main).getView().findViewById(R.id.ll_study).performClick();
        Intent start = nextStarted(main);
        assertEquals("学习任务", start.getStringExtra("title"));
        CommonFragmentActivity tasks = launch(start);
        ListView lv = tasks.findViewById(R.id.lv);
        // This list has no header, so its two rows are the two projects. Position 1 below is the
        // second project, p02.
        waitUntil(() -> lv.getAdapter().getCount() == 2);
        assertEquals(List.of("2024年度安全生产培训", "防汛知识专项练习"), titles(lv));

        lv.performItemClick(null, 1, 1);
        CommonFragmentActivity courses = launch(nextStarted(tasks));
        ListView rows = ((PullToRefreshListView) courses.findViewById(R.id.lv)).getRefreshableView();
        // Three rows: the header plus the project's two courses.
        waitUntil(() -> rows.getAdapter().getCount() == 3);
        assertEquals(List.of("防汛抢险案例分析", "水库大坝运行管理"), titles(rows));
        Map<String, Object> sent = server.requests("course/selectCourseByProject").get(0);
        assertEquals("p02", sent.get("project_id"));

        // Position 2 is the project's second course, c04.
        rows.performItemClick(null, 2, 0);
        Intent play = nextStarted(courses);
        assertEquals("c04", play.getStringExtra("courseId"));
        assertEquals("p02", play.getStringExtra("projectId"));
    }

    /**
     * Plays a course for 35 seconds with 310 seconds of courseware reading in between, then checks
     * the row uploaded by the next main screen and the refreshed recent list.
     */
    @Test
    public void playerStoresStudyTimeThatNextStartUploads() throws Exception {
        String base = "http://127.0.0.1:" + server.port() + "/files/";
        MainActivity main = login(STUDENT, STUDENT_PW, false);
        View home = videoTab(main).getView();
        // Nothing counts as recently studied before this test plays a course.
        assertEquals(View.GONE, home.findViewById(R.id.ll_recently).getVisibility());
        ((AdapterView<?>) home.findViewById(R.id.gridView)).performItemClick(null, 3, 0);
        Intent start = nextStarted(main);
        assertEquals("c01", start.getStringExtra("courseId"));
        // A controller is kept so the player can be paused and resumed around the courseware
        // screen.
        ActivityController<AdvancedPlayActivity> pc = Robolectric.buildActivity(AdvancedPlayActivity.class, start).setup();
        AdvancedPlayActivity player = pc.get();
        waitUntil(() -> "水利工程安全生产基础".equals(text(player, R.id.tv_title)));
        // The play button showing its pause text means playback is running.
        assertEquals("暂停", text(player, R.id.tv_play));
        VideoView video = player.findViewById(R.id.video_view);
        assertEquals(base + "v01.mp4", shadowOf(video).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertTrue(texts(fragmentView(player, 0)).contains("介绍水利工程施工现场的安全生产方针、个人防护和现场管理要求。"));
        // Thirty seconds of playing count towards the study time.
        idle(Duration.ofSeconds(30));
        video.seekTo(30000); // the host's stand-in player does not advance by itself

        // The courseware: read it past the 300 s confirmation, then go back.
        ListView files = fragmentView(player, 1).findViewById(R.id.lv_video);
        files.performItemClick(null, 0, 0);
        Intent fileIntent = shadowOf(player).getNextStartedActivity();
        assertEquals(base + "f01.html", fileIntent.getStringExtra("url"));
        // The player is paused while the courseware screen is on top, as happens when one activity
        // covers another.
        pc.pause();
        CommonFragmentActivity file = launch(fileIntent);
        WebView web = file.findViewById(R.id.webview);
        assertEquals(base + "f01.html", shadowOf(web).getLastLoadedUrl());
        // Progress reaching 100 starts the courseware's seconds tick.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // 320 seconds passes the 300-second point, where a confirmation dialog appears.
        idle(Duration.ofSeconds(320));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Nine more seconds of reading after the dialog is confirmed.
        idle(Duration.ofSeconds(9));
        click(file, R.id.ll_left);
        assertTrue(file.isFinishing());
        // The courseware screen's result is handed back to the player, as the system would on
        // return.
        shadowOf(player).receiveResult(fileIntent, shadowOf(file).getResultCode(), shadowOf(file).getResultIntent());
        pc.resume();
        // Five more seconds of play, which adds to the earlier 30 to make the 35.
        idle(Duration.ofSeconds(5));
        click(player, R.id.ll_left);
        assertTrue(player.isFinishing());
        // Leaving the player pauses the video.
        assertEquals(ShadowVideoView.PAUSE, shadowOf(video).getCurrentVideoState());

        // The next start of the main screen uploads the stored row once.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> server.requests("video/saveUserVideoInfo").size() == 1);
        Map<String, Object> sent = server.requests("video/saveUserVideoInfo").get(0);
        assertEquals("c01", sent.get("course_id"));
        assertEquals("345", sent.get("study_time").toString()); // 35 s played + 310 s read
        JSONObject position = ((JSONArray) sent.get("watch_positions")).getJSONObject(0);
        assertEquals("v01", position.getString("file_id"));
        assertEquals(30000, position.getIntValue("last_position"));
        // After the upload, the row is removed from the local database.
        waitUntil(() -> DatabaseUtils.getInstances(main).getDataBase().queryAll(WatchTimeRequest.class).isEmpty());

        // Pulling the home tab now shows the course among the recently studied.
        ((PullToRefreshScrollView) home.findViewById(R.id.sr)).triggerPullFromStart();
        waitUntil(() -> home.findViewById(R.id.ll_recently).getVisibility() == View.VISIBLE);
        assertEquals(List.of("水利工程安全生产基础"), titles(home.findViewById(R.id.lv)));
    }

    /**
     * Checks that destroying the courseware screen removes its pending seconds tick.
     */
    @Test
    public void coursewareClosedByTheSystemStopsItsSecondsTick() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonFragmentActivity.class)
                .putExtra("type", CommonFragmentActivityType.FileWebViewFragment.ordinal())
                .putExtra("url", "http://127.0.0.1:" + server.port() + "/files/f01.html");
        ActivityController<CommonFragmentActivity> file = Robolectric.buildActivity(CommonFragmentActivity.class, intent).setup();
        WebView web = file.get().findViewById(R.id.webview);
        // Reaching full progress starts the tick, which is posted as message 100 on the fragment's
        // private `handler`.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        Fragment page = file.get().getSupportFragmentManager().findFragmentById(R.id.fm);
        Field tick = page.getClass().getDeclaredField("handler");
        tick.setAccessible(true);
        assertTrue(((Handler) tick.get(page)).hasMessages(100));
        // Pause, stop and destroy follow the lifecycle the system runs when it closes the screen.
        file.pause().stop().destroy();
        assertFalse(((Handler) tick.get(page)).hasMessages(100));
    }

    // ---------------------------------------------------------------- helpers

    /** Chooses the video tab and waits for its first answer. */
    private static VediohomeFragment videoTab(MainActivity main) {
        // Selecting the tab adds the fragment. When several match, the loop keeps the last one.
        click(main, R.id.tabs_2);
        VediohomeFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VediohomeFragment) {
                home = (VediohomeFragment) f;
            }
        }
        View view = home.getView();
        // The `ll` view going gone is the sign that the first answer has been drawn.
        waitUntil(() -> view.findViewById(R.id.ll).getVisibility() == View.GONE);
        return home;
    }

    /**
     * Selects page `index` of the player's pager and drains the looper so the fragment is created,
     * then returns its view. Index 0 holds the course text and index 1 the courseware list.
     */
    private static View fragmentView(FragmentActivity a, int index) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /**
     * Invokes a no-argument bridge method, even a non-public one, then drains the looper so
     * anything it posted has run before the caller asserts. Returns the method's result.
     */
    private static Object call(Object bridge, String name) throws Exception {
        Method m = bridge.getClass().getDeclaredMethod(name);
        m.setAccessible(true);
        Object r = m.invoke(bridge);
        shadowOf(Looper.getMainLooper()).idle();
        return r;
    }

    /** The first line of each row as the list draws it (header rows excluded). */
    private static List<String> titles(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        // Only a `ListView` has header rows; grids start at position 0.
        int skip = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
        for (int i = skip; i < list.getAdapter().getCount(); i++) {
            // Passing a null `convertView` makes the adapter build a fresh row, and its first
            // non-empty text is taken.
            out.add(texts(list.getAdapter().getView(i, null, list)).get(0));
        }
        return out;
    }

    /**
     * Collects the non-empty text of every `TextView` under `v`, depth first in child order. Empty
     * texts and views of other kinds add nothing.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}

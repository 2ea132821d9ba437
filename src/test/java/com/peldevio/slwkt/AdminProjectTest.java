/*
 * Drives the admin's project screens against the test server: the company project list, the detail
 * activity and its tabs, paging of courses, cleared searches, and one person's records in a
 * project. Each test reaches the admin side through AdminTest.adminSide and taps into screens with
 * the open and person helpers, which also check the started intent's type. Screens are read
 * through the shared rows and text helpers. Assertions cover both the rendered rows and the fields
 * of the last request the server received on a path.
 */
package com.peldevio.slwkt;

import static com.peldevio.slwkt.AdminTest.adminSide;
import static com.peldevio.slwkt.AdminTest.fragment;
import static com.peldevio.slwkt.AdminTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.peldevio.slwkt.activity.AdminMainActivity;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.fragment.admin.PersonArchiveListFragment;
import com.peldevio.slwkt.fragment.admin.PersonListFragment;
import com.peldevio.slwkt.fragment.admin.PersonTestDetailFragment;
import com.peldevio.slwkt.fragment.admin.ProjectBaseInfoFragment;
import com.peldevio.slwkt.fragment.admin.ProjectCourseFragment;
import com.peldevio.slwkt.fragment.admin.ProjectDetailFragment;
import com.peldevio.slwkt.fragment.admin.ProjectListFragment;
import com.peldevio.slwkt.fragment.admin.ProjectProcessFragment;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.AdminCommonStatisticsEntity;
import com.peldevio.slwkt.model.entity.AdminProjectEntity;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The admin's project lists, a project's detail tabs and a person's records in a project. */
public class AdminProjectTest extends AppTestBase {

    /**
     * Name of the seeded project p01. List rows and the detail title both begin with it.
     */
    private static final String P01 = "2024年度安全生产培训";

    @Test
    public void companyProjectOpensItsDetailTabs() {
        AdminMainActivity admin = adminSide(this);
        click(admin, R.id.tabs_3);
        View list = fragment(admin, ProjectListFragment.class).getView();
        // Rows arrive asynchronously, so the test polls until exactly one project is listed before
        // reading it.
        waitUntil(() -> rows(list, R.id.lv_list_view).size() == 1);
        assertTrue(rows(list, R.id.lv_list_view).get(0).startsWith(P01 + "培训，练习，考试"));
        // The list asks for page 1 of 20 for the logged-in admin's user id.
        Map<String, Object> asked = last("admin/projectList");
        assertEquals(Arrays.asList("1", "20", "u2001"), Arrays.asList(asked.get("page_index"), asked.get("page_size"), asked.get("user_id")));

        Intent intent = open(admin, list);
        // fromPage 0 marks the company list, and no personId travels with it. A person's list
        // gives 3 instead.
        assertEquals(0, intent.getIntExtra("fromPage", -1));
        assertEquals(7, intent.getIntExtra("projectType", 0));
        assertEquals("p01", ((AdminProjectEntity) intent.getSerializableExtra("project")).getProjectId());
        assertNull(intent.getStringExtra("personId"));
        assertEquals("1", intent.getStringExtra("examCount"));  // p01 has one exam
        assertEquals(P01, intent.getStringExtra("title"));
        CommonFragmentActivity detail = launch(intent);
        // A company project has five tabs. A person's project shows four.
        assertEquals(Arrays.asList("基础信息", "课程信息", "学习进度", "考试合格率", "考试成绩"), tabs(detail));

        // fragment() also searches child managers, so it finds the base-info page inside the
        // detail pager without a tab being selected.
        View base = fragment(detail, ProjectBaseInfoFragment.class).getView();
        waitUntil(() -> text(base, R.id.tv_name).equals(P01));
        assertEquals("培训，练习，考试", text(base, R.id.tv_type));
        assertEquals("2024-06-01 至 2099-12-31", text(base, R.id.examtime));
        assertEquals("生产技术部,检修班,综合办公室", text(base, R.id.tv_depart));
        View courses = fragment(detail, ProjectCourseFragment.class).getView();
        // The third course is one hour long, so its time reads 1小时0分0秒.
        waitUntil(() -> rows(courses, R.id.lv_course).size() == 3);
        assertTrue(rows(courses, R.id.lv_course).get(2).contains("电力安全工作规程"));
        assertTrue(rows(courses, R.id.lv_course).get(2).contains("1小时0分0秒"));

        // Tabs 2, 3 and 4 each hold a ProjectProcessFragment. They are selected in turn so that
        // each page is built and shown.
        List<View> process = tabViews(detail, ProjectProcessFragment.class, 2, 3, 4);
        // Waits on the last tab's list, the last one selected, before all three are read.
        waitUntil(() -> rows(process.get(2), R.id.lv_list_view).size() == 2);
        assertEquals(Arrays.asList("1检修班10.0%", "2综合办公室10.0%"), rows(process.get(0), R.id.lv_list_view)); // 5400 of 7200 s: none done
        // Each row's texts are joined with no separator, so the digits after the unit name run
        // straight into the percentage.
        assertEquals(Arrays.asList("1检修班1100.0%", "2综合办公室10.0%"), rows(process.get(1), R.id.lv_list_view));
        // Score rows read rank, name, score and verdict. The score 61 passes and 0 fails.
        assertEquals(Arrays.asList("1赵六61合格", "2孙七0不合格"), rows(process.get(2), R.id.lv_list_view));
        // The make-up exam count starts at 0次 before anyone has taken one.
        assertEquals("0次", text(process.get(2), R.id.tv_extra_test));

        ((TextView) process.get(2).findViewById(R.id.et_search)).setText("孙");
        // The search sends the typed text as user_name on admin/userScoreList, and the list
        // narrows to the single match.
        process.get(2).findViewById(R.id.iv_search).performClick();
        waitUntil(() -> rows(process.get(2), R.id.lv_list_view).size() == 1);
        assertEquals("1孙七0不合格", rows(process.get(2), R.id.lv_list_view).get(0));
        assertEquals("孙", last("admin/userScoreList").get("user_name"));
        ((TextView) process.get(1).findViewById(R.id.et_search)).setText("综合");
        // On the pass-rate tab the same search box filters by department and sends the text as
        // dept_name to admin/userPassScore.
        process.get(1).findViewById(R.id.iv_search).performClick();
        waitUntil(() -> rows(process.get(1), R.id.lv_list_view).size() == 1);
        assertEquals("综合", last("admin/userPassScore").get("dept_name"));
    }

    @Test
    public void aSecondDetailOpenedInTheSameActivityShowsItsOwnPages() {
        AdminMainActivity admin = adminSide(this);
        click(admin, R.id.tabs_3);
        View list = fragment(admin, ProjectListFragment.class).getView();
        waitUntil(() -> rows(list, R.id.lv_list_view).size() == 1);
        Intent intent = open(admin, list);
        CommonFragmentActivity detail = launch(intent);
        // Puts a second ProjectDetailFragment for the same project into the activity's container.
        // Its base-info tab must still load the project's own name.
        detail.getSupportFragmentManager().beginTransaction().replace(R.id.fm,
                ProjectDetailFragment.newInstance(0, 7, intent.getSerializableExtra("project"), null)).commitNow();
        // Idling the main looper runs the new fragment's posted work before its tab is selected.
        shadowOf(Looper.getMainLooper()).idle();
        View base = tabViews(detail, ProjectBaseInfoFragment.class, 0).get(0);
        waitUntil(() -> text(base, R.id.tv_name).equals(P01));
    }

    @Test
    public void aClearedSearchOnTheSameApiSendsNoEarlierName() {
        // Calls the API layer directly, with no screen involved, after a login that leaves
        // BaseInfo holding the admin.
        HttpApiImpl api = new HttpApiImpl(login(ADMIN, ADMIN_PW, true));
        // Sends a department search first and then an empty one through the same api instance.
        for (String search : new String[]{"综合", ""}) {
            // The request count is taken before each call, so the wait below matches exactly that
            // call's request.
            int sent = server.requests("admin/userPassScore").size();
            api.GetAdminCommonStatisticsList(BaseInfo.getUserInfo().getCompanyId(), search, search, 1, 20, "7", "p01", "p01", "p01",
                    "admin/userPassScore", new RequestClientCallBack<ArrayList<AdminCommonStatisticsEntity>>() {
                        // The callbacks do nothing, because only the request the server receives
                        // is checked.
                        public void callBack(ArrayList<AdminCommonStatisticsEntity> result, int total) { }
                        public void failed(ArrayList<AdminCommonStatisticsEntity> result) { }
                    });
            waitUntil(() -> server.requests("admin/userPassScore").size() == sent + 1);
        }
        // After the empty search, neither dept_name nor user_name holds a value, so the earlier
        // text is not sent again.
        assertNull(last("admin/userPassScore").get("dept_name"));
        assertNull(last("admin/userPassScore").get("user_name"));
    }

    @Test
    public void courseTabPagesAndMakeUpsStartAtZeroBeforeAnyoneSits() throws Exception {
        // Adds 19 clones of the second course (c10 to c28) to project p01, bringing it from 3
        // courses to 22. It also clears the seeded exam records, so nobody has sat the exam.
        useData(data -> {
            JSONArray courses = data.getJSONArray("courses");
            for (int i = 10; i < 29; i++) {
                // The clone keeps the other fields of the source course. Only id and name change,
                // and each new id is also listed under the first project.
                JSONObject c = (JSONObject) courses.getJSONObject(1).clone();
                c.put("id", "c" + i);
                c.put("name", "加课" + i);
                courses.add(c);
                data.getJSONArray("projects").getJSONObject(0).getJSONArray("courses").add("c" + i);
            }
            data.getJSONObject("seed").getJSONArray("exams").clear();
        });
        AdminMainActivity admin = adminSide(this);
        click(admin, R.id.tabs_3);
        View list = fragment(admin, ProjectListFragment.class).getView();
        waitUntil(() -> rows(list, R.id.lv_list_view).size() == 1);
        Intent intent = open(admin, list);
        assertEquals("1", intent.getStringExtra("examCount"));  // p01's one exam, which nobody has sat
        CommonFragmentActivity detail = launch(intent);

        View courses = fragment(detail, ProjectCourseFragment.class).getView();
        PullToRefreshBase<?> pull = courses.findViewById(R.id.scroll_view);
        // The first page holds 20 of the 22 courses. The refresh must have finished before the
        // mode is read.
        waitUntil(() -> rows(courses, R.id.lv_course).size() == 20 && !pull.isRefreshing());
        // BOTH offers a pull from the end while more pages remain.
        assertEquals(PullToRefreshBase.Mode.BOTH, pull.getMode());
        assertTrue(pull.triggerPullFromEnd());
        // The pull from the end loads the last 2 courses (20 + 2 = 22). With nothing left, the
        // mode drops to PULL_FROM_START.
        waitUntil(() -> rows(courses, R.id.lv_course).size() == 22);
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, pull.getMode());

        View scores = tabViews(detail, ProjectProcessFragment.class, 4).get(0);
        // With no exam records, the make-up count still reads 0次.
        assertEquals("0次", text(scores, R.id.tv_extra_test));
    }

    @Test
    public void personsProjectsHoldOnlyWhatTheyTakePartIn() {
        AdminMainActivity admin = adminSide(this);
        click(admin, R.id.tabs_2);
        View people = fragment(admin, PersonListFragment.class).getView();
        waitUntil(() -> rows(people, R.id.lv_list_view).size() == 2);

        // Row 1 is user u2003, who has no records. Their list shows the no-data image and hides
        // the header.
        CommonFragmentActivity none = launch(person(admin, people, 1));  // 孙七 has done nothing yet
        View empty = fragment(none, ProjectListFragment.class).getView();
        // last() indexes the end of the request list, so the test first waits for at least one
        // request.
        waitUntil(() -> !server.requests("admin/projectList").isEmpty());
        assertEquals("u2003", last("admin/projectList").get("user_id"));
        waitUntil(() -> empty.findViewById(R.id.iv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.ll_header).getVisibility());

        CommonFragmentActivity projects = launch(person(admin, people, 0));  // 赵六
        View list = fragment(projects, ProjectListFragment.class).getView();
        waitUntil(() -> rows(list, R.id.lv_list_view).size() == 1);
        assertEquals("u2002", last("admin/projectList").get("user_id"));
        Intent intent = open(projects, list);
        // A project opened from a person's list carries fromPage 3 and that person's id.
        assertEquals(3, intent.getIntExtra("fromPage", 0));
        assertEquals("u2002", intent.getStringExtra("personId"));
    }

    @Test
    public void personDetailShowsTheirTrainingExerciseAndExam() {
        AdminMainActivity admin = adminSide(this);
        click(admin, R.id.tabs_2);
        View people = fragment(admin, PersonListFragment.class).getView();
        waitUntil(() -> rows(people, R.id.lv_list_view).size() == 2);
        CommonFragmentActivity projects = launch(person(admin, people, 0));
        View list = fragment(projects, ProjectListFragment.class).getView();
        waitUntil(() -> rows(list, R.id.lv_list_view).size() == 1);
        CommonFragmentActivity detail = launch(open(projects, list));
        // A person's project shows base info plus training, exercise and exam tabs in place of the
        // company statistics tabs.
        assertEquals(Arrays.asList("基础信息", "培训详情", "练习详情", "考试详情"), tabs(detail));

        // Tabs 1 and 2 are both PersonArchiveListFragment, one for training and one for exercises.
        List<View> archives = tabViews(detail, PersonArchiveListFragment.class, 1, 2);
        waitUntil(() -> rows(archives.get(0), R.id.lv_list_view).size() == 3 && rows(archives.get(1), R.id.lv_list_view).size() == 3);
        // Training rows show the course name followed by the time studied. An unwatched course
        // shows 0分0秒.
        assertEquals(Arrays.asList("水利工程安全生产基础1小时0分0秒", "防汛抢险案例分析0分0秒", "电力安全工作规程30分0秒"),
                rows(archives.get(0), R.id.lv_list_view));
        assertEquals("水利工程安全生产基础321", rows(archives.get(1), R.id.lv_list_view).get(0));  // q102 answered AB
        // Every archive request the screen sends is for this one person and project.
        for (Map<String, Object> r : server.requests("project/everyProjectInfo")) {
            assertEquals("u2002", r.get("user_id"));
            assertEquals("p01", r.get("project_id"));
        }

        View exam = tabViews(detail, PersonTestDetailFragment.class, 3).get(0);
        // Waits until all 9 answer views are in ll_answer before the score and answers are read.
        waitUntil(() -> ((android.view.ViewGroup) exam.findViewById(R.id.ll_answer)).getChildCount() == 9);
        assertTrue(AdminTest.allText(exam).contains("61.5"));
        assertTrue(AdminTest.allText(exam).contains("合格"));
        // At least one archive request carries show_type 3 once the exam tab has loaded.
        assertTrue(server.requests("project/everyProjectInfo").stream().anyMatch(r -> Integer.valueOf(3).equals(r.get("show_type"))));
        assertEquals("u2002", last("exam/answer/page").get("user_id"));
        // Child 4 of ll_answer is q202, whose answer AC only partly matches ABC.
        View q202 = ((android.view.ViewGroup) exam.findViewById(R.id.ll_answer)).getChildAt(4);
        assertEquals("我的答案：AC", text(q202, R.id.tv_my_answer));
        assertEquals("正确答案：ABC", text(q202, R.id.tv_right_answer));
        // Child 8, the last one, is a question the person left unanswered.
        assertEquals("我的答案：未作答", text(((android.view.ViewGroup) exam.findViewById(R.id.ll_answer)).getChildAt(8), R.id.tv_my_answer));
    }

    // ------------------------------------------------------------------ helpers

    private Map<String, Object> last(String path) {
        // Throws on a path that has no requests yet, so callers wait for a request first.
        List<Map<String, Object>> all = server.requests(path);
        return all.get(all.size() - 1);
    }

    private static String text(View v, int id) {
        return AdminTest.text(v, id);
    }

    /** Taps the person at the row and returns the project list screen it starts (pageType 3). */
    private static Intent person(AdminMainActivity admin, View people, int index) {
        ListView lv = people.findViewById(R.id.lv_list_view);
        // performItemClick positions count header views, so the header count is added to the data
        // index.
        lv.performItemClick(null, lv.getHeaderViewsCount() + index, 0);
        Intent intent = nextStarted(admin);
        // The type extra holds the ordinal of CommonFragmentActivityType, so this confirms the
        // project list screen was started.
        assertEquals(CommonFragmentActivityType.ProjectList.ordinal(), intent.getIntExtra("type", -1));
        return intent;
    }

    /** Taps the first project of a list and returns the detail screen's intent. */
    private static Intent open(android.app.Activity from, View list) {
        ListView lv = list.findViewById(R.id.lv_list_view);
        // The same header offset applies here: the first data row sits just after the headers.
        lv.performItemClick(null, lv.getHeaderViewsCount(), 0);
        Intent intent = nextStarted(from);
        assertEquals(CommonFragmentActivityType.ProjectDetail.ordinal(), intent.getIntExtra("type", -1));
        return intent;
    }

    private static List<String> tabs(CommonFragmentActivity a) {
        TabLayout t = a.findViewById(R.id.tab_title);
        List<String> titles = new ArrayList<>();
        // Titles are trimmed before they are compared with plain strings.
        for (int i = 0; i < t.getTabCount(); i++) titles.add(t.getTabAt(i).getText().toString().trim());
        return titles;
    }

    /** Selects each tab as the user would and returns the views of the given fragment kind, in tab order. */
    private static List<View> tabViews(CommonFragmentActivity a, Class<? extends Fragment> kind, int... positions) {
        TabLayout t = a.findViewById(R.id.tab_title);
        List<View> views = new ArrayList<>();
        for (int p : positions) {
            // Selecting the tab and then idling lets the pager switch pages before the adapter is
            // asked for that position.
            t.getTabAt(p).select();
            shadowOf(Looper.getMainLooper()).idle();
            android.support.v4.view.ViewPager pager = a.findViewById(R.id.vp_fragment);
            Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(p);
            // Each position must hold the expected fragment kind, so a reordered tab list fails
            // here.
            assertTrue(kind.isInstance(f));
            views.add(f.getView());
        }
        return views;
    }
}

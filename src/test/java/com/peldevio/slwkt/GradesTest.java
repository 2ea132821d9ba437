/*
 * Robolectric tests of the grade statistics screen, the project ranking and the my-rank screen,
 * checked against the fake server that AppTestBase provides. Each test seeds data with useData,
 * logs in, and opens screens through openFrom, which clicks a view in a tab fragment of the main
 * screen. Activity is produced with the same HttpApiImpl calls the app's screens make
 * (commitPractice, takeExam, AddWatchTime), which wait on their callbacks. The screens are then
 * refreshed by a pull or reopened, and their texts and ring angles are compared. Failed requests
 * come from pointing the zsjs.api.url property at port 1 on loopback; the saved value is restored
 * afterwards.
 */
package com.peldevio.slwkt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.peldevio.slwkt.activity.MainActivity;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.fragment.PeopleFragment;
import com.peldevio.slwkt.fragment.answer.ProjectExamFragment;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.AnswerEntity;
import com.peldevio.slwkt.model.result.BaseResult;
import com.peldevio.slwkt.model.result.ExamPaperResult;
import com.peldevio.slwkt.widget.RingProgressView;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;


/** Grades, project ranking and my rank: the figures follow what the student did. */
public class GradesTest extends AppTestBase {

    @Test
    public void gradesShowPracticeAndExamsAndReloadAfterFailure() throws Exception {
        MainActivity main = login(STUDENT, STUDENT_PW, false);
        String project = chooseProject(main, 0, "2024年度安全生产培训");
        // The real API address is saved so it can be restored after the forced failures.
        String api = System.getProperty("zsjs.api.url");
        // The server cannot be reached when the screen opens: the exam page offers a reload.
        System.setProperty("zsjs.api.url", "http://127.0.0.1:1/api/api/v1.0/");
        Activity grades = openFrom(main, ProjectExamFragment.class, R.id.ll_grade);
        TabLayout tabs = grades.findViewById(R.id.tab_title);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("训练答题统计", tabs.getTabAt(0).getText().toString());
        assertEquals("考试成绩统计", tabs.getTabAt(1).getText().toString());
        // Page 1 holds the exam statistics and page 0 the practice statistics.
        View exam = page(grades, 1);
        waitUntil(() -> exam.findViewById(R.id.reload).getVisibility() == View.VISIBLE);
        System.setProperty("zsjs.api.url", api);
        // The address is already restored, so this reload reaches the server.
        exam.findViewById(R.id.reload).performClick();
        waitUntil(() -> exam.findViewById(R.id.load).getVisibility() == View.GONE);
        assertEquals("9", text(exam, R.id.total));
        assertEquals("未做9题", text(exam, R.id.nodone_num));
        // With nothing done, all 9 questions are undone, which shows as 100.0%.
        assertEquals("占100.0%", text(exam, R.id.nodone_percent));
        assertEquals("您的历史最高成绩为0分", text(exam, R.id.best_point));
        assertEquals(0, ((ListView) exam.findViewById(R.id.lv)).getAdapter().getCount());

        // Practice: one right and one wrong answer of the project's nine questions.
        submitPractice(main, project, "q101", "A", "q102", "A");
        View exercise = page(grades, 0);
        ((PullToRefreshBase<?>) exercise.findViewById(R.id.pull)).triggerPullFromStart();
        waitUntil(() -> "答对1题".equals(text(exercise, R.id.right_num)));
        assertEquals("答错1题", text(exercise, R.id.worng_num));
        assertEquals("未做7题", text(exercise, R.id.nodone_num));
        assertEquals("9", text(exercise, R.id.total));
        List<String> tiles = texts(exercise);
        // Percentages are cut rather than rounded: 1/9 shows as 11.11% and 7/9 as 77.77%, not
        // 77.78%.
        assertTrue(tiles.toString(), tiles.contains("占11.11%") && tiles.contains("占77.77%"));
        // Each answer is worth 360/9 = 40 degrees, so one wrong answer and one right answer give
        // 40 and 40.
        assertRing(exercise, 40, 40);

        // Two exams: 10 + 8.5 points fail the pass mark of 60, all nine right give 99.
        takeExam(main, project, "1", "q101", "A", "q102", "A", "q103", "A");
        // Type "2" is shown as 正式考试 and type "1" as 模拟考试, and the history lists the newest exam
        // first.
        takeExam(main, project, "2", "q101", "A", "q102", "ABC", "q103", "A", "q201", "A", "q202", "ABC",
                "q203", "B", "q301", "B", "q302", "ABC", "q303", "B");
        // The screen is closed and reopened so the exam page loads the new results.
        grades.finish();
        View exam2 = page(openFrom(main, ProjectExamFragment.class, R.id.ll_grade), 1);
        waitUntil(() -> exam2.findViewById(R.id.load).getVisibility() == View.GONE);
        // Two papers of nine questions give 18: 11 right, 1 wrong, 6 undone. 11/18 shows as
        // 61.11%, and 1/18 is cut to 5.55%.
        assertEquals("18", text(exam2, R.id.total));
        assertEquals("做对11题", text(exam2, R.id.right_num));
        assertEquals("做错1题", text(exam2, R.id.worng_num));
        assertEquals("未做6题", text(exam2, R.id.nodone_num));
        assertEquals("占61.11%", text(exam2, R.id.right_percent));
        assertEquals("占5.55%", text(exam2, R.id.worng_percent));
        assertEquals("您的历史最高成绩为99分", text(exam2, R.id.best_point));
        // The ring uses the same counts: 1/18 of 360 is 20 degrees wrong, and 11/18 of 360 is 220
        // degrees right.
        assertRing(exam2, 20, 220);
        ListView history = exam2.findViewById(R.id.lv);
        assertEquals(2, history.getAdapter().getCount());
        View newest = row(history, 0), oldest = row(history, 1);
        assertEquals("99", text(newest, R.id.point_num));
        assertEquals("合格", text(newest, R.id.result));
        assertEquals("正式考试", text(newest, R.id.examtype));
        assertEquals("18.5", text(oldest, R.id.point_num));
        assertEquals("不合格", text(oldest, R.id.result));
        assertEquals("模拟考试", text(oldest, R.id.examtype));
    }

    @Test
    public void practiceAnswersTheServerRejectsAreReportedAsNotSaved() {
        MainActivity main = login(STUDENT, STUDENT_PW, false);
        // An unknown project id makes commitPractice report false, showing that the failure
        // callback ran.
        assertFalse(commitPractice(main, "p99", "q101", "A"));  // no such project
    }

    @Test
    public void practiceOnlyProjectWithoutQuestionsShowsOneZeroPage() throws Exception {
        // The student's first project is a practice project whose courses hold no questions yet.
        useData(data -> data.getJSONArray("projects").add(0, JSON.parseObject("{\"id\":\"p09\","
                + "\"name\":\"新建练习项目\",\"type\":2,\"companies\":[\"101\"],\"courses\":[],\"train_role_id\":\"r09\","
                + "\"from\":\"2024-01-01\",\"to\":\"2099-12-31\"}")));
        MainActivity main = login(STUDENT, STUDENT_PW, false);
        chooseProject(main, 0, "新建练习项目");
        Activity grades = openFrom(main, ProjectExamFragment.class, R.id.ll_grade);
        TabLayout tabs = grades.findViewById(R.id.tab_title);
        // A practice-only project hides the tab bar and gives the pager a single page.
        assertEquals(View.GONE, tabs.getVisibility());
        assertEquals(1, ((ViewPager) grades.findViewById(R.id.vp_notice)).getAdapter().getCount());
        assertEquals("训练答题统计", tabs.getTabAt(0).getText().toString());
        View exercise = page(grades, 0);
        // The test waits for the analyze request itself, so the zero figures come from a real
        // reply rather than the empty layout.
        waitUntil(() -> !server.requests("exercise/analyze").isEmpty()
                && exercise.findViewById(R.id.load).getVisibility() == View.GONE);
        assertEquals("p09", server.requests("exercise/analyze").get(0).get("project_id"));
        assertEquals("0", text(exercise, R.id.total));
        assertEquals("未做0题", text(exercise, R.id.nodone_num));
        assertTrue(texts(exercise).contains("占0.0%"));
        // Zero questions give ring angles of 0 and a figure of 0.0%.
        assertRing(exercise, 0, 0);
    }

    @Test
    public void rankingPagesByTwentyMarksTopThreeAndFollowsPractice() throws Exception {
        // 22 colleagues each answered two questions of the project, one of them right.
        useData(data -> {
            // Users u51 to u522 answer q101 and q102 with A; the 50.0% shown for each means one of
            // the two answers is right.
            for (int i = 1; i <= 22; i++) {
                data.getJSONArray("users").add(JSON.parseObject("{\"id\":\"u5" + i + "\",\"username\":\"1370000" + (1000 + i)
                        + "\",\"password\":\"x\",\"name\":\"学员" + i + "\",\"site\":\"site-a\",\"company\":\"101\","
                        + "\"dept\":\"1012\",\"role\":\"学员\",\"admin\":false,\"verified\":true}"));
                data.getJSONObject("seed").getJSONArray("exercise").add(JSON.parseObject("{\"user\":\"u5" + i
                        + "\",\"project\":\"p01\",\"answers\":{\"q101\":\"A\",\"q102\":\"A\"}}"));
            }
        });
        MainActivity main = login(STUDENT, STUDENT_PW, false);
        String project = chooseProject(main, 0, "2024年度安全生产培训");
        Activity rank = openFrom(main, ProjectExamFragment.class, R.id.ll_rank);
        ListView lv = rank.findViewById(R.id.lv);
        PullToRefreshBase<?> pull = rank.findViewById(R.id.pull);
        // The first page holds 20 of the 22 colleagues.
        waitUntil(() -> lv.getAdapter().getCount() == 20 && !pull.isRefreshing());
        assertEquals("学员1", text(row(lv, 0), R.id.username));
        assertEquals("2题", text(row(lv, 0), R.id.point_num));
        assertEquals("50.0%", text(row(lv, 0), R.id.rightPercent));
        // While more pages remain, both pull directions are enabled.
        assertEquals(PullToRefreshBase.Mode.BOTH, pull.getMode());
        // A failed pull up keeps the rows and asks for the same page next time.
        String api = System.getProperty("zsjs.api.url");
        System.setProperty("zsjs.api.url", "http://127.0.0.1:1/api/api/v1.0/");
        assertTrue(pull.triggerPullFromEnd());
        waitUntil(() -> !pull.isRefreshing());
        // The failed pull-up leaves the 20 rows in place.
        assertEquals(20, lv.getAdapter().getCount());
        System.setProperty("zsjs.api.url", api);
        assertTrue(pull.triggerPullFromEnd());
        waitUntil(() -> lv.getAdapter().getCount() == 22);
        assertEquals("22", text(row(lv, 21), R.id.rank));
        // After the last page, pulling up is switched off.
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, pull.getMode());

        // The student answers three questions right and leads after pulling down.
        submitPractice(main, project, "q101", "A", "q102", "ABC", "q103", "A");
        assertTrue(pull.triggerPullFromStart());
        waitUntil(() -> lv.getAdapter().getCount() == 20 && "张三".equals(text(row(lv, 0), R.id.username)));
        // The failed attempt never reached the server, so request 1 is the retried page 2, showing
        // that the failure did not move the page counter.
        assertEquals(2, server.requests("score/rank").get(1).get("page_index"));
        assertEquals("3题", text(row(lv, 0), R.id.point_num));
        assertEquals("100.0%", text(row(lv, 0), R.id.rightPercent));
        // Rows 1 to 3 get their own badge image and orange points, and row 4 gets the shared badge
        // and grey points.
        int[] badges = {R.mipmap.no_one, R.mipmap.no_two, R.mipmap.no_three, R.mipmap.no_other};
        for (int i = 0; i < 4; i++) {
            View row = row(lv, i);
            assertEquals(String.valueOf(i + 1), text(row, R.id.rank));
            assertEquals(badges[i], shadowOf(((ImageView) row.findViewById(R.id.rank_bg)).getDrawable()).getCreatedFromResId());
            int colour = rank.getResources().getColor(i < 3 ? R.color.grade_order_orange : R.color.text_color_gray);
            assertEquals(colour, ((TextView) row.findViewById(R.id.point_num)).getCurrentTextColor());
        }
    }

    @Test
    public void myRankFollowsStudyTimeOnPull() throws Exception {
        // 王五 of the same company has studied half an hour; the student nothing yet.
        useData(data -> data.getJSONObject("seed").getJSONArray("study").add(JSON.parseObject(
                "{\"user\":\"u1002\",\"course\":\"c01\",\"project\":\"p01\",\"seconds\":1800}")));
        MainActivity main = login(STUDENT, STUDENT_PW, false);
        click(main, R.id.tabs_4);
        Activity rank = openFrom(main, PeopleFragment.class, R.id.ll_rank);
        waitUntil(() -> text(rank, R.id.total).startsWith("总学时"));
        // dw and jt start at 1 and 2, and both read 1 after the student's hour of study.
        assertEquals("1", text(rank, R.id.dw));
        assertEquals("2", text(rank, R.id.jt));
        assertEquals("总学时：0分0秒", text(rank, R.id.total));

        // The student watches a course for an hour, then pulls.
        boolean[] saved = new boolean[1];
        // Records 3600 seconds of watch time for the student; the pull refresh below must show it
        // as 1小时0分0秒.
        new HttpApiImpl(main).AddWatchTime("", "video/saveUserVideoInfo", "c01", "p01", "3600", new ArrayList<>(),
                new RequestClientCallBack<Object>() {
                    public void callBack(Object result, int total) { saved[0] = true; }
                    public void failed(Object result) { }
                });
        waitUntil(() -> saved[0]);
        assertTrue(((PullToRefreshBase<?>) rank.findViewById(R.id.pull)).triggerPullFromStart());
        waitUntil(() -> "总学时：1小时0分0秒".equals(text(rank, R.id.total)));
        assertEquals("1", text(rank, R.id.jt));
        assertEquals("1", text(rank, R.id.dw));
    }

    // ---------------------------------------------------------------- helpers

    /** Clicks a view of one of the main screen's tab fragments and opens the screen it starts. */
    private static Activity openFrom(MainActivity main, Class<? extends Fragment> tab, int id) {
        // Clicks the view in every attached fragment of the given class, then launches the screen
        // started last.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                f.getView().findViewById(id).performClick();
            }
        }
        return launch(nextStarted(main));
    }

    /** Picks a project of the list that the exams tab opens (a fresh install has none) and returns its id. */
    private static String chooseProject(MainActivity main, int index, String name) {
        Activity select = openFrom(main, ProjectExamFragment.class, R.id.ll_project);
        ListView lv = select.findViewById(R.id.lv);
        waitUntil(() -> lv.getAdapter().getCount() > index);
        lv.performItemClick(row(lv, index), index, index);
        assertTrue(select.isFinishing());
        // The result goes back with a null intent, because the list only sets a result code.
        shadowOf(main).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProjectExamFragment) {
                assertEquals(name, text(f.getView(), R.id.tv_project));
            }
        }
        // The chosen project's id is read from BaseInfo after the main screen has handled the
        // result.
        return BaseInfo.getProject().getVarId();
    }

    private static View page(Activity grades, int index) {
        ViewPager pager = grades.findViewById(R.id.vp_notice);
        // The view is read from the fragment that getItem returns, so that fragment must be the
        // one attached to the pager.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static View row(ListView lv, int position) {
        ListAdapter adapter = lv.getAdapter();
        // A null convertView makes the adapter build a fresh row, so rows past the screen can be
        // read without scrolling.
        return adapter.getView(position, null, lv);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Collects the text of every TextView under v, depth first, in child order.
     */
    private static List<String> texts(View v) {
        List<String> list = new ArrayList<>();
        if (v instanceof TextView) {
            list.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                list.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return list;
    }

    private static void assertRing(View page, int wrong, int right) throws Exception {
        RingProgressView ring = page.findViewById(R.id.progress_bar);
        // firstAngle holds the wrong-answer sweep and secondAngle the right-answer sweep, in
        // degrees.
        assertEquals(wrong, field(ring, "firstAngle"));
        assertEquals(right, field(ring, "secondAngle"));
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static ArrayList<AnswerEntity> answers(String... pairs) {
        ArrayList<AnswerEntity> list = new ArrayList<>();
        // Arguments come in pairs of question id then answer; an odd count throws on the last
        // pair.
        for (int i = 0; i < pairs.length; i += 2) {
            AnswerEntity a = new AnswerEntity();
            a.setQuestionId(pairs[i]);
            a.setAnswer(pairs[i + 1]);
            list.add(a);
        }
        return list;
    }

    /** Sends practice answers as the practice screen does on leaving. */
    private void submitPractice(FragmentActivity from, String project, String... pairs) {
        assertTrue(commitPractice(from, project, pairs));
    }

    /** Sends practice answers; true when the caller was told they were saved, false when told they were not. */
    private static boolean commitPractice(FragmentActivity from, String project, String... pairs) {
        // The Boolean stays null until a callback runs, so the wait ends on either outcome.
        Boolean[] ok = new Boolean[1];
        new HttpApiImpl(from).CommitExerciseAnswer(project, "exercise/submit", answers(pairs), new RequestClientCallBack<BaseResult>() {
            public void callBack(BaseResult result, int total) { ok[0] = true; }
            public void failed(BaseResult result) { ok[0] = false; }
        });
        waitUntil(() -> ok[0] != null);
        return ok[0];
    }

    /** Fetches a paper and submits the given answers, as the exam screens do. */
    private static void takeExam(FragmentActivity from, String project, String type, String... pairs) {
        // Slot 0 receives the paper and slot 1 the submit result; the failure callbacks set
        // neither, so a failure leaves the wait unsatisfied.
        Object[] done = new Object[2];
        new HttpApiImpl(from).GetExamPaper(project, project, type, new RequestClientCallBack<ExamPaperResult>() {
            public void callBack(ExamPaperResult result, int total) { done[0] = result; }
            public void failed(ExamPaperResult result) { }
        });
        waitUntil(() -> done[0] != null);
        ExamPaperResult paper = (ExamPaperResult) done[0];
        // The exam number and time sent back come from the paper fetched above.
        new HttpApiImpl(from).CommitExamAnswer(project, paper.getExamNo(), paper.getExamtime(), type, 0, "5",
                "exam/submit", answers(pairs), new RequestClientCallBack<BaseResult>() {
                    public void callBack(BaseResult result, int total) { done[1] = result; }
                    public void failed(BaseResult result) { }
                });
        waitUntil(() -> done[1] != null);
    }
}

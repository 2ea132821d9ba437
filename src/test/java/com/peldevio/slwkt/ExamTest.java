/*
 * End-to-end tests of the exams tab and the exam flow against the server data given in the class
 * comment. Most tests go through openExam. It logs in as the student and picks p01 on the
 * SelectProject screen. It then opens the mock or formal exam's info screen, waits for its details
 * and starts the exam, which stores the paper locally and yields the test screen's intent.
 * Countdowns are driven by idling the main looper for simulated durations, while HTTP answers are
 * awaited with waitUntil. Afterwards, server.requests(path) shows what the app sent.
 */
package com.peldevio.slwkt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.activity.MainActivity;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.fragment.answer.ImitateQuestionFragment;
import com.peldevio.slwkt.model.result.ExamPaperResult;
import com.peldevio.slwkt.utils.DatabaseUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * The exams tab, choosing a project, and the exam from its info screen to the result, review and
 * retake, against the stand-in server (p01: exam and exercise, 9 questions q101..q303 in that
 * order, 30 minutes, pass 60, scores 单选 10 / 多选 14.5 / 判断 8.5; p02: exercise only).
 */
public class ExamTest extends AppTestBase {

    @Test
    public void examsTabGatesEntriesByProjectAndNextLoginRestoresThePick() {
        MainActivity main = login(STUDENT, STUDENT_PW, false);
        assertEquals("请选择项目", text(main, R.id.tv_project));
        // Without a project any entry leads to the project list.
        click(main, R.id.ll_mock_exam);
        main = chooseProject(main, nextStarted(main), "防汛知识专项练习");
        assertEquals("p02", BaseInfo.getProject().getVarId());
        assertEquals("防汛知识专项练习", text(main, R.id.tv_project));
        assertEquals(View.GONE, main.findViewById(R.id.ll_exam).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_exercise).getVisibility());

        click(main, R.id.ll_project);
        main = chooseProject(main, nextStarted(main), "2024年度安全生产培训");
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_exam).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_exercise).getVisibility());
        assertEquals("3", server.requests("project/info").get(0).get("project_status"));

        click(main, R.id.ll_mock_exam);
        Intent exam = nextStarted(main);
        assertEquals(CommonFragmentActivityType.preTest.ordinal(), exam.getIntExtra("type", -1));
        // examType 1 is the mock exam and 2 the formal one; in both cases BaseInfo.examTitle must
        // equal the title the intent carries.
        assertEquals(1, exam.getIntExtra("examType", 0));
        assertEquals(exam.getStringExtra("title"), BaseInfo.examTitle);
        click(main, R.id.ll_formal_exam);
        exam = nextStarted(main);
        assertEquals(2, exam.getIntExtra("examType", 0));
        assertEquals(exam.getStringExtra("title"), BaseInfo.examTitle);
        click(main, R.id.ll_course);
        Intent course = nextStarted(main);
        assertEquals(CommonFragmentActivityType.CurriculumFragment.ordinal(), course.getIntExtra("type", -1));
        // The course list travels in the intent as a Serializable; p01's data gives three entries.
        assertEquals(3, ((List<?>) course.getSerializableExtra("curriculum")).size());
        click(main, R.id.ll_special);
        assertEquals(CommonFragmentActivityType.SpecialExerciseFragment.ordinal(), nextStarted(main).getIntExtra("type", -1));
        click(main, R.id.ll_collect);
        assertEquals(CommonFragmentActivityType.CollectFragment.ordinal(), nextStarted(main).getIntExtra("type", -1));
        click(main, R.id.ll_grade);
        assertEquals(CommonFragmentActivityType.ProjectGradeFragment.ordinal(), nextStarted(main).getIntExtra("type", -1));
        click(main, R.id.ll_rank);
        assertEquals(CommonFragmentActivityType.ProjectRankFragment.ordinal(), nextStarted(main).getIntExtra("type", -1));

        // The pick is the account's stored project: a new login starts with it.
        BaseInfo.setProject(null);
        main = login(STUDENT, STUDENT_PW, false);
        assertEquals("p01", BaseInfo.getProject().getVarId());
        assertEquals("2024年度安全生产培训", text(main, R.id.tv_project));
    }

    @Test
    public void examCountsDownPagesAndSubmitsTheScoredAnswers() {
        CommonFragmentActivity test = startExam(this, R.id.ll_mock_exam);
        assertEquals("倒计时 30:00", test.tv_title.getText().toString());
        // 65 simulated seconds take the countdown from 1800 s to 1735 s, which reads 28:55.
        idleFor(Duration.ofSeconds(65));
        assertEquals("倒计时 28:55", test.tv_title.getText().toString());
        assertEquals("1/9", text(test, R.id.tv_sum_num));

        // q101 single choice, right (A): the page moves on by itself after a second.
        chooseOptions(test, 0);
        // Pager index 1 is the second question, q102.
        assertEquals(1, pager(test).getCurrentItem());
        // q102 multiple choice, right (ABC), confirmed with 下一题.
        chooseOptions(test, 0, 1, 2);
        click(pageView(test), R.id.tv_sure);
        // After the confirm click, the move to the next page also needs a simulated second, as
        // after a single choice.
        idleFor(Duration.ofSeconds(1));
        assertEquals(2, pager(test).getCurrentItem());
        // q103 true/false, wrong (B).
        chooseOptions(test, 1);
        // The number sheet jumps to any question.
        jumpTo(test, 7);
        // Index 7 is the eighth question, so the counter reads 8/9.
        assertEquals("8/9", text(test, R.id.tv_sum_num));

        // Submitting asks first; cancel keeps the exam going.
        click(test, R.id.btn_finish_test);
        Dialog ask = ShadowDialog.getLatestDialog();
        // Three answered: q101, q102 and q103; jumping to question 8 answers nothing.
        assertEquals("您已经回答了3题（共9题），确认交卷？", ((TextView) ask.findViewById(R.id.message)).getText().toString());
        ask.findViewById(R.id.cancle).performClick();
        assertFalse(ask.isShowing());
        click(test, R.id.btn_finish_test);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        Intent grade = nextStarted(test);

        Map<String, Object> sent = server.requests("exam/submit").get(0);
        // The score goes out as a number: q101 gives 10 and q102 gives 14.5, which is 24.5, and
        // intValue reads it as 24; the wrong q103 adds nothing.
        assertEquals(24, ((Number) sent.get("exam_score")).intValue());
        assertEquals("1", sent.get("exam_type"));
        // Duration is sent in minutes with one decimal: 65 s plus one idled second each after
        // q101, q102 and q103 makes 68 s, or 1.13 minutes, sent as 1.1.
        assertEquals("1.1", sent.get("exam_duration"));
        List<?> answers = (List<?>) sent.get("answers");
        // Only answered questions are sent, in question order; q103, the wrong one, carries
        // isCorrect 2.
        assertEquals(3, answers.size());
        assertEquals("q102", ((Map<?, ?>) answers.get(1)).get("questionId"));
        assertEquals("ABC", ((Map<?, ?>) answers.get(1)).get("answer"));
        assertEquals("14.5", ((Map<?, ?>) answers.get(1)).get("question_score"));
        assertEquals("B", ((Map<?, ?>) answers.get(2)).get("answer"));
        assertEquals("2", ((Map<?, ?>) answers.get(2)).get("isCorrect"));

        // 24.5 is under the pass mark of 60; the default true makes a missing extra fail the
        // assert.
        assertFalse(grade.getBooleanExtra("isQualified", true));   // pass mark 60
        Activity result = launch(grade);
        assertTrue(text(result, R.id.tv_point).contains("24.5分"));
        // The same 68 simulated seconds, shown as minutes and seconds.
        assertEquals("用时 01:08", text(result, R.id.tv_time));
        assertEquals("张三", text(result, R.id.username));
    }

    @Test
    public void gradeScreenReviewsPaperAndWrongAnswersWithCollectAndRetakes() {
        CommonFragmentActivity test = startExam(this, R.id.ll_mock_exam);
        chooseOptions(test, 0);                       // q101 right
        chooseOptions(test, 0, 1);                    // q102 wrong (AB)
        click(pageView(test), R.id.tv_sure);
        click(test, R.id.btn_finish_test);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        Activity grade = launch(nextStarted(test));

        // The wrong answers: only q102, which can be collected.
        click(grade, R.id.ll_look_error);
        Activity wrong = launch(nextStarted(grade));
        assertEquals("查看错题", ((CommonFragmentActivity) wrong).tv_title.getText().toString());
        assertEquals("1/1", text(wrong, R.id.tv_sum_num));
        assertEquals("收藏", text(wrong, R.id.left_text));
        click(wrong, R.id.btn_finish_test);
        // Waiting on the toast covers the collect request's round trip before the label is
        // checked.
        waitForToast("收藏成功");
        assertEquals("已收藏", text(wrong, R.id.left_text));
        Map<String, Object> sent = server.requests("question/collect").get(0);
        assertEquals("q102", sent.get("question_id"));
        assertEquals("p01", sent.get("project_id"));
        assertEquals("add", sent.get("action"));
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();   // one-time collect tip

        // The whole paper, with the totals saved at submit and q102 still collected; cancel it there.
        click(grade, R.id.ll_look_paper);
        Activity paper = launch(nextStarted(grade));
        assertEquals("查看试卷", ((CommonFragmentActivity) paper).tv_title.getText().toString());
        assertEquals("1/9", text(paper, R.id.tv_sum_num));
        // q101 is the one right answer and q102 the one wrong answer; the seven unanswered
        // questions count as neither.
        assertEquals("1", text(paper, R.id.tv_right_num));
        assertEquals("1", text(paper, R.id.tv_wrong_num));
        jumpTo(paper, 1);
        // On the review paper the confirm button stays hidden, even on the multiple-choice q102.
        assertEquals(View.GONE, pageView(paper).findViewById(R.id.tv_sure).getVisibility());
        assertEquals("已收藏", text(paper, R.id.left_text));
        click(paper, R.id.btn_finish_test);
        waitForToast("已取消");
        // The second collect request is the cancel for the same question.
        assertEquals("cancel", server.requests("question/collect").get(1).get("action"));
        assertEquals("收藏", text(paper, R.id.left_text));

        // Again: the same exam's info screen, now with the score the server gave the last paper.
        click(grade, R.id.ll_again);
        // Again finishes the grade screen and reopens the info screen with the same title and
        // examType.
        assertTrue(grade.isFinishing());
        Intent again = nextStarted(grade);
        assertEquals("模拟考试", again.getStringExtra("title"));
        assertEquals(1, again.getIntExtra("examType", 0));
        Activity info = launch(again);
        // The info screen loads the last score over the network, so the check waits; 10 is q101's
        // score, the only right answer in this paper.
        waitUntil(() -> "10分".equals(text(info, R.id.tv_last_test_score)));
    }

    @Test
    public void formalExamAsksOnBackAndTimeUpLeavesOnlySubmit() {
        CommonFragmentActivity test = startExam(this, R.id.ll_formal_exam);
        // A formal exam asks before leaving (title-bar back) even with nothing answered.
        click(test, R.id.ll_left);
        assertFalse(test.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancle).getVisibility());

        // Thirty simulated minutes run the countdown to zero. The open dialog becomes the time-up
        // prompt, and its cancel button is hidden.
        idleFor(Duration.ofMinutes(30));
        assertEquals("倒计时 00:00", test.tv_title.getText().toString());
        assertEquals("考试结束", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("您已经回答了0题（共9题），请交卷", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.cancle).getVisibility());
        dialog.findViewById(R.id.sure).performClick();
        Intent grade = nextStarted(test);

        Map<String, Object> sent = server.requests("exam/submit").get(0);
        assertEquals("2", sent.get("exam_type"));
        // 1800 s is 30.0 minutes; the answers list is sent even when it is empty.
        assertEquals("30.0", sent.get("exam_duration"));
        assertEquals(0, ((List<?>) sent.get("answers")).size());
        Activity result = launch(grade);
        assertEquals("用时 30:00", text(result, R.id.tv_time));
        click(result, R.id.ll_look_error);
        // With no wrong answers, the error review only shows a toast and starts nothing.
        assertEquals("本次考试没有错误题目", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    @Test
    public void dragOnTheSheetBarTogglesItOnceAndTapsStillToggleIt() {
        CommonFragmentActivity test = startExam(this, R.id.ll_mock_exam);
        // Each down-to-up sequence is one gesture: a drag toggles the sheet once no matter how
        // many moves it has, and a plain tap toggles it too.
        touchBar(test, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(test));
        touchBar(test, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheetState(test));
        touchBar(test, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(test));
    }

    @Test
    public void leavingTheExamStopsItsCountdown() {
        ActivityController<CommonFragmentActivity> exam = Robolectric.buildActivity(CommonFragmentActivity.class,
                openExam(this, R.id.ll_mock_exam)).setup();
        CommonFragmentActivity test = exam.get();
        // Two simulated seconds take the countdown to 29:58.
        idleFor(Duration.ofSeconds(2));
        click(test, R.id.ll_left);                    // nothing answered: a mock exam closes at once
        assertTrue(test.isFinishing());
        // Running the rest of the lifecycle ends the activity, after which five more simulated
        // seconds must leave the title at 29:58.
        exam.pause().stop().destroy();
        idleFor(Duration.ofSeconds(5));
        assertEquals("倒计时 29:58", test.tv_title.getText().toString());
    }

    @Test
    public void startWithoutTheExamInfoKeepsTheStoredPaper() {
        ExamPaperResult stored = new ExamPaperResult();
        stored.setExamNo("E-last");
        // Seeds the local database with a paper from an earlier exam before anything logs in.
        DatabaseUtils.getInstances(RuntimeEnvironment.getApplication()).getDataBase().insert(stored);
        MainActivity main = login(STUDENT, STUDENT_PW, false);
        click(main, R.id.ll_project);
        chooseProject(main, nextStarted(main), "2024年度安全生产培训");
        String api = System.getProperty("zsjs.api.url");
        // Nothing listens on port 1 of localhost, so the info request fails and the screen shows
        // the network-busy toast.
        System.setProperty("zsjs.api.url", "http://127.0.0.1:1/api/api/v1.0/");
        click(main, R.id.ll_mock_exam);
        Activity info = launch(nextStarted(main));
        waitForToast("网络繁忙，请稍后再试");
        // The URL is put back before the start click, so only the info request was made to fail.
        System.setProperty("zsjs.api.url", api);
        click(info, R.id.btn_start_test);
        // One real second with the looper idling gives any start attempt time to appear before the
        // asserts.
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertFalse(info.isFinishing());
        assertNull(shadowOf(info).getNextStartedActivity());
        assertEquals("E-last", DatabaseUtils.getInstances(info).getPracticeGetimitateResult().getExamNo());
    }

    // ------------------------------------------------------------------ helpers

    /** Opens SelectProject from the exams tab's intent, picks the named project, returns to the tab. */
    private static MainActivity chooseProject(MainActivity main, Intent select, String name) {
        assertEquals(CommonFragmentActivityType.SelectProject.ordinal(), select.getIntExtra("type", -1));
        Activity list = launch(select);
        ListView lv = list.findViewById(R.id.lv);
        // The list fills only once the project list request has answered.
        waitUntil(() -> lv.getAdapter().getCount() > 0);
        int position = -1;
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                position = i;
            }
        }
        // If several rows match, the last matching row is the one clicked.
        lv.performItemClick(null, position, position);
        assertTrue(list.isFinishing());
        // Robolectric does not pass a finished activity's result back on its own, so it is handed
        // to main with the request intent; idling runs main's result handling.
        shadowOf(main).receiveResult(select, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Logs in, picks p01 and starts its mock or formal exam from the info screen; returns the test screen. */
    static CommonFragmentActivity startExam(AppTestBase test, int entry) {
        return launch(openExam(test, entry));
    }

    /** As startExam, up to the intent of the test screen. */
    private static Intent openExam(AppTestBase test, int entry) {
        MainActivity main = test.login(STUDENT, STUDENT_PW, false);
        click(main, R.id.ll_project);
        chooseProject(main, nextStarted(main), "2024年度安全生产培训");
        click(main, entry);
        Activity info = launch(nextStarted(main));
        // The info screen loads the exam details over the network; waiting for the nine-question
        // count makes sure they arrived before the start click.
        waitUntil(() -> "9题".equals(text(info, R.id.tv_test_question_num)));
        assertEquals("30分钟", text(info, R.id.tv_test_time));
        assertEquals("60分", text(info, R.id.tv_test_pass_score));
        click(info, R.id.btn_start_test);
        Intent next = nextStarted(info);
        assertTrue(info.isFinishing());
        // Starting writes the paper to the local database; 1800 is the 30-minute limit in seconds.
        ExamPaperResult paper = DatabaseUtils.getInstances(info).getPracticeGetimitateResult();
        assertEquals(9, paper.getDatas().size());
        assertEquals(1800, paper.getTime());
        return next;
    }

    private static void idleFor(Duration d) {
        // Advances the simulated clock and runs the callbacks due in that span, without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    private static ViewPager pager(Activity test) {
        return test.findViewById(R.id.vp_question_text);
    }

    /** Touches the number sheet's bar with the given actions, a second apart. */
    static void touchBar(Activity test, int... actions) {
        View bar = test.findViewById(R.id.ly_open_bottom);
        for (int action : actions) {
            // Events use zero times and coordinates; the one-second idle after each lets delayed
            // work from that event run before the next.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
            idleFor(Duration.ofSeconds(1));
        }
    }

    static int sheetState(Activity test) {
        return BottomSheetBehavior.from(test.findViewById(R.id.ly_bottom_sheet)).getState();
    }

    /** Taps a number of the number sheet. */
    private static void jumpTo(Activity test, int position) {
        RecyclerView sheet = test.findViewById(R.id.recycle_view);
        // The sheet is measured and laid out by hand at 1000 by 1000, so its view holders exist
        // for findViewHolderForAdapterPosition.
        sheet.measure(0, 0);
        sheet.layout(0, 0, 1000, 1000);
        click(sheet.findViewHolderForAdapterPosition(position).itemView, R.id.tv_num);
        assertEquals(position, pager(test).getCurrentItem());
    }

    /** The page of the current question. */
    private static View pageView(Activity test) {
        Fragment exam = ((FragmentActivity) test).getSupportFragmentManager().findFragmentById(R.id.fm);
        // The num argument counts from 1, while the pager index counts from 0.
        int num = pager(test).getCurrentItem() + 1;
        for (Fragment f : exam.getChildFragmentManager().getFragments()) {
            // Several pages live as child fragments of the exam fragment at once, so the num
            // argument picks the current one.
            if (f instanceof ImitateQuestionFragment && f.getArguments().getInt("num") == num) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + num);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps options of the current question; a single choice then waits for the page to move on. */
    private static void chooseOptions(Activity test, int... positions) {
        ListView options = pageView(test).findViewById(R.id.answer_lv);
        for (int p : positions) {
            // Each option is clicked with a fresh row view from the adapter, as a tap on that row
            // would be.
            options.performItemClick(options.getAdapter().getView(p, null, options), p, p);
        }
        // Only a single tap gets the one-second idle a single choice needs to move on; multiple
        // taps wait for the confirm button instead.
        if (positions.length == 1) {
            idleFor(Duration.ofSeconds(1));
        }
    }
}

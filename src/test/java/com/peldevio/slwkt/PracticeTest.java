/*
 * Drives the practice screens with real taps on Robolectric's main looper. Each test logs in and
 * picks a project through the select screen with open, then opens a practice screen. It checks the
 * views, the requests the test server recorded, and the answers stored locally. Stored answers are
 * read back from the Topic table by serial number. A question page is found by the num argument of
 * the child fragments under the fm container. Steps that wait for delayed work, such as the
 * automatic page turn after an answer, advance the looper clock with later instead of sleeping.
 */
package com.peldevio.slwkt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.peldevio.slwkt.activity.MainActivity;
import com.peldevio.slwkt.model.result.Topic;
import com.peldevio.slwkt.utils.DatabaseUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Course and special practice (paged questions of the current project), the collect book and the
 * error book, from the exams tab. Project p02 (防汛知识专项练习) has course c04 with 57 questions
 * (q401, its 55 numbered copies, q402), so its questions come in two server pages of 50.
 */
public class PracticeTest extends AppTestBase {

    /**
     * Project names as they appear in the select screen, matched against each row's tv_name in
     * open.
     */
    private static final String FLOOD = "防汛知识专项练习";
    private static final String SAFETY = "2024年度安全生产培训";
    /**
     * Title of c04's first question; the numbered copies add a suffix to it, such as （50）.
     */
    private static final String Q401 = "大坝渗流量观测的主要目的是？";

    @Test
    public void coursePracticeAnswersPagesSubmitsAndReviews() throws Exception {
        // The seeded data is changed before login: c05, with an empty file list, is added to the
        // courses and to the course list of the project at index 1.
        useData(d -> {   // a course of the project that has no questions yet
            d.getJSONArray("courses").add(JSON.parseObject("{\"id\":\"c05\",\"name\":\"堤防巡查\",\"type\":3,"
                    + "\"minutes\":20,\"uploaded\":\"2024-06-01\",\"desc\":\"\",\"cover\":\"cover_c01.png\",\"files\":[]}"));
            d.getJSONArray("projects").getJSONObject(1).getJSONArray("courses").add("c05");
        });
        MainActivity main = login(STUDENT, STUDENT_PW, false);
        FragmentActivity courses = open(main, R.id.ll_course, FLOOD);
        ListView lv = courses.findViewById(R.id.lv);
        // The project now lists three courses: c04 at row 1 with its 57 questions, and the added
        // c05 at row 2.
        assertEquals(3, lv.getAdapter().getCount());
        assertEquals("57", text(row(lv, 1), R.id.tv_right));
        clickRow(lv, 2);
        waitForToast("该课程暂无练习题");
        // A course with no questions shows a toast and starts nothing.
        assertNull(shadowOf(courses).getNextStartedActivity());

        clickRow(lv, 1);
        FragmentActivity exam = launch(nextStarted(courses));
        Map<String, Object> first = server.requests("exercise/userCourseQuestion").get(0);
        assertEquals("c04", first.get("course_id"));
        // Page size 50 with 57 questions means question 51 onward needs a second request with
        // page_index 2.
        assertEquals(1, first.get("page_index"));
        assertEquals(50, first.get("page_size"));
        // The counter reads current/total, and the total is 57 even though only 50 questions are
        // loaded so far.
        assertEquals("1/57", text(exam, R.id.tv_sum_num));
        assertTrue(text(page(exam, 1), R.id.question_title).contains(Q401));

        // A right pick, then the next page opens by itself; a wrong pick there.
        choose(exam, 1, 0);
        // choose takes a 1-based page num and a 0-based option; option 0 is A, the right answer
        // here, so the right counter reaches 1.
        assertEquals("1", text(exam, R.id.tv_right_num));
        // Advances a second so the delayed move to the next page runs; the pager index is 0-based,
        // so index 1 is question 2.
        later(1000);
        assertEquals(1, currentPage(exam));
        choose(exam, 2, 1);
        assertEquals("1", text(exam, R.id.tv_wrong_num));
        later(1000);
        // Each answer is written to the Topic table when it is made; serialNumber is the 1-based
        // question number.
        Topic right = stored(1), wrong = stored(2);
        assertEquals(1, right.getIsDone());
        assertEquals(1, right.getIsRight());
        assertEquals("A", right.getAnswer());
        assertEquals(0, wrong.getIsRight());
        assertEquals("B", wrong.getAnswer());
        // Each option keeps its own checked flag; option 1, B, is the one picked.
        assertEquals(1, wrong.getOptions().get(1).getIsChecked());

        // Collect and cancel the current question (the third).
        click(exam, R.id.btn_finish_test);
        waitForToast("收藏成功");
        assertEquals("已收藏", text(exam, R.id.left_text));
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        click(exam, R.id.btn_finish_test);
        waitForToast("已取消");
        assertEquals("收藏", text(exam, R.id.left_text));
        List<Map<String, Object>> collects = server.requests("question/collect");
        assertEquals("add", collects.get(0).get("action"));
        // After two page turns the current question is the third one, whose id is q401-2.
        assertEquals("q401-2", collects.get(0).get("question_id"));
        assertEquals("cancel", collects.get(1).get("action"));

        // The number sheet shows the answers; its 51st number fetches the second page.
        View bar = exam.findViewById(R.id.ly_open_bottom);
        // A lone ACTION_UP on the bar opens the number sheet; later(200) lets the sheet settle
        // before its cells are read.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        later(200);
        RecyclerView sheet = exam.findViewById(R.id.recycle_view);
        // Cells are 0-based: cell 0 is question 1 (right), cell 1 is question 2 (wrong), and cell
        // 3 was never answered.
        assertEquals(R.drawable.test_question_right, background(cell(sheet, 0)));
        assertEquals(R.drawable.test_question_wrong, background(cell(sheet, 1)));
        assertEquals(R.drawable.test_question_undo, background(cell(sheet, 3)));
        // Cell 50 is question 51, past the first page of 50, so tapping it sends the page 2
        // request and moves the pager to index 50.
        cell(sheet, 50).performClick();
        waitUntil(() -> currentPage(exam) == 50);
        later(400);
        assertEquals(2, server.requests("exercise/userCourseQuestion").get(1).get("page_index"));
        // page takes the 1-based num, so page 51 is pager index 50; its title carries the copy
        // suffix （50）.
        assertTrue(text(page(exam, 51), R.id.question_title).contains(Q401 + "（50）"));

        // Leaving (the title bar's back) submits the two answers and shows the summary.
        click(exam, R.id.ll_left);
        // The submit request is polled because it is only recorded some time after the back tap.
        waitUntil(() -> server.requests("exercise/submit").size() == 1);
        Map<String, Object> submit = server.requests("exercise/submit").get(0);
        assertEquals("p02", submit.get("project_id"));
        List<?> answers = (List<?>) submit.get("answers");
        assertEquals(2, answers.size());
        assertEquals("q401", ((Map<?, ?>) answers.get(0)).get("questionId"));
        // isCorrect is sent as a string: "1" for the right answer and "2" for the wrong one below.
        assertEquals("1", ((Map<?, ?>) answers.get(0)).get("isCorrect"));
        assertEquals("B", ((Map<?, ?>) answers.get(1)).get("answer"));
        assertEquals("2", ((Map<?, ?>) answers.get(1)).get("isCorrect"));
        assertEquals("c04", ((Map<?, ?>) answers.get(1)).get("courseId"));
        Dialog summary = ShadowDialog.getLatestDialog();
        // The summary counts only the two answered questions, not the 57 loaded.
        assertEquals("您本次回答了2道题，做对了1道题，做错1道题！",
                ((TextView) summary.findViewById(R.id.message)).getText().toString());

        // The wrong answers are reviewed in a new screen that shows only the wrong question.
        summary.findViewById(R.id.error).performClick();
        Intent reviewIntent = nextStarted(exam);
        // The review opens the same kind of exam screen, told by the intent extra to show wrong
        // questions only, so its counter reads 1/1.
        assertEquals("查看错题", reviewIntent.getStringExtra("intent"));
        FragmentActivity review = launch(reviewIntent);
        assertEquals("1/1", text(review, R.id.tv_sum_num));
        assertEquals("1", text(review, R.id.tv_wrong_num));
        // The page is looked up by its num argument, which is 2 for the reviewed question, even
        // though the counter shows 1/1.
        assertTrue(text(page(review, 2), R.id.question_title).contains(Q401 + "（1）"));
    }

    @Test
    public void specialPracticeOpensATypeAndJudgesMultipleChoice() {
        MainActivity main = login(STUDENT, STUDENT_PW, false);
        FragmentActivity special = open(main, R.id.ll_special, FLOOD);
        // Each label is the question count for that type in p02 followed by a unit suffix.
        assertEquals("57题", text(special, R.id.tv_single));
        assertEquals("1题", text(special, R.id.tv_double));
        assertEquals("2题", text(special, R.id.tv_judge));
        assertEquals("0题", text(special, R.id.tv_esay_error));

        // Leaving with nothing answered closes without submitting.
        click(special, R.id.ll_judge);
        Intent judge = nextStarted(special);
        assertEquals("判断题", judge.getStringExtra("title"));
        Map<String, Object> request = server.requests("exercise/questionTypeList").get(0);
        // Question types are sent as two-digit codes: 03 for the judge list here and 02 for
        // multiple choice below.
        assertEquals("03", request.get("questions_type"));
        assertEquals("p02", request.get("project_id"));
        FragmentActivity exam = launch(judge);
        assertEquals("1/2", text(exam, R.id.tv_sum_num));
        click(exam, R.id.ll_left);
        // With nothing answered, back finishes the screen at once and no submit is recorded.
        assertTrue(exam.isFinishing());
        assertEquals(0, server.requests("exercise/submit").size());

        // A multiple choice needs two picks; A and C of ABC is wrong, and the missed B is shown.
        click(special, R.id.double_select);
        exam = launch(nextStarted(special));
        assertEquals("02", server.requests("exercise/questionTypeList").get(1).get("questions_type"));
        assertEquals("1/1", text(exam, R.id.tv_sum_num));
        View page = page(exam, 1);
        assertTrue(text(page, R.id.question_title).contains("防汛抢险常备的物资有？"));
        ListView options = page.findViewById(R.id.answer_lv);
        clickRow(options, 0);
        page.findViewById(R.id.tv_sure).performClick();
        // A single pick is refused with a toast, and the wrong counter stays at 0.
        waitForToast("请至少选择两个答案!");
        assertEquals("0", text(exam, R.id.tv_wrong_num));
        clickRow(options, 2);
        page.findViewById(R.id.tv_sure).performClick();
        // Runs the main looper's pending tasks so the judging has finished before the counters are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", text(exam, R.id.tv_wrong_num));
        // The picks are stored as their option letters in option order, here A and C.
        assertEquals("AC", stored(1).getAnswer());
        // Row 1 (B, not picked) shows selected_done and row 2 (C, picked) shows selected_ture.
        assertEquals(R.mipmap.selected_done, background(row(options, 1).findViewById(R.id.iv_choice_id)));
        assertEquals(R.mipmap.selected_ture, background(row(options, 2).findViewById(R.id.iv_choice_id)));
    }

    @Test
    public void dragOnTheSheetBarTogglesItOnceAndTapsStillToggleIt() {
        MainActivity main = login(STUDENT, STUDENT_PW, false);
        FragmentActivity special = open(main, R.id.ll_special, FLOOD);
        click(special, R.id.ll_judge);
        FragmentActivity exam = launch(nextStarted(special));
        // A drag with two moves expands the sheet, a drag with one move collapses it, and a plain
        // tap expands it again: each gesture toggles the sheet exactly once.
        ExamTest.touchBar(exam, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, ExamTest.sheetState(exam));
        ExamTest.touchBar(exam, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, ExamTest.sheetState(exam));
        ExamTest.touchBar(exam, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, ExamTest.sheetState(exam));
    }

    @Test
    public void errorBookAnswersRemembersAndCollectBookCancels() {
        // In the seeded history of p01, 赵六's last answer to q202 (multiple choice, ABC) is wrong (AC).
        MainActivity main = login("13900000002", "123456", true);
        FragmentActivity errors = open(main, R.id.ll_error, SAFETY);
        // The error list loads after the screen opens, so the counter is polled until it shows the
        // single question.
        waitUntil(() -> text(errors, R.id.tv_sum_num).equals("1/1"));
        assertEquals("p01", server.requests("question/errorList").get(0).get("project_id"));
        // The error book's current page is found from the pager position rather than a fixed num.
        View page = collectPage(errors);
        assertTrue(text(page, R.id.question_title).contains("防汛抢险常备的物资有？"));

        // Remember mode shows the answer and takes the confirm button away; off, it comes back.
        CheckBox remember = errors.findViewById(R.id.cb_remember);
        // performClick toggles the box and fires its listener; idling the looper lets the page
        // redraw before it is checked.
        remember.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.findViewById(R.id.tv_sure).getVisibility());
        ListView options = page.findViewById(R.id.answer_lv);
        // In remember mode the rows show the answer icons without any pick: selected_ture on row 0
        // and selected_not on row 3.
        assertEquals(R.mipmap.selected_ture, background(row(options, 0).findViewById(R.id.iv_choice_id)));
        assertEquals(R.mipmap.selected_not, background(row(options, 3).findViewById(R.id.iv_choice_id)));
        remember.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_sure).getVisibility());

        // The answer is judged at once.
        clickRow(options, 0);
        clickRow(options, 1);
        clickRow(options, 2);
        // Picking A, B and C matches the correct answer, so the right counter rises to 1 and the
        // confirm button is hidden.
        page.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", text(errors, R.id.tv_right_num));
        assertEquals(View.GONE, page.findViewById(R.id.tv_sure).getVisibility());

        // The error book collects through btn_collect; the success dialog is closed before the
        // screen is finished.
        click(errors, R.id.btn_collect);
        waitForToast("收藏成功");
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        errors.finish();

        // The collect book lists it; cancelling takes it off.
        click(main, R.id.ll_collect);
        // The collect book opens straight from the main screen, with no select step in between.
        FragmentActivity collects = launch(nextStarted(main));
        waitUntil(() -> text(collects, R.id.tv_sum_num).equals("1/1"));
        assertEquals("已收藏", text(collects, R.id.left_text));
        click(collects, R.id.btn_collect);
        waitForToast("已取消");
        // Cancelling in the collect book removes the question at once, leaving 0/0 and the
        // placeholder text.
        assertEquals("0/0", text(collects, R.id.tv_sum_num));
        assertEquals("暂无题目", text(collects, R.id.reload));
        // Index 1, because index 0 is the add sent from the error book.
        assertEquals("cancel", server.requests("question/collect").get(1).get("action"));
    }

    /** Opens an entry of the exams tab, choosing the project through SelectProject first. */
    private FragmentActivity open(MainActivity main, int entry, String project) {
        // The first tap starts the project select screen; after a row is picked and that screen
        // finishes, a second tap on the same entry opens the practice screen.
        click(main, entry);
        FragmentActivity select = launch(nextStarted(main));
        ListView lv = select.findViewById(R.id.lv);
        // The project list fills after the select screen opens, so the test waits for it.
        waitUntil(() -> lv.getAdapter().getCount() > 0);
        int position = -1;
        // The last row whose name matches wins.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (project.equals(text(row(lv, i), R.id.tv_name))) {
                position = i;
            }
        }
        clickRow(lv, position);
        assertTrue(select.isFinishing());
        click(main, entry);
        return launch(nextStarted(main));
    }

    private static View row(ListView lv, int position) {
        // Builds a fresh view from the adapter rather than returning the child on screen, so it
        // reflects the adapter's current data but is not attached to the list.
        return lv.getAdapter().getView(position, null, lv);
    }

    private static void clickRow(ListView lv, int position) {
        // The row view, position and id are handed to the click listener; idling the looper lets
        // the tasks queued by the click run before returning.
        lv.performItemClick(row(lv, position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The view of the practice page that shows question number num. */
    private static View page(FragmentActivity a, int num) {
        // Question pages are child fragments of the fragment in fm. Only pages that already have a
        // view match, so a page the pager has not built yet raises the error.
        Fragment host = a.getSupportFragmentManager().findFragmentById(R.id.fm);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f != null && f.getView() != null && f.getArguments().getInt("num") == num) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + num);
    }

    private static View collectPage(FragmentActivity a) {
        // The pager index is 0-based and num is 1-based, hence the plus one.
        return page(a, ((ViewPager) a.findViewById(R.id.vp_question_text)).getCurrentItem() + 1);
    }

    private static int currentPage(Activity a) {
        return ((ViewPager) a.findViewById(R.id.vp_question_text)).getCurrentItem();
    }

    private static void choose(FragmentActivity a, int num, int option) {
        clickRow((ListView) page(a, num).findViewById(R.id.answer_lv), option);
    }

    private static void later(long ms) {
        // Advances the main looper's clock by ms and runs every task due by then, so delayed
        // callbacks fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static View cell(RecyclerView sheet, int position) {
        // Scrolls first because the RecyclerView only binds holders for laid-out positions;
        // later(50) lets that layout happen before the lookup.
        sheet.scrollToPosition(position);
        later(50);
        RecyclerView.ViewHolder holder = sheet.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView.findViewById(R.id.tv_num);
    }

    private static int background(View v) {
        // Returns the resource id the background drawable was created from, so cells and icons are
        // compared by resource rather than by drawable instance.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    private Topic stored(int serialNumber) {
        QueryBuilder query = new QueryBuilder(Topic.class);
        // Selects the stored Topic whose serialNumber equals the 1-based question number and
        // returns the first match.
        query.where("serialNumber=?", new String[]{serialNumber + ""});
        ArrayList<Topic> list = DatabaseUtils.getInstances(RuntimeEnvironment.getApplication())
                .getDataBase().query(query);
        return list.get(0);
    }
}

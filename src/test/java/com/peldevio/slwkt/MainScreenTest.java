/*
 * Tests MainActivity after a real login. The bottom tabs switch which single fragment is visible.
 * A back press opens an exit dialog: its negative button keeps the activity and its positive
 * button finishes it. Watch-time rows saved in the database before login are uploaded for the
 * logged-in account only. Of four seeded rows, the test expects two to stay stored: the one the
 * server rejects and the one that belongs to another account.
 */
package com.peldevio.slwkt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.litesuits.orm.db.DataBase;
import com.peldevio.slwkt.activity.MainActivity;
import com.peldevio.slwkt.fragment.PeopleFragment;
import com.peldevio.slwkt.fragment.answer.ProjectExamFragment;
import com.peldevio.slwkt.fragment.vedio.VediohomeFragment;
import com.peldevio.slwkt.model.entity.VideoPosition;
import com.peldevio.slwkt.model.request.WatchTimeRequest;
import com.peldevio.slwkt.utils.DatabaseUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainScreenTest extends AppTestBase {

    /** The one tab fragment that is shown. */
    private static Class<?> shownTab(MainActivity main) {
        // Returns null when no added fragment is visible, and fails as soon as a second visible
        // one is found.
        Class<?> shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                // shown is already set if an earlier fragment was visible, so a second visible tab
                // fails here.
                assertEquals(null, shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    private static void back(MainActivity main) {
        // Sends a full press, down then up, as the hardware key would, so the back handling runs
        // on whichever of the two events it listens to.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static Dialog exitDialog() {
        // Takes the most recent dialog Robolectric has recorded and requires it to be the exit
        // prompt and still showing.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("是否退出应用？", ((TextView) d.findViewById(R.id.tv_message)).getText().toString());
        return d;
    }

    @Test
    public void tabsSwitchAndBackAsksBeforeExiting() {
        MainActivity main = login(STUDENT, STUDENT_PW, false);
        assertEquals(ProjectExamFragment.class, shownTab(main));
        click(main, R.id.tabs_2);
        assertEquals(VediohomeFragment.class, shownTab(main));
        click(main, R.id.tabs_4);
        assertEquals(PeopleFragment.class, shownTab(main));
        click(main, R.id.tabs_3);
        assertEquals(ProjectExamFragment.class, shownTab(main));

        back(main);
        // The negative button leaves the activity running, so the second back press must open the
        // prompt again.
        exitDialog().findViewById(R.id.btn_negative).performClick();
        assertFalse(main.isFinishing());
        back(main);
        exitDialog().findViewById(R.id.btn_positive).performClick();
        assertTrue(main.isFinishing());
    }

    /**
     * Builds one stored upload row with a single watch position whose file id is "f" plus the row
     * id, so w1 gives fw1, which the upload assertion checks.
     */
    private static WatchTimeRequest row(String id, String account, String course, int seconds) {
        WatchTimeRequest r = new WatchTimeRequest();
        r.setId(id);
        r.setUserId(account);
        // The date is fixed so every row carries the same timestamp.
        r.setOperDate("2024-06-01 10:00:00");
        r.setCourseId(course);
        r.setProjectId("p01");
        r.setVideoTime(seconds);
        ArrayList<VideoPosition> positions = new ArrayList<>();
        positions.add(new VideoPosition("f" + id, seconds));
        r.setWatchPositions(positions);
        return r;
    }

    @Test
    public void storedWatchTimeIsUploadedOneByOneAndAFailureKeepsItsRow() {
        // The rows are saved before login, so they are already waiting when the main screen
        // starts.
        DataBase db = DatabaseUtils.getInstances(RuntimeEnvironment.getApplication()).getDataBase();
        db.save(row("w1", STUDENT, "c01", 300));
        db.save(row("w2", STUDENT, "c02", 120));
        // w3 names a course the server should reject, and w4 belongs to the admin account, so
        // neither row is expected to be deleted.
        db.save(row("w3", STUDENT, "no-such-course", 60));
        db.save(row("w4", ADMIN, "c01", 90));

        login(STUDENT, STUDENT_PW, false);
        // Only three uploads are awaited because the admin's row is never sent under the student's
        // login.
        waitUntil(() -> server.requests("video/saveUserVideoInfo").size() == 3);

        List<Map<String, Object>> sent = server.requests("video/saveUserVideoInfo");
        assertEquals("c01", sent.get(0).get("course_id"));
        assertEquals("300", String.valueOf(sent.get(0).get("study_time")));
        // Watch positions arrive as a list of maps keyed by file_id.
        assertEquals("fw1", ((List<Map<String, Object>>) sent.get(0).get("watch_positions")).get(0).get("file_id"));
        assertEquals("c02", sent.get(1).get("course_id"));
        assertEquals("no-such-course", sent.get(2).get("course_id"));
        // Collects the ids of the rows still stored after the uploads, in the order queryAll
        // returns them.
        List<String> left = new ArrayList<>();
        for (WatchTimeRequest r : db.queryAll(WatchTimeRequest.class)) {
            left.add(r.getId());
        }
        // The two deleted rows were the successful uploads; the failed one and the other account's
        // row are the ones left.
        assertEquals(List.of("w3", "w4"), left);
    }
}

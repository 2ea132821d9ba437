/*
 * Robolectric tests that drive the wrong-question feedback screen from login to sending, and check
 * three smaller behaviours: the question id an exam page passes on, the picture path used when
 * shared storage is unavailable, and the height cap of FixedHeightLinearLayout. Before each test,
 * MediaStoreProvider is registered under the media authority and AlbumHelper's singleton is
 * cleared. The album then reads the rows a test puts in the static media list, and each camera
 * insert is recorded in inserted. Screens are chained with choose, launch, nextStarted and
 * returnResult. parceled marshals each intent the way the system would, and the fake server's
 * feedback list shows what was sent.
 */
package com.peldevio.slwkt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peldevio.peldevio_lib.base.BaseApplication;
import com.peldevio.photoselectmoudle.activity.PreviewPictureActivity;
import com.peldevio.photoselectmoudle.activity.SelectPictureActivity;
import com.peldevio.photoselectmoudle.mvp.model.entity.ImageItem;
import com.peldevio.photoselectmoudle.mvp.model.entity.Photo;
import com.peldevio.photoselectmoudle.utils.AlbumHelper;
import com.peldevio.photoselectmoudle.utils.Tools;
import com.peldevio.photoselectmoudle.widget.FixedHeightLinearLayout;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Reporting a wrong question from a practice or exam page, with photos from the album and the camera. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photos are real PNG files, sent compressed to real JPEGs
public class FeedbackTest extends AppTestBase {
    /**
     * Each row holds a file path and its folder name, kept in the order the query returns them.
     * The list is static because Robolectric builds the provider from its class, so the test and
     * the provider can only share state through static fields. It is cleared before each test.
     */
    private static final List<String[]> media = new ArrayList<>();   // _data, bucket_display_name
    /**
     * Values the app inserts to reserve a camera picture. The position of an entry fixes the id
     * that insert returns, and a test reads its DATA path to know where to write the photo.
     */
    private static final List<ContentValues> inserted = new ArrayList<>();

    /** The device's media store: the query the album makes, and the row the camera gets to write into. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * The asserts pin the URI and sort order the album uses, so changing either fails here.
         * The projection must have exactly two columns, path then folder, because MatrixCursor
         * rejects a row whose length differs from the column count.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, uri);
            assertEquals(MediaStore.Images.Media.DATE_MODIFIED + " DESC", sort);
            MatrixCursor c = new MatrixCursor(projection);
            for (String[] row : media) {
                c.addRow(new Object[]{row[0], row[1]});
            }
            return c;
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            inserted.add(values);
            // Ids count up from 1: the first insert returns id 1 and the second returns id 2.
            return ContentUris.withAppendedId(uri, inserted.size());
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void mediaStore() throws Exception {
        media.clear();
        inserted.clear();
        // Clears the static AlbumHelper instance so the album doesn't reuse one built during an
        // earlier test against other rows.
        Field f = AlbumHelper.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        // Registers the fake provider under the authority of the MediaStore URIs, so the app's
        // resolver calls reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    @Test
    public void feedbackWithAlbumPhotosIsSent() throws Exception {
        // newest first, as the media store sorts them
        for (int i = 1; i <= 2; i++) media.add(new String[]{png("d" + i, Color.BLUE), "Download"});
        // Rows are added as two Download pictures followed by four Camera pictures, yet the album
        // must still list c1 first.
        for (int i = 1; i <= 4; i++) media.add(new String[]{png("c" + i, Color.RED), "Camera"});
        CommonFragmentActivity feedback = openFeedback();

        // an empty description and no error type are refused
        click(feedback, R.id.commit);
        // On commit the description is checked first; the error type is checked only once a
        // description exists.
        waitForToast("请输入问题描述");
        click(feedback, R.id.question);
        Intent editIntent = nextStarted(feedback);
        CommonFragmentActivity edit = launch(editIntent);
        assertEquals("问题描述", text(edit, R.id.tv_title));
        click(edit, R.id.tv_sure);
        waitForToast("您还没有输入任何内容");
        // The padded text is sent without its surrounding spaces, as the feed_content assert
        // shows.
        type(edit, R.id.edit_text, "  选项B与解析不符  ");
        click(edit, R.id.tv_sure);
        returnResult(feedback, editIntent, edit);
        click(feedback, R.id.commit);
        waitForToast("请选择错误类型");
        ListView types = (ListView) feedback.findViewById(R.id.lv);
        // Item 4 is toggled twice, so only positions 0 and 2 remain ticked.
        for (int position : new int[]{0, 2, 4, 4}) { // the fifth is ticked and unticked again
            types.performItemClick(null, position, position);
        }

        // the album: Camera pictures first, folders to switch, at most 5
        Intent albumIntent = choose(feedback, 0, R.id.choose_from_album);
        // The album receives a marshalled copy of the intent, so it cannot share lists with the
        // feedback screen.
        SelectPictureActivity album = launch(parceled(albumIntent));
        AdapterView<?> grid = (AdapterView<?>) album.findViewById(R.id.picture_gridview);
        assertEquals(6, grid.getAdapter().getCount());
        assertTrue(((ImageItem) grid.getAdapter().getItem(0)).getImagePath().endsWith("/c1.png"));
        assertEquals("所有图片", text(album, R.id.floderTip));
        click(album, R.id.floderTip);
        // The folder list lives in a popup window, so it is found through the application shadow
        // rather than the activity.
        ListView folders = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.floder_list);
        // The three entries are the all-pictures entry plus the two folders, and entry 0 switches
        // back to all six.
        assertEquals(3, folders.getAdapter().getCount());
        folders.getAdapter().getView(1, null, folders).performClick(); // "Download"
        assertEquals("Download", text(album, R.id.floderTip));
        assertEquals(2, grid.getAdapter().getCount());
        folders.getAdapter().getView(0, null, folders).performClick();
        assertEquals(6, grid.getAdapter().getCount());
        // Six toggles against a limit of five: the sixth is refused with a toast, and the count
        // stays at 5.
        for (int i = 0; i < 6; i++) {
            grid.getAdapter().getView(i, null, grid).findViewById(R.id.toggle_button).performClick();
        }
        waitForToast("最多只能选择5张图片");
        assertEquals("完成5/5", text(album, R.id.finishBtn));
        click(album, R.id.finishBtn);
        returnResult(feedback, albumIntent, album);
        assertEquals("当前共 5 张", text(feedback, R.id.common_picture_choose_tip_right));

        click(feedback, R.id.commit);
        waitForToast("反馈成功！");
        assertTrue(feedback.isFinishing());
        Map<String, Object> sent = server.feedback().get(0);
        assertEquals("选项B与解析不符", sent.get("feed_content"));
        // Positions 0 and 2 become ",1,3", which is each 1-based position preceded by a comma.
        assertEquals(",1,3", sent.get("error_type"));
        assertEquals("q101", sent.get("question_id"));
        @SuppressWarnings("unchecked")
        Map<String, byte[]> files = (Map<String, byte[]>) sent.get("files");
        assertEquals(5, files.size());
        for (byte[] jpeg : files.values()) {
            // FF D8 is the JPEG start marker, so each PNG was re-encoded before upload.
            assertEquals((byte) 0xFF, jpeg[0]); // compressed to JPEG
            assertEquals((byte) 0xD8, jpeg[1]);
        }
    }

    @Test
    public void cameraPhotosArePreviewedAndDeletedAndBackAsksFirst() throws Exception {
        // Shared storage is marked mounted before the camera option is tried.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CommonFragmentActivity feedback = openFeedback();
        for (int shot = 0; shot < 2; shot++) {
            // shot also indexes the add cell, because the grid holds shot photos plus one add cell
            // at the end.
            Intent camera = choose(feedback, shot, R.id.choose_from_camera);
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            // the camera writes the picture where the media store row points
            File photo = new File(inserted.get(shot).getAsString(MediaStore.Images.Media.DATA));
            writePng(photo, shot == 0 ? Color.GREEN : Color.YELLOW);
            // The returned intent is empty, so the app has to find the picture at the location it
            // chose itself.
            shadowOf(feedback).receiveResult(camera, Activity.RESULT_OK, new Intent());
            String count = "当前共 " + (shot + 1) + " 张";
            waitUntil(() -> count.equals(text(feedback, R.id.common_picture_choose_tip_right)));
            Thread.sleep(1100); // camera files are named by the second
        }
        // The first path is kept so the test can check which photo survives the delete.
        String first = inserted.get(0).getAsString(MediaStore.Images.Media.DATA);

        AdapterView<?> grid = (AdapterView<?>) feedback.findViewById(R.id.common_picture_choose_gridview);
        // Tapping photo 0 opens the preview at 1/2.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent previewIntent = nextStarted(feedback);
        PreviewPictureActivity preview = launch(parceled(previewIntent));
        assertEquals("1/2", text(preview, R.id.index_tip));
        ((ViewPager) preview.findViewById(R.id.preview_picture_viewpager)).setCurrentItem(1);
        assertEquals("2/2", text(preview, R.id.index_tip));
        click(preview, R.id.ll_right); // deletes the second
        // ll_left leaves the preview and returns the remaining list to the feedback screen.
        click(preview, R.id.ll_left);
        returnResult(feedback, previewIntent, preview);
        assertEquals("当前共 1 张", text(feedback, R.id.common_picture_choose_tip_right));
        // Only the green first shot remains.
        assertEquals(first, ((Photo) grid.getAdapter().getItem(0)).getLocalUrl());

        // the title bar's Back asks first: "继续" stays, "放弃" leaves without sending
        click(feedback, R.id.ll_left);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_positive).performClick();
        assertFalse(feedback.isFinishing());
        click(feedback, R.id.ll_left);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("放弃", ((TextView) dialog.findViewById(R.id.btn_negative)).getText().toString());
        dialog.findViewById(R.id.btn_negative).performClick();
        assertTrue(feedback.isFinishing());
        // Leaving through 放弃 sends nothing to the server.
        assertTrue(server.feedback().isEmpty());
    }

    @Test
    public void feedbackFromAnExamPageNamesTheQuestionShown() {
        CommonFragmentActivity exam = ExamTest.startExam(this, R.id.ll_mock_exam);
        ViewPager pager = (ViewPager) exam.findViewById(R.id.vp_question_text);
        // Pages 0 and 2 of this exam hold q101 and q103, so the id extra is "q10" followed by
        // page+1.
        for (int page : new int[]{0, 2}) { // p01's exam: q101, q102, q103, ...
            pager.setCurrentItem(page);
            // Runs pending main-thread work so the page change is applied before the title bar is
            // tapped.
            shadowOf(Looper.getMainLooper()).idle();
            click(exam, R.id.ll_right);
            assertEquals("q10" + (page + 1), nextStarted(exam).getStringExtra("id"));
        }
    }

    @Test
    public void appStartsWhileSharedStorageIsUnavailable() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN); // getExternalFilesDir gives null
        BaseApplication app = new BaseApplication();
        // Application.attach is hidden, so it is called by reflection to give the app a base
        // context before onCreate.
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        app.onCreate();
        // With no external files dir, the picture path falls back to a Pictures folder in internal
        // storage, ending in a separator.
        assertEquals(new File(app.getFilesDir(), "Pictures") + File.separator, BaseApplication.PICTURE_SAVE_PATH);
    }

    @Test
    public void fixedHeightLayoutCapsTheHeightJustMeasured() {
        Context context = RuntimeEnvironment.getApplication();
        int screen = context.getResources().getDisplayMetrics().heightPixels;
        FixedHeightLinearLayout layout = new FixedHeightLinearLayout(context);
        View content = new View(context);
        // Content as tall as the screen pushes the layout past its cap.
        content.setMinimumHeight(screen);
        layout.addView(content);
        int width = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        layout.measure(width, height);
        // The cap is 60% of screen height plus 12dp; on an 800-pixel screen that is 480 pixels
        // plus dip2px(context, 12).
        assertEquals((int) (screen * 0.6) + Tools.dip2px(context, 12), layout.getMeasuredHeight());
        // Lays out at the capped height first, so the next measure shows the layout does not keep
        // that earlier height.
        layout.layout(0, 0, 100, layout.getMeasuredHeight());
        content.setMinimumHeight(50); // the content shrinks: so does the layout
        layout.measure(width, height);
        // The new measure follows the 50-pixel content rather than the earlier cap.
        assertEquals(50, layout.getMeasuredHeight());
    }

    /** From the app's start: login, the exams tab, the project, special practice, its first question, the title bar's button. */
    private CommonFragmentActivity openFeedback() {
        MainActivity main = login(STUDENT, STUDENT_PW, false);
        // The first tap on the special-practice entry opens the project list, because no project
        // is chosen yet.
        click(main, R.id.ll_special); // no project yet: the project list opens first
        Intent selectIntent = nextStarted(main);
        CommonFragmentActivity select = launch(selectIntent);
        ListView projects = (ListView) select.findViewById(R.id.lv);
        // The project list fills asynchronously, so the test waits for at least one row.
        waitUntil(() -> projects.getAdapter().getCount() > 0);
        projects.performItemClick(null, 0, 0);
        returnResult(main, selectIntent, select);
        // With a project chosen, the same tap now opens special practice.
        click(main, R.id.ll_special);
        CommonFragmentActivity special = launch(nextStarted(main));
        click(special, R.id.single);
        CommonFragmentActivity page = launch(nextStarted(special));
        // ll_right on the question page is the title-bar button that opens feedback.
        click(page, R.id.ll_right);
        Intent feedbackIntent = nextStarted(page);
        assertEquals("错题反馈", feedbackIntent.getStringExtra("title"));
        return launch(feedbackIntent);
    }

    /** Taps the picture grid's add cell and one of the chooser's buttons; returns the screen it starts. */
    private static Intent choose(CommonFragmentActivity feedback, int addCell, int button) {
        AdapterView<?> grid = (AdapterView<?>) feedback.findViewById(R.id.common_picture_choose_gridview);
        // Precondition: the add cell is the last cell, after addCell photos, so the grid holds
        // addCell+1 cells.
        assertEquals(addCell + 1, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(addCell, null, grid), addCell, addCell);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(button).performClick();
        // Tapping a chooser button also dismisses the popup.
        assertFalse(popup.isShowing());
        return nextStarted(feedback);
    }

    /** Hands a finished screen's result back to the one that started it. */
    private static void returnResult(Activity caller, Intent started, Activity finished) {
        // Runs pending work first, so a finish() posted by a click has taken effect before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(finished.isFinishing());
        ShadowActivity s = shadowOf(finished);
        // The result intent is marshalled just as the request was, so the caller cannot share
        // objects with the finished screen.
        shadowOf(caller).receiveResult(started, s.getResultCode(), parceled(s.getResultIntent()));
        // Lets the caller finish handling the result before the test reads its views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An intent as the system hands it to another screen: marshalled, so its lists are copies. */
    private static Intent parceled(Intent intent) {
        // A finished screen may set no result intent, so null passes straight through.
        if (intent == null) {
            return null;
        }
        Parcel p = Parcel.obtain();
        try {
            intent.writeToParcel(p, 0);
            // Rewinds the parcel before reading back what was just written.
            p.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(p);
        } finally {
            // The parcel is returned to the pool even when unmarshalling throws.
            p.recycle();
        }
    }

    /**
     * Writes a solid-colour PNG to the cache dir and returns its absolute path for use as a media
     * row's path.
     */
    private static String png(String name, int color) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        writePng(f, color);
        return f.getAbsolutePath();
    }

    private static void writePng(File f, int color) throws IOException {
        // Creates the parent folder, since a camera path may point into a folder that does not yet
        // exist.
        f.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

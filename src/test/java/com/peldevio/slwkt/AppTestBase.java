/*
 * Base for Robolectric tests that drive the app end to end against a local StandInServer. Each
 * test gets a new server on a free port, the app's API and two site URLs pointed at it through
 * system properties, and static singletons cleared so that no state carries over between tests in
 * one JVM. Helpers then walk the UI as a user would: launch the launcher activity, type, click,
 * and wait on the main looper for HTTP answers. Each started intent is turned into a live activity
 * with launch. useData must run after startServer, since it stops the current server and starts
 * another.
 */
package com.peldevio.slwkt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.peldevio.peldevio_lib.base.AppManager;
import com.peldevio.slwkt.activity.LoginActivity;
import com.peldevio.slwkt.activity.MainActivity;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.interfaces.HttpApiImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import de.greenrobot.event.EventBus;
import stubserver.StandInServer;

/**
 * Starts the stand-in server on a free port, points the app's three host settings at it and
 * resets the process-wide state that a real process would start without.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Credentials that login types into the login screen; they must match accounts in the server
     * data for login to reach MainActivity.
     */
    public static final String STUDENT = "13800000001";
    public static final String STUDENT_PW = "123456";
    public static final String ADMIN = "13900000001";
    public static final String ADMIN_PW = "admin123";

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port; pointAppAtServer reads the chosen one back
        // through port().
        server = StandInServer.start(0);
        pointAppAtServer();
        // Static state outlives a single test in the same JVM, so the user, project, competition
        // URL type and the AppManager and EventBus singletons are reset here, as a new process
        // would start.
        BaseInfo.setUserInfo(null);
        BaseInfo.setProject(null);
        HttpApiImpl.competitionUrlType = 0;
        setStatic(AppManager.class, "instance", null);
        setStatic(EventBus.class, "defaultInstance", null);
        Application app = RuntimeEnvironment.getApplication();
        // Granting these up front means screens that check the permissions find them already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void pointAppAtServer() {
        // This depends on the port, so it can only run once a server is up; useData calls it again
        // after its restart.
        String base = "http://127.0.0.1:" + server.port();
        System.setProperty("zsjs.api.url", base + "/api/api/v1.0/");
        System.setProperty("zsjs.site-a.url", base + "/site-a");
        System.setProperty("zsjs.site-b.url", base + "/site-b");
    }

    /** Restarts the stand-in server on a copy of its data file changed by edit. */
    protected void useData(Consumer<JSONObject> edit) throws Exception {
        // OrderedField keeps the keys in file order when the edited object is written back out.
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8), Feature.OrderedField);
        edit.accept(data);
        File file = File.createTempFile("stub-data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toJSONString().getBytes(StandardCharsets.UTF_8));
        // The old server stops before the new one starts, and the data property is set only around
        // start, so later starts in the same JVM fall back to the default data file.
        server.stop();
        System.setProperty("stubserver.data", file.getPath());
        try {
            server = StandInServer.start(0);
        } finally {
            System.clearProperty("stubserver.data");
        }
        pointAppAtServer();
    }

    /**
     * Sets a private static field by name; a missing field throws NoSuchFieldException, which
     * fails the test in startServer.
     */
    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Runs the main looper until the condition holds: answers come back on the HTTP threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        // Polls for up to 15 seconds of wall-clock time. Each pass idles the main looper so posted
        // callbacks run, then sleeps 10 ms so the HTTP threads can progress. The final idle runs
        // anything posted by the last change.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity the given one starts, and returns that intent. */
    protected static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        // The one-element array carries the intent out of the lambda; getNextStartedActivity also
        // removes it from the queue, so each call sees the next start.
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Builds the started activity as the system would, from its intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            // The class comes from the intent's component, so the intent must name an explicit
            // class; setup runs the lifecycle through resume.
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    protected static void waitForToast(String text) {
        // Only the latest toast is compared, so an earlier toast with the same text still showing
        // as latest satisfies the wait at once.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String text(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        return ((TextView) v).getText().toString();
    }

    protected static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper before the test takes its next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher screen, as the app starts. */
    protected LoginActivity startApp() {
        // The package's launcher intent starts whichever activity the manifest marks as launcher;
        // the LoginActivity return type relies on that activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        return launch(launch);
    }

    /** Logs in from the launcher in student or admin mode and returns the main screen it opens. */
    protected MainActivity login(String user, String password, boolean admin) {
        LoginActivity login = startApp();
        // The mode is picked before the credentials are typed. After the login click, MainActivity
        // must be the next start once the server has answered.
        click(login, admin ? R.id.btn_admin : R.id.btn_student);
        type(login, R.id.et_username, user);
        type(login, R.id.et_password, password);
        click(login, R.id.bt_login);
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return launch(next);
    }
}

package com.example.asp_win_7.allvideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.example.asp_win_7.allvideodownloader.moreappviews.AppUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import adsconfig.AdsConfigServer;

import java.io.File;
import java.net.BindException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Base of the tests: the app as Android starts it (MyApp from the manifest), and a server on
 * 127.0.0.1 (the port that AppUtils' addresses point at) over files the tests write under ROOT.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    protected static final File ROOT = new File("target/test-server");
    protected static final String PACKAGE = "com.example.asp_win_7.allvideodownloader";
    protected static final String BASE = "http://127.0.0.1:" + System.getProperty("ads.port") + "/Ads/";

    @Before
    public void startServer() throws Exception {
        AppUtils.appManageArrayList = new ArrayList<>();
        try {
            AdsConfigServer.start(Integer.parseInt(System.getProperty("ads.port")), serverRoot());
        } catch (BindException alreadyRunning) {
            // started by an earlier test of this run
        }
    }

    protected File serverRoot() {
        return ROOT;
    }

    protected static File serve(String path, byte[] body) throws Exception {
        File file = new File(ROOT, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body);
        return file;
    }

    protected static void serveConfig(String json) throws Exception {
        serve(PACKAGE + ".json", json.getBytes(StandardCharsets.UTF_8));
    }

    /** The config service answers 404, so a start's own fetch changes nothing. */
    protected static void noConfig() {
        new File(ROOT, PACKAGE + ".json").delete();
    }

    /** A config answer; sequence is the ads_sequence value, popups the Popup_Ads entries. */
    protected static String config(int priority, String sequence, int showRate, String popups) {
        return "{\"App_Details\":{\"app_id\":\"" + PACKAGE + "\",\"app_name\":\"Downloader\"},"
                + "\"Flags\":{\"ads_priority\":{\"Summary\":\"\",\"value\":" + priority + "},"
                + "\"ads_type\":{\"Summary\":\"\",\"value\":0},\"show_rate\":{\"Summary\":\"\",\"value\":" + showRate + "},"
                + "\"ads_sequence\":{\"Summary\":\"\",\"value\":\"" + sequence + "\"}},"
                + (popups == null ? "" : "\"Popup_Ads\":[" + popups + "],")
                + "\"Trending_Apps\":[{\"app_id\":\"com.example.one\",\"app_name\":\"Photo One\",\"app_description\":\"d\",\"app_icon\":\"icons/one.png\"},"
                + "{\"app_id\":\"com.example.two\",\"app_name\":\"Music Two\",\"app_description\":\"d\",\"app_icon\":\"icons/two.png\"}]}";
    }

    protected static final String POPUP = "{\"app_id\":\"com.example.one\",\"app_name\":\"Photo One\",\"app_description\":\"Edit photos\","
            + "\"app_icon\":\"icons/one.png\",\"ads_image\":\"\",\"is_redirect\":1}";

    /** Idles the main looper until done holds, for work on background threads (10 s at most). */
    protected static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher activity, started from the launch intent as the launcher does. */
    @SuppressWarnings("unchecked")
    protected static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PACKAGE);
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}

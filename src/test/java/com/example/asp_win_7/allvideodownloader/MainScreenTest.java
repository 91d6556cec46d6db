/*
 * Tests the main screen against pages and files served by the local test server. find types a URL
 * into the address field and clicks Find. choose then waits for the quality dialog that follows.
 * Downloads land in the app's external Movies folder and are checked through posted notifications,
 * toasts and file lengths. The last test drives DownloadAsync by hand to check that each
 * notification's cancel action stops its own download.
 */
package com.example.asp_win_7.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.example.asp_win_7.allvideodownloader.Model.AsyncDownload;
import com.example.asp_win_7.allvideodownloader.controller.service.DownloadAsync;
import com.example.asp_win_7.allvideodownloader.moreappviews.TradingAppActivity;
import com.example.asp_win_7.allvideodownloader.statussaver.Activity.WPStatusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;

/** J5-J8: the main screen's screens, finding a page's videos, downloading and cancelling. */
public class MainScreenTest extends AppTest {

    /**
     * Each row holds a quality label, a size cell and a link. The 720p link points at video.mp4,
     * which the download test serves. The 360p link points at missing.mp4, which no test writes,
     * so the server answers 404.
     */
    private static final String PAGE = "<html><body><table class=\"formats-table\"><tbody>"
            + "<tr><td>720p</td><td id=\"format-id-size-720\">1 KB</td><td><a href=\"" + BASE + "video.mp4\">get</a></td></tr>"
            + "<tr><td>360p</td><td id=\"format-id-size-360\">1 KB</td><td><a href=\"" + BASE + "missing.mp4\">get</a></td></tr>"
            + "</tbody></table></body></html>";

    private MainActivity main;

    /**
     * Clearing the active network info makes the app see no connection.
     */
    private void offline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    private File downloadFolder() {
        return RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES);
    }

    /**
     * Scans every notification posted so far for a matching content title. Earlier notifications
     * stay in the list, so a match can come from any earlier download in the same test.
     */
    private boolean notified(String title) {
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        for (android.app.Notification notification : shadowOf(manager).getAllNotifications()) {
            if (title.equals(shadowOf(notification).getContentTitle())) {
                return true;
            }
        }
        return false;
    }

    private void find(String page) {
        ((EditText) main.findViewById(R.id.edtUrl)).setText(BASE + page);
        main.findViewById(R.id.btnFind).performClick();
    }

    /** Finds the videos of page.html and returns the list of the quality dialog that follows. */
    private ListView choose(final Dialog previous) throws Exception {
        find("page.html");
        // The quality dialog appears only after the page is fetched on a background thread. The
        // wait ends once the latest dialog differs from the one passed in, and null works for the
        // first search.
        waitFor(() -> ShadowDialog.getLatestDialog() != previous);
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        offline();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Building the activity publishes it in the static MainActivity.mainActivity field.
        assertEquals(main, MainActivity.mainActivity);
        assertNull(ShadowDialog.getLatestDialog()); // no config: no popup ad
        // buttons and screens are parallel arrays: entry i of screens is the activity that button
        // i must start.
        int[] buttons = {R.id.btnWhatsApp, R.id.btnGbWhatsApp, R.id.btnDownloads, R.id.btnTrending};
        Class<?>[] screens = {WPStatusActivity.class, WPStatusActivity.class, DownloadActivity.class, TradingAppActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            waitFor(() -> true);
            Intent started = nextStarted();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The first two buttons both open WPStatusActivity and differ only in the pos extra: 4
            // for i = 0 and 5 for i = 1. A missing extra would read as the default 0 and fail.
            if (i < 2) {
                assertEquals(4 + i, started.getIntExtra("pos", 0));
            }
        }
    }

    @Test
    public void findsQualitiesAndDownloadsTheChosenOne() throws Exception {
        // The body's length, 300000, is the size the saved file must have.
        byte[] video = new byte[300000];
        serve("video.mp4", video);
        serve("page.html", PAGE.getBytes(StandardCharsets.UTF_8));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView qualities = choose(null);
        assertEquals(2, qualities.getCount());
        assertEquals("360p", qualities.getItemAtPosition(1));
        // Item 0 is 720p, which must be saved as "video 720p.mp4" in the Movies folder.
        qualities.performItemClick(null, 0, 0);
        final File file = new File(downloadFolder(), "video 720p.mp4");
        waitFor(() -> notified("Download complete"));
        assertTrue(notified("Download complete"));
        assertEquals(video.length, file.length());
        // The completion toast shows the saved file's path.
        assertEquals(file.getPath(), ShadowToast.getTextOfLatestToast());

        // the server answers 404: failure notification, and no file is left
        choose(ShadowDialog.getLatestDialog()).performItemClick(null, 1, 1);
        waitFor(() -> notified("Download failed"));
        assertTrue(notified("Download failed"));
        // The failed download must leave no file under its name.
        assertFalse(new File(downloadFolder(), "video 360p.mp4").exists());
    }

    @Test
    public void pageWithoutFormatsTableSaysNoData() throws Exception {
        serve("plain.html", "<html><body><p>nothing</p></body></html>".getBytes(StandardCharsets.UTF_8));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        find("plain.html");
        waitFor(() -> "no data".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("no data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachNotificationCancelStopsItsOwnDownloadAndDeletesItsFile() throws Exception {
        serve("video.mp4", new byte[100000]);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // listAsync is static and outlives each activity, so it is emptied before the two
        // downloads are registered.
        MainActivity.listAsync.clear();
        DownloadAsync[] downloads = new DownloadAsync[2];
        for (int i = 0; i < 2; i++) {
            // Ids 7 and 8 also serve as notification ids: the cancel action below is taken from
            // notification 7.
            downloads[i] = new DownloadAsync(main, 7 + i, "clip" + i, BASE + "video.mp4");
            downloads[i].onPreExecute();
            MainActivity.listAsync.add(new AsyncDownload(7 + i, downloads[i]));
            // Both steps run directly on the test thread, so each download finishes before the
            // next one starts.
            downloads[i].doInBackground(); // leaves its progress notification, with its Cancel action
        }
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Sending the first action must affect download 7 only: it is marked cancelled, dropped
        // from listAsync and its file deleted, while download 8 and clip1.mp4 stay.
        shadowOf(manager).getNotification(7).actions[0].actionIntent.send(); // to the manifest's NotificationReceiver
        waitFor(() -> true);
        assertTrue(downloads[0].isCancelled());
        assertFalse(downloads[1].isCancelled());
        assertEquals(1, MainActivity.listAsync.size());
        assertEquals(8, MainActivity.listAsync.get(0).getId());
        assertFalse(new File(downloadFolder(), "clip0.mp4").exists());
        assertTrue(new File(downloadFolder(), "clip1.mp4").exists());
    }
}

/*
 * Runs the downloads screen against a real file. A 10-byte clip.mp4 is written to the app's
 * external Movies folder before DownloadActivity starts. The test then reads the first list row
 * and clicks its thumbnail and share button. It goes through the row's popup menu to rename the
 * file three times and then delete it. The helpers wait for the list to fill, pick a popup item
 * and fill the rename dialog.
 */
package com.example.asp_win_7.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** J9: the downloaded videos: list, play, share, rename (a blank name warns, another video's name is refused) and delete. */
public class DownloadsTest extends AppTest {

    /**
     * Set by the test before the first call to row(), which reads it.
     */
    private ListView list;

    private View row() throws Exception {
        // The list fills asynchronously, so this idles the main looper until at least one child
        // exists, within waitFor's limit; it always returns the first child.
        waitFor(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    private void menu(int item) throws Exception {
        row().findViewById(R.id.iv_studio_settings).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The item is chosen by calling the popup's registered listener directly with the menu
        // item, not by clicking a displayed menu.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    private void rename(String name) throws Exception {
        menu(R.id.rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.rename_edt)).setText(name);
        dialog.findViewById(R.id.rename).performClick();
    }

    @Test
    public void listsPlaysSharesRenamesAndDeletes() throws Exception {
        File folder = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        folder.mkdirs();
        File clip = new File(folder, "clip.mp4");
        // With ten zero bytes as content, the row is expected to show a duration of 00:00:00.
        Files.write(clip.toPath(), new byte[10]);
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        list = activity.findViewById(R.id.listView);
        assertEquals("clip", ((TextView) row().findViewById(R.id.tv_studio_name)).getText().toString());
        assertEquals("00:00:00", ((TextView) row().findViewById(R.id.tv_studio_duration)).getText().toString());
        assertFalse(((TextView) row().findViewById(R.id.tv_studio_date)).getText().toString().isEmpty());

        row().findViewById(R.id.iv_studio_thumb).performClick();
        Intent play = nextStarted();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(clip.getPath(), play.getDataString());
        row().findViewById(R.id.iv_studio_share).performClick();
        assertEquals(Intent.ACTION_SEND, nextStarted().getAction());

        // A name made only of spaces counts as blank: a toast warns and the file stays where it
        // was.
        rename("  ");
        assertEquals("Please enter a new name", ShadowToast.getTextOfLatestToast());
        assertTrue(clip.exists());
        File other = new File(folder, "other.mp4");
        Files.write(other.toPath(), new byte[3]);
        // other.mp4 already exists, so the rename must be refused without overwriting it; the
        // unchanged 3-byte length proves the file was kept.
        rename("other");
        assertEquals("Cannot rename clip to other", ShadowToast.getTextOfLatestToast());
        assertEquals(3, other.length());
        assertTrue(clip.exists());
        rename("holiday");
        // An always-true condition just idles the main looper once, so the list update after the
        // rename is applied before the row is read.
        waitFor(() -> true);
        assertFalse(clip.exists());
        assertTrue(new File(folder, "holiday.mp4").exists());
        assertEquals("holiday", ((TextView) row().findViewById(R.id.tv_studio_name)).getText().toString());

        menu(R.id.delete);
        assertFalse(new File(folder, "holiday.mp4").exists());
        assertEquals(0, list.getAdapter().getCount());
    }
}

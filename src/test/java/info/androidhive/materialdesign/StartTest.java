/*
 * Robolectric tests of the Start activity, with connectivity set through setOnline before each
 * build. With a connection it must launch MainActivity exactly once and finish, even after a pause
 * and resume. Offline it shows one alert whose positive button opens system settings, and once
 * online a pause and resume leads on to MainActivity.
 */
package info.androidhive.materialdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.provider.Settings;

import info.androidhive.materialdesign.Fragments.Start;
import info.androidhive.materialdesign.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends PublisherTest {
    /** After the splash's five seconds: MainActivity opened once, and the splash closed. */
    private static void assertOpensMainOnce(Start start) throws InterruptedException {
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        // The extra half second gives a second, unwanted launch time to appear before the checks
        // below.
        Thread.sleep(500);
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity consumes the intent read above, so null here means no second
        // launch was queued.
        assertNull(shadowOf(start).getNextStartedActivity());
        assertTrue(start.isFinishing());
    }

    @Test
    public void withAConnectionOpensMainActivityOnceEvenIfPausedDuringTheWait() throws Exception {
        setOnline(true);
        assertOpensMainOnce(Robolectric.buildActivity(Start.class).setup().pause().resume().get());
    }

    @Test
    public void offlineShowsOneDialogWhoseOkOpensSettings() throws Exception {
        setOnline(false);
        ActivityController<Start> controller = Robolectric.buildActivity(Start.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("No internet Connection", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_SETTINGS,
                shadowOf(controller.get()).getNextStartedActivity().getAction());

        setOnline(true);
        // Resuming while online again must reach the MainActivity launch that the offline start
        // never made.
        controller.pause().resume();
        assertOpensMainOnce(controller.get());
    }
}

/*
 * Runs the play and pause controls of the radio section and of ServicesDemo through MyService
 * under Robolectric's media player shadow. The shared helper sets the volume from the seek bar and
 * presses Play. It then builds and starts the requested service itself, since Robolectric only
 * records start and stop requests. It checks that the player plays and the buttons flip, runs a
 * per-screen check, presses Pause and destroys the service, expecting a released player.
 */
package info.androidhive.materialdesign.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.SeekBar;

import info.androidhive.materialdesign.PublisherTest;
import info.androidhive.materialdesign.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The radio section and ServicesDemo: Play runs MyService's player, Pause stops it. */
public class RadioTest extends PublisherTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void giveTheStreamMediaInfo() {
        // The MediaPlayer shadow needs media info registered for a data source before prepare can
        // succeed; here it is 60000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://publisher.example/radio/stream"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** Presses Play and Pause on the screen, doing the host's part for the service they start and stop. */
    private void assertPlayAndPause(Activity screen, Runnable whilePlaying) {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        ((SeekBar) screen.findViewById(R.id.SeekBar01)).setProgress(3);
        // Seek bar progress is applied directly as the music stream volume, so progress 3 gives
        // volume 3.
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        screen.findViewById(R.id.play).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyService.class.getName(), started.getComponent().getClassName());
        // Passes flags 0 and start id 1 to onStartCommand, which creates the player and begins
        // asynchronous preparation.
        ServiceController<MyService> service = Robolectric.buildService(MyService.class, started).create().startCommand(0, 1);
        // Running the main looper delivers the prepared callback, whose start call makes isPlaying
        // true.
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the service's package-private player field, reachable because this test lives in
        // the same package.
        MediaPlayer player = service.get().player;
        assertTrue(player.isPlaying());
        assertFalse(screen.findViewById(R.id.play).isEnabled());
        assertTrue(screen.findViewById(R.id.pause).isEnabled());
        whilePlaying.run();

        screen.findViewById(R.id.pause).performClick();
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(MyService.class.getName(), stopped.getComponent().getClassName());
        // Destroying runs onDestroy, which stops and releases the player, leaving its shadow in
        // the END state.
        service.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(screen.findViewById(R.id.play).isEnabled());
    }

    @Test
    public void radioSectionRestoresItsButtonsWhenReopened() {
        // A second section(6) builds a fresh activity whose Play button must already be disabled
        // while the stream plays.
        assertPlayAndPause(section(6), () -> assertFalse(section(6).findViewById(R.id.play).isEnabled()));
    }

    @Test
    public void servicesDemoNotifiesWhilePlayingAndRestoresItsButtons() {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertPlayAndPause(Robolectric.buildActivity(ServicesDemo.class).setup().get(), () -> {
            // One notification is expected while playing, and none once paused and destroyed.
            assertEquals(1, shadowOf(notifications).size());
            ServicesDemo reopened = Robolectric.buildActivity(ServicesDemo.class).setup().get();
            assertFalse(reopened.findViewById(R.id.play).isEnabled());
            assertTrue(reopened.findViewById(R.id.pause).isEnabled());
        });
        assertEquals(0, shadowOf(notifications).size());
    }
}

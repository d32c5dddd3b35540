/*
 * Streams audio from a fixed URL through one MediaPlayer that the first start command creates.
 * Later start commands find the field set and reuse it, so a second start neither restarts nor
 * duplicates playback. Preparation is asynchronous, and the prepared listener starts playback.
 * Destroying the service stops and releases the player and clears the field, so a later start
 * builds a new one.
 */
package info.androidhive.materialdesign.Fragments;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import java.io.IOException;

/**
 * Plays the station's audio stream on the music stream while started. Stopping the service stops
 * and releases the player.
 */
public class MyService extends Service {
    private static final String TAG = "MyService";
    private static final String STREAM_URL = "http://publisher.example/radio/stream";
    MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (player == null) {
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Playback begins only once asynchronous preparation finishes, because MediaPlayer may
            // not start before it is prepared.
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            try {
                player.setDataSource(STREAM_URL);
                player.prepareAsync();
            } catch (IOException e) {
                Log.e(TAG, "cannot open " + STREAM_URL, e);
            }
        }
        // START_STICKY asks the system to recreate the service if it is killed and call
        // onStartCommand again, possibly with a null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}

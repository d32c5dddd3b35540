/*
 * Shows a radio screen whose play and pause buttons start and stop MyService, and whose seek bar
 * sets the music stream volume directly. Play disables itself, enables pause, posts notification 0
 * and starts the service. Pause reverses the buttons, cancels notification 0 and stops the
 * service. The static flag records the last button pressed, so onResume can restore the button
 * states on a newly created instance, for example when the notification reopens this screen.
 */
package info.androidhive.materialdesign.Fragments;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import info.androidhive.materialdesign.R;

public class ServicesDemo extends Activity implements OnClickListener{

    private static final String TAG = "ServicesDemo";
    private TextView name, radiourl, url;
    AudioManager audioManager;
	Button buttonStart, buttonStop;
	public String s = "";
	private Button btn;
	/**
	 * 0 until either button is pressed, 1 after play, 2 after pause; being static, it outlives
	 * this activity instance but is not shared with SongsFragment's own flag.
	 */
	private static int flag = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.station_layout);



	audioManager =
          (AudioManager) getSystemService(Context.AUDIO_SERVICE);

      // The bar's range mirrors the stream's volume indices, so a maximum of 15 and a current
      // index of 7 put the thumb at 7 of 15.
      int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
      int curVolume =
         audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

      SeekBar volControl = (SeekBar)findViewById(R.id.SeekBar01);
      volControl.setMax(maxVolume);
      // Set before the listener is attached, so this initial progress does not call
      // setStreamVolume.
      volControl.setProgress(curVolume);



	StrictMode.enableDefaults();
	buttonStart = (Button)findViewById(R.id.play);

	buttonStop = (Button)findViewById(R.id.pause);
	
	// Only play starts enabled; onResume, which runs after onCreate, replaces this when flag is 1
	// or 2.
	buttonStop.setEnabled(false);
	
	buttonStop.setBackgroundResource(R.drawable.paused);
	
	buttonStart.setOnClickListener(this);
	buttonStop.setOnClickListener(this);

      volControl.setOnSeekBarChangeListener(new
             OnSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
              boolean fromUser) {
           // Progress is used unchanged as the volume index, and flags 0 changes the volume
           // without showing the system volume panel.
           audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        }
     });


  }
  public void onResume() {
		super.onResume();
		// With flag 0 the states set in onCreate stay as they are.
		if(flag == 1){
			buttonStop.setEnabled(true);
			buttonStop.setBackgroundResource(R.drawable.pause);
			buttonStart.setEnabled(false);
			buttonStart.setBackgroundResource(R.drawable.playd);
		}
		if(flag == 2){
			buttonStart.setEnabled(true);
			buttonStart.setBackgroundResource(R.drawable.play);
			buttonStop.setEnabled(false);
			buttonStop.setBackgroundResource(R.drawable.paused);
		}
  }
  
  public void onClick(View src) {
	  // One listener serves both buttons, so the view id decides which branch runs.
	  if(src.getId() == R.id.play){
	  	Log.d(TAG, "onClick: starting radio");
		Log.d(TAG, ""+s);
		buttonStart.setEnabled(false);
		buttonStart.setBackgroundResource(R.drawable.playd);
		buttonStart.setPressed(true);
		flag = 1;
		Log.d(TAG, ""+flag);
		buttonStop.setEnabled(true);
		buttonStop.setBackgroundResource(R.drawable.pause);
		
		/**
		 * to send notification
		 */
		// Get the Notification Manager
		NotificationManager nm = (NotificationManager) 
						this.getSystemService(Context.NOTIFICATION_SERVICE);

		// Create a notification
		Notification notify = new Notification(R.drawable.logo, 
							"Bluefield Media", 
							System.currentTimeMillis());

		// Create the Intent to be launched on Selection
		CharSequence title = "Playing Bluefield Media";
		CharSequence details = "You are listening to Bluefield Media";
		Intent intent = new Intent(this, ServicesDemo.class);
		// Tapping the notification starts this activity class, where onResume restores the buttons
		// from flag.
		PendingIntent pending = PendingIntent.getActivity(this, 
									0, intent, 0);

		// Notify the user
		notify.setLatestEventInfo(this, title, details, pending);
		// The pause branch cancels this same id 0, which removes this notification.
		nm.notify(0, notify);
		
	
		  Intent intentDemo = new Intent(getApplicationContext(), MyService.class);
		  startService(intentDemo);
	}
	else if(src.getId() == R.id.pause){
		Log.d(TAG, "onClick: stopping radio");
		buttonStop.setEnabled(false);
		buttonStop.setBackgroundResource(R.drawable.paused);
		buttonStop.setPressed(true);
		
		// Recorded before the service stops, so a later onResume shows play enabled again.
		flag = 2;
		Log.d(TAG, ""+flag);
		buttonStart.setEnabled(true);
		buttonStart.setBackgroundResource(R.drawable.play);
		
		/**
		 * to cancel notification
		 */
		NotificationManager nm = (NotificationManager) 
				this.getSystemService(Context.NOTIFICATION_SERVICE);
			nm.cancel(0);

		Intent intentDemos = new Intent(this, MyService.class);
		  stopService(intentDemos);
	}
  }
}

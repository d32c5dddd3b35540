/*
 * Gives the same play, pause and volume controls as ServicesDemo inside a support Fragment,
 * without any notification. Views are looked up in the inflated root view, and system services and
 * the service start and stop go through the host activity. onCreateView assigns the buttons and
 * onResume then sets their states from this class's own static flag.
 */
package info.androidhive.materialdesign.Fragments;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import info.androidhive.materialdesign.R;

public class SongsFragment extends Fragment implements
		OnClickListener {

	private static final String TAG = null;
	AudioManager audioManager;
	Button buttonStart, buttonStop;
	public String s = "";
	Button btn;
	/**
	 * 1 after play and 2 after pause; static, so it survives the fragment being recreated.
	 */
	private static int flag = 0;

    /**
     * An empty public constructor lets the framework re-instantiate the fragment.
     */
    public SongsFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.fragment_songs, container,
				false);

		
		
		// getActivity() is used because a Fragment is not a Context; onCreateView runs while the
		// fragment is attached to its activity.
		audioManager =
				(AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

			int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			int curVolume =
			   audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

			SeekBar volControl = (SeekBar) rootView.findViewById(R.id.SeekBar01);
			volControl.setMax(maxVolume);
			// This runs before the listener is registered, so no volume change happens here.
			volControl.setProgress(curVolume);


		
		
		StrictMode.enableDefaults();
		buttonStart = (Button) rootView.findViewById(R.id.play);

		buttonStop = (Button) rootView.findViewById(R.id.pause);
		
		

		// This is the initial state; when flag is 1 or 2, onResume overrides it.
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
		            // The seek position goes straight in as the music volume index, and flags 0
		            // shows no system volume panel.
		            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
		         }
		      });

		return rootView;
	}

	public void onResume() {
		super.onResume();
		// onResume runs after onCreateView, so both button fields are set by this point.
		if (flag == 1) {
			buttonStop.setEnabled(true);
			buttonStop.setBackgroundResource(R.drawable.pause);
			buttonStart.setEnabled(false);
			buttonStart.setBackgroundResource(R.drawable.playd);
		}
		if (flag == 2) {
			buttonStart.setEnabled(true);
			buttonStart.setBackgroundResource(R.drawable.play);
			buttonStop.setEnabled(false);
			buttonStop.setBackgroundResource(R.drawable.paused);
		}
	}

	@Override
	public void onClick(View src) {
		if (src.getId() == R.id.play) {

			buttonStart.setEnabled(false);
			buttonStart.setBackgroundResource(R.drawable.playd);
			buttonStart.setPressed(true);

			flag = 1;
			buttonStop.setEnabled(true);
			buttonStop.setBackgroundResource(R.drawable.pause);
			
			// The service is started through the host activity rather than the fragment.
			getActivity().startService(
					new Intent(getActivity(), MyService.class));
			Log.d(TAG, "onClick: starting radio");

		} else if (src.getId() == R.id.pause) {
			buttonStop.setEnabled(false);

			buttonStop.setBackgroundResource(R.drawable.paused);

			buttonStop.setPressed(true);

			Log.d(TAG, "onClick: stopping radio");

			flag = 2;
			buttonStart.setEnabled(true);

			buttonStart.setBackgroundResource(R.drawable.play);

			
Intent intentDemos = new Intent(getActivity(), MyService.class);
			
			// Stopping uses an Intent for the same MyService class as the start in the play
			// branch.
			getActivity().stopService(intentDemos);

		}
	}

}

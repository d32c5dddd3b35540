/*
 * Opens a splash screen that checks connectivity each time it resumes. When a network is
 * connected, a background thread waits five seconds, then opens MainActivity and finishes. Without
 * a connection it shows a dialog that leads to the system settings, and coming back from settings
 * resumes the screen, which runs the check again.
 */
package info.androidhive.materialdesign.Fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;

import info.androidhive.materialdesign.R;
import info.androidhive.materialdesign.activity.MainActivity;

public class Start extends Activity {
	/**
	 * Set only when a connection was found; while it is non-null, later resumes skip the check.
	 */
	private Thread thread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.start);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (thread != null) return; // the wait from an earlier resume still opens MainActivity

		ConnectivityManager cn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo nf = cn.getActiveNetworkInfo();
		if (nf != null && nf.isConnected() == true) {
			thread = new Thread() {

				public void run() {
					try {
						// 5000 ms is five seconds; if the sleep is interrupted, the finally block
						// still opens MainActivity, just sooner.
						sleep(5000);
					} catch (Exception e) {
						System.out.println("erro :" + e.getMessage());
					}

					finally {
						// Runs on the worker thread, after the wait or after an interruption.
						startActivity(new Intent(Start.this, MainActivity.class));
						finish();

					}

				}

			};

			thread.start();
		}

		else {
			// A new dialog is built on each resume that finds no connection.
			AlertDialog dialogBox = makeDialogBox();
			dialogBox.show();
		}

	}

	private AlertDialog makeDialogBox() {
	    String sUserMessage = "Either connect to wifi or mobile data and try again";

	    AlertDialog dialog = new AlertDialog.Builder(Start.this)

	        .setTitle("No internet Connection")
	        .setMessage(sUserMessage)
	        .setPositiveButton("ok", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	                // The result is not handled here; the connection is checked again in onResume
	                // when the user comes back.
	                startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);

	            }
	         })
	        .create();      

	    return dialog;
	}

}

/*
 * Screen for one news item. It shows the "MSG" extra as its title and offers four labels that open
 * fixed social and feed addresses with ACTION_VIEW, plus a back label that finishes the activity.
 * When connected, a Thread runs doInBackground, which asks homeservice for newsdetails.php with
 * msg as the query value. runOnUi is then posted through the activity's own runOnUiThread; it
 * appends every result to NewsDetailsAdapter and hides the progress bar. The action bar's Up
 * button also finishes the screen.
 */
package info.androidhive.materialdesign.Fragments;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import info.androidhive.materialdesign.R;
import info.androidhive.materialdesign.model.homeinfo;
import info.androidhive.materialdesign.service.homeservice;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class NewsDetails extends AppCompatActivity {
	private List<homeinfo> items;
	private NewsDetailsAdapter adapter;
	private ProgressBar pd;
	private TextView facebook;
	private TextView twitter;
	private TextView youtube;
	public ListView lst;
	public Button btn;
	public String msg = "";
	private TextView back;
	private TextView rss;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_details);

		pd = (ProgressBar) findViewById(R.id.progressBar1);

		// HomeFragment puts the tapped row's getNews() headline under this key.
		String titles = getIntent().getStringExtra("MSG");

		TextView back = (TextView) findViewById(R.id.back);
		TextView title = (TextView) findViewById(R.id.title);

		title.setText(titles);
		facebook = (TextView) findViewById(R.id.textView1);
		twitter = (TextView) findViewById(R.id.textView2);
		youtube = (TextView) findViewById(R.id.textView3);
		rss = (TextView) findViewById(R.id.textView5);

		facebook.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ACTION_VIEW with a web address lets the user's browser or a matching app open
				// the page.
				Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
				myWebLink
				.setData(Uri
						.parse("http://www.facebook.com/pages/Example-Monthly/100000000000000"));
				startActivity(myWebLink);
			}
		});

		twitter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
				myWebLink.setData(Uri.parse("https://twitter.com/ExampleMonthly"));
				startActivity(myWebLink);
			}
		});

		youtube.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
				myWebLink.setData(Uri.parse("http://www.youtube.com/"));
				startActivity(myWebLink);
			}
		});

		rss.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
				myWebLink
				.setData(Uri.parse("http://feeds.feedburner.com/ExampleRssfeed"));
				startActivity(myWebLink);

			}
		});



		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closing the activity returns to the screen that started it.
				finish();
			}
		});

		lst = (ListView) findViewById(R.id.listViewnews);

		// Read again into the field because doInBackground, running on another thread, builds the
		// request from it.
		msg = getIntent().getStringExtra("MSG");

		items = new ArrayList<homeinfo>();

		// The adapter keeps this list, so results reach the screen only through adapter.add in
		// runOnUi.
		adapter = new NewsDetailsAdapter(getApplicationContext(), items);

		lst.setAdapter(adapter);

		ConnectivityManager cn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nf = cn.getActiveNetworkInfo();
		// With no connection a toast is shown and no details request is made.
		if (nf != null && nf.isConnected() == true) {

			pd.setVisibility(View.VISIBLE);

			Thread thread = new Thread(doInBackground);
			thread.start();
		} else {
			pd.setVisibility(View.INVISIBLE);
			Toast.makeText(getApplicationContext(), "no internet connection",
					Toast.LENGTH_LONG).show();

		}

	}

	Runnable doInBackground = new Runnable() {
		@Override
		public void run() {
			try {
				// URLEncoder escapes the headline so it fits in a query string; for example, "Rain
				// & wind" becomes "Rain+%26+wind". If anything here throws, items stays empty.
				items = homeservice
						.getAll("http://publisher.example/app/newsdetails.php?msg="
								+ URLEncoder.encode(msg));

			} catch (Exception e) {

			}

			try {
				// runOnUiThread here is the Activity's own method, so runOnUi is posted directly
				// to the main thread.
				runOnUiThread(runOnUi);

			} catch (Exception e) {

			}
		}
	};

	Runnable runOnUi = new Runnable() {
		@Override
		public void run() {

			// Every returned entry becomes a row, with no cap.
			for (homeinfo item : items) {
				adapter.add(item);
			}
			adapter.notifyDataSetChanged();
			pd.setVisibility(View.INVISIBLE);
		}
	};

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// android.R.id.home is the action bar's Up button. It closes this screen the same way the
		// back label does.
		case android.R.id.home:
			finish();
			return true;
		default:
			// Other menu items fall through to the default handling.
			return super.onOptionsItemSelected(item);
		}
	}
}

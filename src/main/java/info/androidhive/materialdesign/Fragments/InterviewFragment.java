/*
 * Lists interviews and opens each one's document in an outside viewer. onCreateView wires an empty
 * list into InterviewAdapter and, if a network connection is up, starts a Thread running
 * doInBackground. That runnable fetches the list from interviewservice and posts runOnUi back to
 * the activity. runOnUi copies every fetched item into the adapter, with no cap, and hides the
 * progress bar. A row tap builds the document address from a fixed path plus the item's getPdf()
 * name.
 */
package info.androidhive.materialdesign.Fragments;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import info.androidhive.materialdesign.R;
import info.androidhive.materialdesign.model.interviewinfo;
import info.androidhive.materialdesign.service.interviewservice;

import java.util.ArrayList;
import java.util.List;

public class InterviewFragment extends Fragment {
	private List<interviewinfo> items;
	private InterviewAdapter adapter;
	private ProgressBar pd;
	private TextView txt;
	public ListView lst;
	public Button btn;
	private String query = "";
	public String s = "";

	public InterviewFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_interview, container,
				false);

		lst = (ListView) rootView.findViewById(R.id.interview_listview);
		pd = (ProgressBar) rootView.findViewById(R.id.progressBar1);

		items = new ArrayList<interviewinfo>();

		adapter = new InterviewAdapter(getActivity().getApplicationContext(),
				items);

		lst.setAdapter(adapter);

		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view,
					int position, long id) {
				// get clicked item name
				interviewinfo item = (interviewinfo) adapter
						.getItemAtPosition(position);
				String mag_name = item.getPdf();

				// set default url
				String mag_path = "http://publisher.example/cms/document/interview-file/";
				// If getPdf() returns "jan.pdf", the intent data is mag_path followed directly by
				// "jan.pdf".
				String mag_url = mag_path + mag_name;

				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				// ACTION_VIEW with CATEGORY_BROWSABLE hands the address to whichever installed app
				// can open it. If none matches, startActivity throws ActivityNotFoundException.
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				intent.setData(Uri.parse(mag_url));
				startActivity(intent);
			}
		});
		ConnectivityManager cn = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nf = cn.getActiveNetworkInfo();
		// With no connection the spinner is hidden, a toast is shown and no fetch runs.
		if (nf != null && nf.isConnected() == true) {

			pd.setVisibility(View.VISIBLE);

			Thread thread = new Thread(doInBackground);
			thread.start();
		} else {
			pd.setVisibility(View.INVISIBLE);

			Toast.makeText(getActivity(), "no internet connection",
					Toast.LENGTH_LONG).show();

		}

		return rootView;
	}

	protected void runOnUiThread(Runnable runnable) {

	}

	Runnable doInBackground = new Runnable() {
		@Override
		public void run() {
			try {
				// A failed fetch leaves items as the empty list from onCreateView, so nothing is
				// added later.
				items = interviewservice
						.getAll("http://publisher.example/app/interview.php");
			} catch (Exception e) {

			}

			try {
				// Adapter changes must happen on the UI thread. A null activity after detach
				// raises an exception that is caught here, and then nothing is posted.
				getActivity().runOnUiThread(runOnUi);

			} catch (Exception e) {

			}
		}
	};

	Runnable runOnUi = new Runnable() {
		@Override
		public void run() {

			// Unlike the home feed, every fetched entry is added.
			for (interviewinfo item : items) {
				adapter.add(item);
			}
			adapter.notifyDataSetChanged();
			pd.setVisibility(View.INVISIBLE);
		}
	};

}

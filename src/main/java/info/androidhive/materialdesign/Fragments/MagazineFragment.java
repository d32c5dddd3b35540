/*
 * Lists magazines and opens each issue's file in an outside viewer. onCreateView attaches an empty
 * list to MagAdapter and starts a background Thread only when a connection is active.
 * doInBackground fetches the list from magservice, then posts runOnUi to the activity. runOnUi
 * adds every item and hides the spinner. Row taps join a fixed file path with the item's getPdf()
 * name and send it out as an ACTION_VIEW intent.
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
import info.androidhive.materialdesign.model.maginfo;
import info.androidhive.materialdesign.service.magservice;

import java.util.ArrayList;
import java.util.List;

public class MagazineFragment extends Fragment {

	private List<maginfo> items;
	private MagAdapter adapter;
	private ProgressBar pd;
	private TextView txt;
	public ListView lst;
	public Button btn;
	private String query = "";
	public String s = "";

	public MagazineFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_magazine, container,
				false);

		lst = (ListView) rootView.findViewById(R.id.listView1);
		pd = (ProgressBar) rootView.findViewById(R.id.progressBar1);

		items = new ArrayList<maginfo>();

		adapter = new MagAdapter(getActivity().getApplicationContext(),
				items);

		lst.setAdapter(adapter);

		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view,
					int position, long id) {
				//get clicked item name
				maginfo item = (maginfo) adapter.getItemAtPosition(position);
				String mag_name = item.getPdf();

				//set default url
				String mag_path ="http://publisher.example/cms/document/magezine-file/";
				// For getPdf() returning "may.pdf", the data is mag_path followed directly by
				// "may.pdf".
				String mag_url = mag_path + mag_name;

				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				// Uri.parse accepts the string as given. An app that handles browsable web
				// addresses receives it.
				intent.setData(Uri.parse(mag_url));
				startActivity(intent);
			}
		});
		ConnectivityManager cn = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nf = cn.getActiveNetworkInfo();
		// Without a connection, only a toast is shown and the list stays empty.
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
				// If the request throws, items keeps the empty list created in onCreateView.
				items = magservice
						.getAll("http://publisher.example/app/mag.php");
			} catch (Exception e) {

			}

			try {
				// The update is posted to the UI thread because adapter and view changes are only
				// allowed there. A detached fragment's null activity is caught here.
				getActivity().runOnUiThread(runOnUi);

			} catch (Exception e) {

			}
		}
	};

	Runnable runOnUi = new Runnable() {
		@Override
		public void run() {

			// All fetched entries are appended, then one notify refreshes the list.
			for (maginfo item : items) {
				adapter.add(item);
			}
			adapter.notifyDataSetChanged();
			pd.setVisibility(View.INVISIBLE);
		}
	};

}

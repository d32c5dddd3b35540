/*
 * Shows a list of news headlines. onCreateView builds an empty list, wraps it in HomeAdapter and,
 * only when the device reports an active connection, starts a plain Thread running doInBackground.
 * That runnable replaces items with the result of homeservice.getAll and posts runOnUi to the
 * activity's UI thread. runOnUi copies at most eleven entries into the adapter and hides the
 * progress bar. Tapping a row opens NewsDetails with the row's getNews() value as the "MSG" extra,
 * which that screen uses as its title and lookup key.
 */
package info.androidhive.materialdesign.Fragments;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import info.androidhive.materialdesign.model.homeinfo;
import info.androidhive.materialdesign.service.homeservice;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    /**
     * Replaced wholesale by the background thread and read afterwards on the UI thread. The
     * adapter keeps the list it was built with, so rows only appear through adapter.add.
     */
    private List<homeinfo> items;
    private HomeAdapter adapter;
    private ProgressBar pd;
    private TextView txt;
    public ListView lst;
    public Button btn;
    private String query = "";
    public String s = "";

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        lst = (ListView) rootView.findViewById(R.id.listView);

        items = new ArrayList<homeinfo>();
        adapter = new HomeAdapter(getActivity().getApplicationContext(), items);
        lst.setAdapter(adapter);

        pd = (ProgressBar) rootView.findViewById(R.id.progressBar1);



        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view,
                                    int position, long id) {

                //get clicked item name
                homeinfo item = (homeinfo) adapter.getItemAtPosition(position);
                // This headline text is what NewsDetails shows as its title and sends as its query
                // value.
                String news_title = item.getNews();

                Intent intentDemo = new Intent(getActivity(), NewsDetails.class);
                intentDemo.putExtra("MSG", news_title);
                startActivity(intentDemo);
            }

        });

        ConnectivityManager cn = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nf = cn.getActiveNetworkInfo();
        // A null NetworkInfo means no network at all. Without a connection no fetch is started and
        // the list stays empty.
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
                // If getAll throws, items keeps the empty list set in onCreateView, so runOnUi
                // then adds nothing.
                items = homeservice
                        .getAll("http://publisher.example/app");

            } catch (Exception e) {

            }

            try {
                // The adapter and views may only be touched on the UI thread, so the update is
                // posted there. If the fragment is no longer attached, getActivity() is null, the
                // exception is caught and nothing is posted.
                getActivity().runOnUiThread(runOnUi);

            } catch (Exception e) {

            }
        }
    };

    Runnable runOnUi = new Runnable() {
        @Override
        public void run() {

            int limit=0;
            for (homeinfo item : items) {
                // limit counts from 0 and the test is <=, so items 0 through 10 pass. A feed of 15
                // entries yields 11 rows.
                if(limit<=10){  //FOR LIMIT NEWS
                    adapter.add(item);
                }
                limit++;
            }
            // The spinner is hidden only here, after the rows are added, so it stays visible until
            // the post runs.
            adapter.notifyDataSetChanged();
            pd.setVisibility(View.INVISIBLE);


        }
    };


}

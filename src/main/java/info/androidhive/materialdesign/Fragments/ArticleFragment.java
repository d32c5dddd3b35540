/*
 * Lists articles and opens ArticleDetails for the tapped one, passing its title under the extra
 * MSG. onCreateView binds an empty list to an ArticleAdapter. Only when a connection is active
 * does it show the progress bar and start a worker thread. The worker calls articleservice.getAll
 * and posts runOnUi to the activity's UI thread, where the results are appended to the adapter and
 * the bar is hidden. With no connection the bar is hidden, a toast appears and no request is made.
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
import info.androidhive.materialdesign.model.articleinfo;
import info.androidhive.materialdesign.service.articleservice;

import java.util.ArrayList;
import java.util.List;

public class ArticleFragment extends Fragment {
    /**
     * Shared by the worker and the UI runnable: the worker replaces it with the fetched list, and
     * runOnUi reads it afterwards.
     */
    private List<articleinfo> items;
    private ArticleAdapter adapter;


    private TextView txt;
    public ListView lst;
    public Button btn;
    private String n = "";
    public String s = "";
    private ProgressBar pd;
    public ArticleFragment() {}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_article, container, false);
        lst = (ListView)rootView.findViewById(R.id.article_listView);
        pd=(ProgressBar) rootView.findViewById(R.id.progressBar1);
        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position,
                                    long id) {
                articleinfo item = (articleinfo) a.getItemAtPosition(position);
                String news_title =item.getTitle();
                Intent intentDemo=new Intent(getActivity(),ArticleDetails.class);
                intentDemo.putExtra("MSG",news_title);

                startActivity(intentDemo);
            }
        });

        // Created before the thread starts, so runOnUi always finds an adapter to fill.
        items = new ArrayList<>();
        adapter = new ArticleAdapter(getActivity().getApplicationContext(),items);
        lst.setAdapter(adapter);


        ConnectivityManager cn = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nf = cn.getActiveNetworkInfo();
        if(nf != null && nf.isConnected()==true)
        {
            pd.setVisibility(View.VISIBLE);
            Thread thread = new Thread(doInBackground);
            thread.start();


        }
        else
        {
            // INVISIBLE hides the bar but keeps its space in the layout, unlike GONE.
            pd.setVisibility(View.INVISIBLE);
            Toast.makeText(getActivity(), "no internet connection",Toast.LENGTH_LONG).show();
        }


        return rootView;
    }
    Runnable doInBackground=new Runnable()
    {
        @Override
        public void run()
        {
            // If the call throws, items keeps the empty list from onCreateView, so runOnUi adds
            // nothing and only hides the bar.
            try{
                items=articleservice.getAll("http://publisher.example/app/article.php");
            } catch (Exception e) {
            }
            // The fragment may already be detached, so failures here are ignored.
            try {
                getActivity().runOnUiThread(runOnUi);
            } catch (Exception e) {
            }

        }
    };
    // Not used; results are posted through the activity's runOnUiThread.
    protected void runOnUiThread(Runnable runOnUi) {

    }
    Runnable runOnUi=new Runnable()
    {
        @Override
        public void run()
        {

            // Appends each fetched article through the adapter; notifyDataSetChanged then makes
            // the ListView redraw.
            for(articleinfo item:items)
            {
                adapter.add(item);
            }
            adapter.notifyDataSetChanged();
            pd.setVisibility(View.INVISIBLE);
        }
    };

}

/*
 * Lists the books returned by magservice and opens the tapped book's PDF by its web address.
 * onCreateView binds an empty list to a MagAdapter and attaches the click handler. Only when a
 * connection is active does it show the progress bar and start a worker thread. The worker stores
 * the result in items and posts runOnUi to the activity, which appends the entries, refreshes the
 * list and hides the bar. Without a connection the bar is hidden and a toast is shown.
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

public class BooksFragment extends Fragment {
    /**
     * Written by the worker thread and read by runOnUi on the UI thread. Before the fetch it is
     * the empty list the adapter was built with.
     */
    private List<maginfo> items;
    private MagAdapter adapter;


    private TextView txt;
    public ListView lst;
    public Button btn;
    private String n = "";
    public String s = "";
    private ProgressBar pd;
    public BooksFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_books, container, false);
        lst=(ListView)rootView.findViewById(R.id.listViewtest);
        pd=(ProgressBar) rootView.findViewById(R.id.progressBartest);
        items = new ArrayList<>();
        adapter = new MagAdapter(getActivity().getApplicationContext(),items);
        lst.setAdapter(adapter);
        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position,
                                    long id) {
                maginfo item = (maginfo) a.getItemAtPosition(position);
                String mag_name =item.getPdf();
                String mag_path="http://publisher.example/cms/document/books-file/";
                // The item's PDF file name is appended to the fixed books-file path, so a name
                // like issue1.pdf gives that path followed by issue1.pdf.
                String mag_url = mag_path+mag_name;
                // Open the book's PDF in the browser.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The browsable category means only activities that declare they can be opened
                // from a web link will match this intent.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(mag_url));
                startActivity(intent);
            }
        });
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
            // If the call throws, items keeps its empty list, and the screen shows no books once
            // the bar is hidden.
            try{
                items=magservice.getAll("http://publisher.example/app/book.php");
            }
            catch (Exception e) {
            }
            // getActivity returns null once the fragment is detached. The resulting exception is
            // caught, so in that case runOnUi is never posted.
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

            for(maginfo item:items)
            {
                adapter.add(item);
            }
            adapter.notifyDataSetChanged();
            pd.setVisibility(View.INVISIBLE);
        }
    };
}

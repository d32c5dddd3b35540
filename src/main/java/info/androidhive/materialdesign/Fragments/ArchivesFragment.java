/*
 * Shows the article archive in a list and opens NewsDetails for the tapped article. onCreateView
 * wires an empty list to an ArchAdapter and then starts a worker thread. The worker calls
 * articleservice.getAll and hands the result to runOnUi on the UI thread, which appends each entry
 * to the adapter. The adapter must exist before the thread starts, because runOnUi writes into it.
 */
package info.androidhive.materialdesign.Fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import info.androidhive.materialdesign.R;
import info.androidhive.materialdesign.model.articleinfo;
import info.androidhive.materialdesign.service.articleservice;

import java.util.ArrayList;
import java.util.List;

public class ArchivesFragment extends Fragment {
    /**
     * Starts as the empty list the adapter was built with. The worker later replaces the field
     * with the fetched list, and runOnUi copies that list's entries into the adapter with add.
     */
    private List<articleinfo> items;
    private ArchAdapter adapter;


    private TextView txt;
    public ListView lst;
    public Button btn;
    private String n = "";
    public String s = "";
    public ArchivesFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_archives, container, false);
        lst = (ListView)rootView.findViewById(R.id.archlistview);

        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position,
                                    long id) {
                articleinfo item = (articleinfo) a.getItemAtPosition(position);
                String news_title =item.getTitle();
                Intent intentDemo=new Intent(getActivity(),NewsDetails.class);
                // Only the title is sent, under the extra name MSG.
                intentDemo.putExtra("MSG",news_title);
                Log.d("new id",""+news_title);
                startActivity(intentDemo);
            }
        });
        items = new ArrayList<>();
        adapter = new ArchAdapter(getActivity().getApplicationContext(),items);
        lst.setAdapter(adapter);
        Thread thread = new Thread(doInBackground);
        thread.start();
        return rootView;
    }
    Runnable doInBackground=new Runnable()
    {
        @Override
        public void run()
        {
            // Runs on the worker thread, so it must not touch the adapter or any view.
            items=articleservice.getAll("http://publisher.example/app/arch.php");
            Activity activity = getActivity(); // null once the user has left this screen
            if (activity != null) activity.runOnUiThread(runOnUi);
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

            // Runs on the UI thread, where ArrayAdapter changes and notifyDataSetChanged belong.
            // It appends whatever list the worker stored in items.
            for(articleinfo item:items)
            {
                adapter.add(item);
            }
            adapter.notifyDataSetChanged();
        }
    };

}

/*
 * Shows the full text of one article, chosen by the title passed in under the extra MSG, plus four
 * links to outside pages. onCreate wires the views. Only when the device reports an active
 * connection does it show the progress bar and start a worker thread. The worker requests the
 * article by its URL-encoded title and posts runOnUi back to the UI thread, which fills the
 * adapter and hides the bar. Without a connection the bar is hidden, a toast is shown and the list
 * stays empty.
 */
package info.androidhive.materialdesign.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import info.androidhive.materialdesign.R;
import info.androidhive.materialdesign.model.articleinfo;
import info.androidhive.materialdesign.service.articleservice;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ArticleDetails extends Activity {
    private TextView youtube,rss;
    private TextView facebook;
    private TextView twitter;
    private List<articleinfo> items;
    private ArticleDetailsAdapter adapter;
    public Button btn;
    public ListView lst;
    public String msg="";
    private TextView back;
    private ProgressBar pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_details);
        pd=(ProgressBar) findViewById(R.id.progressBar1);
        // The same extra is read again into msg further down; here it only labels the screen.
        String titles=getIntent().getStringExtra("MSG");
        back=(TextView)findViewById(R.id.back);
        TextView title=(TextView)findViewById(R.id.title);
        title.setText(titles);
        facebook = (TextView) findViewById(R.id.textView1);
        twitter = (TextView) findViewById(R.id.textView2);
        youtube = (TextView) findViewById(R.id.textView3);
        rss = (TextView) findViewById(R.id.textView5);
        facebook.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Each of the four link views builds an ACTION_VIEW intent for a fixed address and
                // lets the system choose the app that opens it.
                Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
                myWebLink.setData(Uri.parse("http://www.facebook.com/pages/Example-Magazine/100000000000000"));
                startActivity(myWebLink);
            }
        });
        twitter.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
                myWebLink.setData(Uri.parse("https://twitter.com/ExampleMagazine"));
                startActivity(myWebLink);
            }
        });
        youtube.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
                myWebLink.setData(Uri.parse("http://www.youtube.com/"));
                startActivity(myWebLink);
            }

        });
        rss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
                myWebLink.setData(Uri.parse("http://feeds.feedburner.com/ExampleFeed"));
                startActivity(myWebLink);
            }

        });
        back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Closing the activity returns to whichever screen started it.
                finish();
            }
        });

        lst=(ListView)findViewById(R.id.listView1);

        msg = getIntent().getStringExtra("MSG");

        items = new ArrayList<articleinfo>();
        adapter = new ArticleDetailsAdapter(getApplicationContext(),items);
        lst.setAdapter(adapter);


        ConnectivityManager cn = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nf = cn.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // before isConnected.
        if(nf != null && nf.isConnected()==true)
        {
            pd.setVisibility(View.VISIBLE);
            Thread thread = new Thread(doInBackground);
            thread.start();


        }
        else
        {
            pd.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "no internet connection",Toast.LENGTH_LONG).show();
        }

    }
    Runnable doInBackground=new Runnable()
    {
        @SuppressWarnings("deprecation")
        @Override
        public void run()
        {
            // URLEncoder.encode without a charset uses the platform default and is deprecated,
            // which is why the warning is suppressed. A title such as A & B becomes A+%26+B in the
            // query string.
            items=articleservice.getAll("http://publisher.example/app/articledetails.php?msg="+URLEncoder.encode(msg));
            // Activity.runOnUiThread posts runOnUi to the UI thread's queue when called from
            // another thread, as it is here.
            runOnUiThread(runOnUi);
        }
    };
    Runnable runOnUi=new Runnable()
    {
        @Override
        public void run()
        {

            for(articleinfo item:items)
            {
                adapter.add(item);
            }
            adapter.notifyDataSetChanged();
            // The bar is hidden only after the rows are in place, so it stays up for the whole
            // load.
            pd.setVisibility(View.GONE);
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Treats the action bar's home button the same as the back link.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

/*
 * Each getView call inflates a news_details_view row, sets the description text and starts a
 * separate DisplayImageFromURL task for the thumbnail at imgstore plus getThum(). The task
 * downloads and decodes the bitmap off the UI thread, then sets it on the ImageView it captured
 * when it was created.
 */
package info.androidhive.materialdesign.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import info.androidhive.materialdesign.R;
import info.androidhive.materialdesign.model.homeinfo;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Binds homeinfo rows: the getDescription() text with markup stripped, and a thumbnail downloaded
 * per row by an AsyncTask.
 */
public class NewsDetailsAdapter extends ArrayAdapter<homeinfo> {
    private LayoutInflater inflater;
    /**
     * Static and shared across instances. It holds only the address of the row bound most
     * recently.
     */
    public static String imgurl = "";
    public  String imgstore = "http://publisher.example/document/images/newsthum/";
    public String des = "";
    ImageView my_img;
    ProgressDialog pd;
    Bitmap mybitmap;



    //newsapapter = list view homeinfo class model se bnega jo array blnetgae list view k liye

    public NewsDetailsAdapter(Context context,
                              List<homeinfo> newsadapter) {
        super(context, R.layout.news_details_view, newsadapter);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View getView(int postion, View contentView, ViewGroup parent) {
        View item = inflater.inflate(R.layout.news_details_view, parent, false);

        ImageView my_img = (ImageView) item.findViewById(R.id.imageView1);

        TextView tv2 = (TextView) item.findViewById(R.id.textView2);


        homeinfo latestnews = getItem(postion);

        tv2.setText(latestnews.getDescription());
        // Read back and passed through Html so tags and entities in the description are not shown
        // as literal text.
        des = tv2.getText().toString();
        String plain = Html.fromHtml(des).toString();
        tv2.setText(plain);


        String image = latestnews.getThum();

        // For getThum() returning "t1.jpg", the address is imgstore followed directly by "t1.jpg".
        imgurl = imgstore + image;
        // A new task starts on every bind, including each time the list rebinds a row while
        // scrolling.
        new DisplayImageFromURL(my_img).execute(imgurl);

        return item;
    }

    /**
     * Holds the target ImageView, so the result lands in the row that started the download.
     */
    private class DisplayImageFromURL extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DisplayImageFromURL(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        /**
         * Runs on a worker thread. Any error is logged, and the method then returns null.
         */
        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap icon = null;
            try {
                InputStream in = new URL(urldisplay).openStream();
                // decodeStream returns null when the bytes are not a decodable image.
                icon = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return icon;
        }

        protected void onPostExecute(Bitmap result) {
            // Runs on the UI thread, where setting views is allowed. A null result clears the
            // image.
            bmImage.setImageBitmap(result);
        }
    }

}

/*
 * Builds the rows of the article detail list. Each row shows the description with HTML reduced to
 * plain text and an image loaded from the network. Rows are inflated from news_details_view. The
 * image URL is imgstore plus the item's image name, and one Volley queue and ImageLoader, created
 * on first use, serve all rows.
 */
package info.androidhive.materialdesign.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import info.androidhive.materialdesign.ImageHelper.BitmapLruCache;
import info.androidhive.materialdesign.R;
import info.androidhive.materialdesign.model.articleinfo;

import java.util.List;

public class ArticleDetailsAdapter extends ArrayAdapter<articleinfo> {
    private LayoutInflater inflater;
    public String des="";
    public String imgstore = "http://publisher.example/document/articles/";
    /**
     * Static, so every adapter instance shares it; it ends up holding the URL from the last row
     * built.
     */
    public static String imgurl = "";
    ImageView my_img;
    Bitmap mybitmap;
    ProgressDialog pd;
    private RequestQueue mRequestQueue;

    private ImageLoader imageLoader;
    public ArticleDetailsAdapter(Context context,List<articleinfo> newsadapter) {

        super(context, R.layout.article_details_view, newsadapter);
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public View getView(int postion, View contentView, ViewGroup parent) {
        View item=inflater.inflate(R.layout.news_details_view, parent,false);
        TextView tv1=(TextView)item.findViewById(R.id.textView1);
        TextView tv2=(TextView)item.findViewById(R.id.textView2);
        ImageView img = (ImageView) item.findViewById(R.id.imageView1);

        articleinfo latestnews=getItem(postion);

        // Passing the text through the TextView and reading it back as a string gives
        // Html.fromHtml a String to parse.
        tv2.setText(latestnews.getDes());
        des = tv2.getText().toString();
        String plain=Html.fromHtml(des).toString();
        tv2.setText(plain);
        String image = latestnews.getImage();
        imgurl = imgstore + image;


        // Created on the first getView call only; later rows reuse this queue and loader.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getContext());

            imageLoader = new ImageLoader(mRequestQueue,
                    new BitmapLruCache(BitmapLruCache.getDefaultLruCacheSize()));
        }

        imageLoader.get(imgurl,

                ImageLoader.getImageListener(img,R.drawable.loading,R.drawable.loading));

        return item;
    }
}

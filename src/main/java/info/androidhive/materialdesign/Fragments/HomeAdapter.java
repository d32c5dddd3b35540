/*
 * Builds each row of the home news list: the headline, the description with HTML reduced to plain
 * text, and a thumbnail loaded over the network. The thumbnail URL is the imgstore prefix plus the
 * item's thumbnail name. It is fetched through one Volley queue and ImageLoader, created on the
 * first getView call.
 */
package info.androidhive.materialdesign.Fragments;

import android.content.Context;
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
import info.androidhive.materialdesign.model.homeinfo;

import java.util.List;

public class HomeAdapter  extends ArrayAdapter<homeinfo> {


	public String des="";
	public String imgstore="http://publisher.example/document/images/newsthum/";
	/**
	 * Static, so all instances share it; it holds the thumbnail URL of the last row built.
	 */
	public static String imgurl="";
	private LayoutInflater inflater;

	private RequestQueue mRequestQueue;

	private ImageLoader imageLoader;

	private int mCount = 20;
	public HomeAdapter(Context context,List<homeinfo> newsadapter) {
		super(context, R.layout.home_listview, newsadapter);
		inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int postion, View contentView, ViewGroup parent) {
		// A new row view is inflated on every call; contentView is ignored.
		View item=inflater.inflate(R.layout.home_listview, parent,false);
		TextView tv1=(TextView)item.findViewById(R.id.textView1);
		TextView tv2=(TextView)item.findViewById(R.id.textView2);
		ImageView img = (ImageView) item.findViewById(R.id.imageView1);

		homeinfo latestnews=getItem(postion);
		tv1.setText(latestnews.getNews());
		tv2.setText(latestnews.getDescription());
	
		des = tv2.getText().toString();
		String plain=Html.fromHtml(des).toString();
		tv2.setText(plain);

		String image=latestnews.getThum();
		imgurl = imgstore+image;

		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(getContext());
			imageLoader = new ImageLoader(mRequestQueue, new BitmapLruCache(BitmapLruCache.getDefaultLruCacheSize()));
		}
		// The loading drawable serves as both the placeholder and the error image, so a failed
		// download leaves it in place.
		imageLoader.get(imgurl, ImageLoader.getImageListener(img, R.drawable.loading, R.drawable.loading));
		return item;
	}
}

/*
 * Binds maginfo rows to the mag_listview layout: an upper-cased title plus a cover image. Volley
 * fetches the cover from imgstore followed by the item's getImg() name, showing the loading
 * drawable until it arrives or if it fails.
 */
package info.androidhive.materialdesign.Fragments;

import android.content.Context;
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
import info.androidhive.materialdesign.model.maginfo;

import java.util.List;

public class MagAdapter extends ArrayAdapter<maginfo>{

	private LayoutInflater inflater;
	private RequestQueue mRequestQueue;
	private ImageLoader imageLoader;
	/**
	 * Static and shared by all instances. It holds only the most recent address built.
	 */
	public static String imgurl = "";
	public String imgstore = "http://publisher.example/cms/document/images/books/";

	public MagAdapter(Context context, List<maginfo> newsadapter) {
		super(context, R.layout.mag_listview, newsadapter);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int postion, View contentView, ViewGroup parent) {
		View item = inflater.inflate(R.layout.mag_listview, parent,
				false);
		TextView tv1 = (TextView) item.findViewById(R.id.textView1);
		ImageView imageView1 = (ImageView) item.findViewById(R.id.imageView1);


		maginfo latestnews = getItem(postion);
		// toUpperCase() without a locale argument follows the device's default locale.
		tv1.setText(latestnews.getTitle().toUpperCase());

		String image = latestnews.getImg();
		imgurl = imgstore + image;

		// Created on the first bind and reused by later rows, so one memory cache serves the whole
		// list.
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(getContext());
			imageLoader = new ImageLoader(mRequestQueue,
					new BitmapLruCache(BitmapLruCache.getDefaultLruCacheSize()));
		}
		imageLoader.get(
				imgurl,
				ImageLoader.getImageListener(imageView1, R.drawable.loading,
						R.drawable.loading));

		return item;
	}
}

/*
 * Binds interviewinfo rows to the interview_listview layout: a title, a description with markup
 * stripped, and an image loaded through Volley. Each getView call inflates a fresh row and builds
 * the image address by appending the item's getImage() name to imgstore.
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
import info.androidhive.materialdesign.model.interviewinfo;

import java.util.List;

public class InterviewAdapter extends ArrayAdapter<interviewinfo> {

	private LayoutInflater inflater;
	private RequestQueue mRequestQueue;
	private ImageLoader imageLoader;
	/**
	 * Static, so every adapter instance shares it. It only holds the last address built in
	 * getView.
	 */
	public static String imgurl = "";
	public String imgstore = "http://publisher.example/cms/document/images/interview/";
	private String des;

	public InterviewAdapter(Context context, List<interviewinfo> newsadapter) {
		super(context, R.layout.interview_listview, newsadapter);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int postion, View contentView, ViewGroup parent) {
		View item = inflater.inflate(R.layout.interview_listview, parent,
				false);
		TextView tv1 = (TextView) item.findViewById(R.id.textView1);
		TextView tv2 = (TextView) item.findViewById(R.id.textView2);
		ImageView img = (ImageView) item.findViewById(R.id.imageView1);

		interviewinfo latestnews = getItem(postion);
		tv2.setText(latestnews.getDes());
		tv1.setText(latestnews.getTitle());

		// Reads the raw description back so Html can parse it. The next setText then replaces it
		// with the plain version.
		des = tv2.getText().toString();
		// Turns markup into plain text, e.g. "<b>A &amp; B</b>" becomes "A & B".
		String plain = Html.fromHtml(des).toString();
		tv2.setText(plain);

		String image = latestnews.getImage();
		imgurl = imgstore + image;

		// The queue and loader are built once per adapter, on the first row bound, and reused
		// after that. As a result, one bitmap cache serves all rows.
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(getContext());
			imageLoader = new ImageLoader(mRequestQueue,
					new BitmapLruCache(BitmapLruCache.getDefaultLruCacheSize()));
		}
		// The listener shows the loading drawable until the response arrives, and keeps it if the
		// request fails.
		imageLoader.get(
				imgurl,
				ImageLoader.getImageListener(img, R.drawable.loading,
						R.drawable.loading));

		return item;
	}
}

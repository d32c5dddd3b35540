/*
 * Turns each article in the list into one row of the archive list, showing its title and its
 * description with HTML markup reduced to plain text. ArrayAdapter holds the items, and the
 * ListView calls getView once for each row it shows.
 */
package info.androidhive.materialdesign.Fragments;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import info.androidhive.materialdesign.R;
import info.androidhive.materialdesign.model.articleinfo;

import java.util.List;

public class ArchAdapter  extends ArrayAdapter<articleinfo> {
    private LayoutInflater inflater;
    /**
     * Holds the raw description of the row built most recently; each getView call overwrites it.
     */
    public String des="";

    public ArchAdapter(Context context,List<articleinfo> newsadapter) {

        super(context, R.layout.arch_listview, newsadapter);
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int postion, View contentView, ViewGroup parent) {
        // Inflates a new row on every call; contentView is not reused.
        View item=inflater.inflate(R.layout.arch_listview, parent,false);
        TextView tv1=(TextView)item.findViewById(R.id.textView1);
        TextView tv2=(TextView)item.findViewById(R.id.textView2);
        articleinfo latestnews=getItem(postion);
        Log.d("latestnews", latestnews.getTitle());
        tv1.setText(latestnews.getTitle());
        tv2.setText(latestnews.getDes());
        des = tv2.getText().toString();
        // The description arrives as HTML; show it as plain text.
        String plain=Html.fromHtml(des).toString();
        tv2.setText(plain);
        return item;
    }
}

/*
 * List adapter that draws one scanner-result row per title from four parallel arrays read by
 * position.
 */
package app.callbacks;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnelio.droid.R;

public final class ResultsAdapter extends ArrayAdapter<String> {
	public Activity activity = null;
	public String[] titles = null;
	public String[] subtitles = null;
	public String[] subtitles2 = null; 
	public Integer[] icons = null;
	
	/**
	 * titles sets the row count through the superclass, so subtitles, subtitles2 and icons must be
	 * at least as long or getView throws ArrayIndexOutOfBoundsException.
	 */
	public ResultsAdapter(Activity activity, String[] titles, String[] subtitles, String[] subtitles2, Integer[] icons) {
		super(activity, R.layout.fila_resultado_scanner, titles);
		this.activity = activity;
		this.titles = titles;
		this.subtitles = subtitles;
		this.subtitles2 = subtitles2;
		this.icons = icons;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater layoutInflater = activity.getLayoutInflater();
		
		// A fresh row is inflated on every call and convertView is ignored, so no row state
		// carries over between positions.
		View rowView = layoutInflater.inflate(R.layout.fila_resultado_scanner, null, true);
		
		TextView textViewTitle = (TextView) rowView.findViewById(R.id.title);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.icon);
		TextView textViewSubTitles = (TextView) rowView.findViewById(R.id.subtitle);
		TextView textViewSubTitles2 = (TextView) rowView.findViewById(R.id.subtitle2);
		
		textViewTitle.setText(titles[position]);
		// Each icon is a resource id; a null element fails when unboxed.
		imageView.setImageResource(icons[position]);
		// Subtitles are rendered as HTML, so tags in the strings become styling.
		textViewSubTitles.setText(Html.fromHtml(subtitles[position]));
		textViewSubTitles2.setText(Html.fromHtml(subtitles2[position]));

		return rowView;
	}
}

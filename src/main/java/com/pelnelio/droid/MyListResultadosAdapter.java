/*
 * Shows scanner result rows from four parallel arrays indexed by position: a title, an image
 * resource id, and two subtitles rendered from HTML. The row count comes from maintitle, so the
 * other three arrays must be at least as long.
 */
package com.pelnelio.droid;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MyListResultadosAdapter extends ArrayAdapter<String> {

	private final Activity context;
	private final String[] maintitle;
	private final Integer[] imgid;
	private final String[] subtitle;
	private final String[] subtitle2;

	public MyListResultadosAdapter(Activity context, String[] maintitle,
			String[] subtitle, String[] subtitle2, Integer[] imgid) {
		super(context, R.layout.fila_resultado_scanner, maintitle);

		this.context = context;
		this.maintitle = maintitle;
		this.subtitle = subtitle;
		this.subtitle2 = subtitle2;
		this.imgid = imgid;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Each call inflates a fresh row and ignores the recycled view, so there is no state left
		// over from earlier rows to reset.
		LayoutInflater inflater = context.getLayoutInflater();
		View rowView = inflater.inflate(R.layout.fila_resultado_scanner, null,
				true);

		TextView titleText = (TextView) rowView.findViewById(R.id.title);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.icon);
		TextView subtitleText = (TextView) rowView.findViewById(R.id.subtitle);
		TextView subtitleText2 = (TextView) rowView.findViewById(R.id.subtitle2);

		titleText.setText(maintitle[position]);
		imageView.setImageResource(imgid[position]);
		// Html.fromHtml turns markup in the subtitle strings into styled text.
		subtitleText.setText(Html.fromHtml((subtitle[position])));
		subtitleText2.setText( Html.fromHtml(subtitle2[position]));

		return rowView;

	}

}

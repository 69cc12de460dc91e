/*
 * Renders each Model as a list row showing its name, its numbers followed by its reintegros, its
 * key, an optional extra value with a label, a selection checkbox and a game icon. The constructor
 * decodes every icon bitmap once, and getView reuses those bitmaps for every row. Rows are
 * recycled through a ViewHolder stored as the row's tag. The checkbox tag points at the Model the
 * row currently shows, so one listener per inflated row always updates the right item. getList
 * returns the same list the adapter was built on, so callers can read each item's selected flag
 * after the user has checked rows.
 */
package com.pelnelio.droid;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class MyCustomArrayAdapter extends ArrayAdapter<Model> {
	private final Activity context;
	private final List<Model> list;


	private static final String TAG = "MyCustomArrayAdapter";
	/**
	 * Gates the debug Log.d calls in the checkbox listener; with false nothing is logged.
	 */
	private boolean D = false;
	private boolean P = false;
	/**
	 * Icons decoded in the constructor and picked per row in getView by the Model's getJuego code;
	 * mTURF and mLotTURF are decoded from the same drawable.
	 */
	private Bitmap mPRI;
	private Bitmap mGOR;
	private Bitmap mBL;
	private Bitmap mTURF;
	private Bitmap mLotTURF;
	private Bitmap mEUR;
	private Bitmap mQUIN;
	private Bitmap mQUING;
	private Bitmap mLN;
	private Bitmap m649;
	private Bitmap mOnceDiario;
	private Bitmap mCuponazo;
	private Bitmap mOnceFinSemana;
	private Bitmap mestrella;
	private Bitmap mEdms;
	private Bitmap mEuroJackpot;
	private Bitmap m739;
	private Bitmap msuper10;
	private Bitmap mtrio;
	private Bitmap msuper11;
	private Bitmap mPancho;
	private Bitmap mTriplex;
	private Bitmap mDia;
	private Bitmap mNavidad;
	private Bitmap mNino;
	private Bitmap mExtraOnce;
    public List<Model> getList() {
        return list;
    }
	/**
	 * Caches a row's child views so findViewById runs once per inflated row instead of on every
	 * bind.
	 */
	static class ViewHolder {
		protected TextView text;
		protected TextView sub;
		protected TextView joker;
		protected TextView id;
		protected ImageView icon;
		protected CheckBox checkbox;
	}

	public MyCustomArrayAdapter(Activity context,
			List<Model> list) {
		// The same list goes to ArrayAdapter, so getCount and getItem work over the items that
		// getView reads by position.
		super(context, R.layout.list_layout_apuestas, list);
		this.context = context;
		this.list = list;


		// Decoding here, once per adapter, keeps bitmap decoding out of getView, which runs for
		// every visible row while scrolling.
		mPRI = BitmapFactory.decodeResource(context.getResources(),R.drawable.primitiva_30);
		mBL = BitmapFactory.decodeResource(context.getResources(),R.drawable.bonoloto_30);
		mGOR = BitmapFactory.decodeResource(context.getResources(),R.drawable.elgordo_30);
		mEUR = BitmapFactory.decodeResource(context.getResources(),R.drawable.euromillones_30);
		mEdms = BitmapFactory.decodeResource(context.getResources(),R.drawable.edms_30);
		mTURF = BitmapFactory.decodeResource(context.getResources(),R.drawable.hipica_30);
		mLotTURF = BitmapFactory.decodeResource(context.getResources(),R.drawable.hipica_30);
		mQUIN = BitmapFactory.decodeResource(context.getResources(),R.drawable.quiniela_30);
		mQUING = BitmapFactory.decodeResource(context.getResources(),R.drawable.quinigol_30);
		mLN = BitmapFactory.decodeResource(context.getResources(),R.drawable.lot_nacional_30);
		m649 = BitmapFactory.decodeResource(context.getResources(),R.drawable.lotcat_30);
		mOnceDiario = BitmapFactory.decodeResource(context.getResources(),R.drawable.once_30d);
		mCuponazo = BitmapFactory.decodeResource(context.getResources(),R.drawable.once_30c);
		mOnceFinSemana = BitmapFactory.decodeResource(context.getResources(),R.drawable.once_30f);
		m739 = BitmapFactory.decodeResource(context.getResources(),R.drawable.logo739_30);
		msuper10 = BitmapFactory.decodeResource(context.getResources(),R.drawable.logosuper10_30);
		mtrio = BitmapFactory.decodeResource(context.getResources(),R.drawable.logotrio_30);
		msuper11 = BitmapFactory.decodeResource(context.getResources(),R.drawable.logosuperonce_30);
		mEuroJackpot = BitmapFactory.decodeResource(context.getResources(),R.drawable.logo_eurojackpot_30);
		BitmapFactory.decodeResource(context.getResources(),R.drawable.tit_blanco);
		BitmapFactory.decodeResource(context.getResources(),R.drawable.once_30);
		mestrella = BitmapFactory.decodeResource(context.getResources(),R.drawable.estrella);
		mTriplex = BitmapFactory.decodeResource(context.getResources(),R.drawable.logo_triplex_30);
		mDia = BitmapFactory.decodeResource(context.getResources(),R.drawable.logo_midia_30);
		mNavidad = BitmapFactory.decodeResource(context.getResources(),R.drawable.logo_navidad_30);
		mNino = BitmapFactory.decodeResource(context.getResources(),R.drawable.logo_nino_30);
		mExtraOnce = BitmapFactory.decodeResource(context.getResources(),R.drawable.once_30);

	}

	@Override
	public View getView(final int position, View view, ViewGroup parent)
	{
		// Collects the sub-line text for this row: the numbers, then each reintegro.
		StringBuilder number= new StringBuilder();
		View rowView = view;
		// A new row is inflated only when the list offers no recycled view; otherwise the existing
		// holder is reused.
		if (rowView == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			rowView = inflater.inflate(R.layout.list_layout_apuestas, null);
			// configure view holder
			final ViewHolder viewHolder = new ViewHolder();
			viewHolder.text = (TextView) rowView.findViewById(R.id.label);
			viewHolder.text.setTextColor(Color.BLACK);
			viewHolder.text.setTextSize(15);

			viewHolder.icon = (ImageView) rowView.findViewById(R.id.icon);
			viewHolder.sub = (TextView) rowView.findViewById(R.id.sub);
			viewHolder.sub.setTextColor(Color.GRAY);
			viewHolder.sub.setTextSize(15);
			viewHolder.checkbox = (CheckBox) rowView.findViewById(R.id.check);
			viewHolder.id = (TextView) rowView.findViewById(R.id.id);
			// The listener reads the Model from the checkbox tag when the event fires instead of
			// capturing position, because this row is later rebound to other positions.
			viewHolder.checkbox
			.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					Model element = (Model) viewHolder.checkbox
							.getTag();
					element.setSelected(buttonView.isChecked());
					if(D)Log.d(TAG,"Checked1 : "+element.getName());
					if(D)Log.d(TAG,"Checked2 : "+element.isSelected());
				}
			});
			viewHolder.joker = (TextView) rowView.findViewById(R.id.joker);
			viewHolder.joker.setTextColor(Color.BLACK);
			viewHolder.joker.setTextSize(15);
			rowView.setTag(viewHolder);

			// store element reference in checkbox
			viewHolder.checkbox.setTag(list.get(position));


		} else {
			ViewHolder viewHolder = (ViewHolder) rowView.getTag();
			// A recycled row is retagged with the new position's Model, so later checkbox events
			// no longer touch the item it showed before.
			viewHolder.checkbox.setTag(list.get(position));
		}
		// Fetches the holder again so both branches continue with one variable.
		ViewHolder holder = (ViewHolder) rowView.getTag();
		holder.text.setText(list.get(position).getName());




		// Each number is followed by a space, and each reintegro is prefixed with " - ". For
		// example, numbers [3, 15, 27] with reintegros [5] give "3 15 27  - 5".
		for ( int i=0;i<list.get(position).getNumeros().size();i++) {
			if (list.get(position).getJuego()==18) {
				number.append(list.get(position).getNumeros().get(i)).append(" ");
			} else {
				number.append(list.get(position).getNumeros().get(i)).append(" ");
			}

		}

		for ( int i=0;i<list.get(position).getReintegros().size();i++) {
			number.append(" - ").append(list.get(position).getReintegros().get(i));
		}
		holder.sub.setText(number.toString());


		holder.id.setText(list.get(position).getKey());
		// The label view is not cached in the holder, so it is looked up on every bind.
		TextView texto_joker = (TextView)rowView.findViewById(R.id.texto_joker);


		texto_joker.setTextSize(15);
		// The label shows for game code 1 with a non-blank joker ("Joker:") and for code 14 with a
		// non-blank value ("El MIllon:"). Every other case clears the value and hides the label.
		if (((list.get(position).getJoker() !=null) && (list.get(position).getJuego()==1))){

			holder.joker.setText(list.get(position).getJoker());
			holder.joker.setTextSize(15);

			// A joker of only spaces still goes into holder.joker, but the label is hidden.
			if (list.get(position).getJoker().trim().length()==0){
				texto_joker.setVisibility(View.GONE);
			} else {
				texto_joker.setVisibility(View.VISIBLE);

				if (((list.get(position).getJoker() !=null) && (list.get(position).getJuego()==1)))
				{
					texto_joker.setText("Joker:");
				}

			}
		} else if (((list.get(position).getJuego()==14)) && (list.get(position).getJoker() !=null) && (list.get(position).getJoker().trim().length()>0)) {
			holder.joker.setText(list.get(position).getJoker());
			holder.joker.setTextSize(15);
			if (list.get(position).getJoker().trim().length()==0){
				texto_joker.setVisibility(View.GONE);
			}else {
				texto_joker.setVisibility(View.VISIBLE);
				if (((list.get(position).getJoker() !=null) && (list.get(position).getJuego()==14)))
				{
					texto_joker.setText("El MIllon:");
				}
			}
		} else {
			// Resetting both views matters for recycled rows, which would otherwise keep the
			// previous item's value and label.
			holder.joker.setText("");
			texto_joker.setVisibility(View.GONE);
		}

		// This comes after the checkbox tag is updated, so if it changes the checked state, the
		// listener writes into this position's Model and not into the Model the recycled row
		// showed before.
		holder.checkbox.setChecked(list.get(position).isSelected());


		// Maps the game code to an icon, and any code without a branch gets mestrella. For
		// example, juego 27 shows mEuroJackpot and juego 38 shows mEdms.
		try {
			if( list.get(position).getJuego()==2) {
				holder.icon.setImageBitmap(mBL);
			}
			else  if( list.get(position).getJuego()==1)
			{
				holder.icon.setImageBitmap(mPRI);
			}
			else  if( list.get(position).getJuego()==3)
			{

				holder.icon.setImageBitmap(mGOR);
			}
			else  if( list.get(position).getJuego()==14)
			{
				holder.icon.setImageBitmap(mEUR);
			}
			else  if( list.get(position).getJuego()==16)
			{

				holder.icon.setImageBitmap(mLotTURF);
			}
			else  if( list.get(position).getJuego()==17)
			{
				holder.icon.setImageBitmap(mTURF);
			}
			else  if( list.get(position).getJuego()==13)
			{
				holder.icon.setImageBitmap(mQUIN);
			}
			else  if( list.get(position).getJuego()==18)
			{
				holder.icon.setImageBitmap(mQUING);
			}
			else  if( list.get(position).getJuego()==9)
			{
				holder.icon.setImageBitmap(mLN);
			}
			else  if( list.get(position).getJuego()==4)
			{
				holder.icon.setImageBitmap(m649);
			}
			else  if( list.get(position).getJuego()==9)
			{
				holder.icon.setImageBitmap(mLN);
			}
			else if( list.get(position).getJuego()==19)
			{
				holder.icon.setImageBitmap(m739);
			}
			else if( list.get(position).getJuego()==20)
			{
				holder.icon.setImageBitmap(mtrio);
			}
			else if( list.get(position).getJuego()==21)
			{
				holder.icon.setImageBitmap(msuper10);
			}
			else if( list.get(position).getJuego()==22)
			{
				holder.icon.setImageBitmap(msuper11);
			}
			else if( list.get(position).getJuego()==27)
			{
				holder.icon.setImageBitmap(mEuroJackpot);
			}
			else  if(( list.get(position).getJuego()==10))
			{
				holder.icon.setImageBitmap(mOnceDiario);
			}
			else  if(( list.get(position).getJuego()==11))
			{
				holder.icon.setImageBitmap(mCuponazo);
			}
			else  if(( list.get(position).getJuego()==12))
			{
				holder.icon.setImageBitmap(mOnceFinSemana);
			}
			else if(( list.get(position).getJuego()==38))
			{
				holder.icon.setImageBitmap(mEdms);
			}
			else if(( list.get(position).getJuego()==25))
			{
				holder.icon.setImageBitmap(mNino);
			}
			else if(( list.get(position).getJuego()==23))
			{
				holder.icon.setImageBitmap(mExtraOnce);
			}
			else if(( list.get(position).getJuego()==26))
			{
				holder.icon.setImageBitmap(mNavidad);
			}
			else if(( list.get(position).getJuego()==35))
			{
				holder.icon.setImageBitmap(mTriplex);
			}
			else if(( list.get(position).getJuego()==36))
			{
				holder.icon.setImageBitmap(mDia);
			}
			else  {
				holder.icon.setImageBitmap(mestrella);
			}

		} catch (Exception e) {
		}


		return rowView;
	}



}

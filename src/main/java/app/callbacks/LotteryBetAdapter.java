/*
 * Binds a list of RankedItem bets to rows showing a game logo, name, number line, id, an optional
 * extra-number field and a selection checkbox. Logos are decoded once in the constructor and
 * shared by every row, while getView reuses recycled rows through a ViewHolder kept as the view's
 * tag. The priority value picks the logo and decides whether the extra field appears. The checkbox
 * writes back into each item's selected flag, so selection lives in the bets list the adapter was
 * built on.
 */
package app.callbacks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnelio.droid.R;

import java.util.ArrayList;
import java.util.List;

public final class LotteryBetAdapter extends ArrayAdapter<RankedItem>{

	public final Activity activity;
	/**
	 * Same list reference handed to the superclass, read directly by getView for each position.
	 */
	public final List<RankedItem> bets;
	
	/**
	 * Caches a row's child views so a recycled row skips the findViewById lookups.
	 */
	public static final class ViewHolder {
		public TextView label;
		public ImageView icon;
		public TextView sub;
		public TextView id;
		public CheckBox check;
		public TextView joker;
	}
	
	/**
	 * Each bitmap is decoded from resources once and only assigned to rows, so binding a row never
	 * decodes.
	 */
	public final Bitmap primitivaBitmap;
	public final Bitmap bonolotoBitmap;
	public final Bitmap elGordoBitmap;
	public final Bitmap euromillonesBitmap;
	public final Bitmap edmsBitmap;
	public final Bitmap hipicaBitmap;
	public final Bitmap hipicaAltBitmap;
	public final Bitmap quinielaBitmap;
	public final Bitmap quinigolBitmap;
	public final Bitmap lotNacionalBitmap;
	public final Bitmap lotCatBitmap;
	public final Bitmap once30dBitmap;
	public final Bitmap once30cBitmap;
	public final Bitmap once30fBitmap;
	public final Bitmap logo739Bitmap;
	public final Bitmap logoSuper10Bitmap;
	public final Bitmap logoTrioBitmap;
	public final Bitmap logoSuperOnceBitmap;
	public final Bitmap logoEurojackpotBitmap;
	public final Bitmap estrellaBitmap;
	public final Bitmap logoTriplexBitmap;
	public final Bitmap logoMidiaBitmap;
	public final Bitmap logoNavidadBitmap;
	public final Bitmap logoNinoBitmap;
	public final Bitmap once30Bitmap;

	public LotteryBetAdapter(Activity activity, ArrayList<RankedItem> results) {
		
		// The layout id given to the superclass matches the one inflated in getView.
		super(activity, R.layout.list_layout_apuestas, results);
		this.activity = activity;
		this.bets = results;
		
		// Decoding runs on the calling thread, so construction cost grows with the number of
		// logos.
		primitivaBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.primitiva_30);
		bonolotoBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.bonoloto_30);
		elGordoBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.elgordo_30);
		euromillonesBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.euromillones_30);
		edmsBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.edms_30);
		hipicaBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.hipica_30);
		hipicaAltBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.hipica_30);
		quinielaBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.quiniela_30);
		quinigolBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.quinigol_30);
		lotNacionalBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.lot_nacional_30);
		lotCatBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.lotcat_30);
		once30dBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.once_30d);
		once30cBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.once_30c);
		once30fBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.once_30f);
		logo739Bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo739_30);
		logoSuper10Bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logosuper10_30);
		logoTrioBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logotrio_30);
		logoSuperOnceBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logosuperonce_30);
		logoEurojackpotBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo_eurojackpot_30);
		BitmapFactory.decodeResource(activity.getResources(), R.drawable.tit_blanco);
		BitmapFactory.decodeResource(activity.getResources(), R.drawable.once_30);
		estrellaBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.estrella);
		logoTriplexBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo_triplex_30);
		logoMidiaBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo_midia_30);
		logoNavidadBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo_navidad_30);
		logoNinoBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo_nino_30);
		once30Bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.once_30);

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A non-null convertView is a row this adapter built earlier and already carries a
		// ViewHolder tag.
		View view = convertView;

		// Only a newly inflated row gets its styling, child lookups and checkbox listener;
		// recycled rows already have them.
		if (view == null) {
			
			LayoutInflater inflater = activity.getLayoutInflater();
			// Inflating with a null parent means the root layout params from the XML are not
			// applied.
			view = inflater.inflate(R.layout.list_layout_apuestas, null);
			final ViewHolder viewHolder = new ViewHolder();
			viewHolder.label = (TextView) view.findViewById(R.id.label);
			viewHolder.label.setTextColor(Color.BLACK);
			// setTextSize with a plain number uses scaled pixels, so 15 follows the user's font
			// scale.
			viewHolder.label.setTextSize(15);
			viewHolder.icon = (ImageView) view.findViewById(R.id.icon);
			viewHolder.sub = (TextView) view.findViewById(R.id.sub);
			viewHolder.sub.setTextColor(Color.GRAY);
			viewHolder.sub.setTextSize(15);
			viewHolder.check = (CheckBox) view.findViewById(R.id.check);
			viewHolder.id = (TextView) view.findViewById(R.id.id);
			viewHolder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					// The item is read from the checkbox tag when the change happens, not captured
					// here, so after recycling it updates whichever bet the row currently shows.
					RankedItem element = (RankedItem) viewHolder.check.getTag();
					element.selected = buttonView.isChecked();
				}
			});
			viewHolder.joker = (TextView) view.findViewById(R.id.joker);
			viewHolder.joker.setTextColor(Color.BLACK);
			viewHolder.joker.setTextSize(15);
			view.setTag(viewHolder);
		} else {
			view = convertView;
		}
		final ViewHolder holder = (ViewHolder) view.getTag();
		// The tag must be set before setChecked below: setChecked can fire the listener, and with
		// the old tag a recycled row would copy this bet's state onto the previous bet.
		holder.check.setTag(bets.get(position));
		
		holder.label.setText(bets.get(position).name);
		StringBuilder sb=new StringBuilder();
		// Children are joined by single spaces and each link follows " - "; children ["1","2"] and
		// links ["A"] give "1 2  - A", the double space coming from the trailing child separator.
		for(int i=0;i<bets.get(position).children.size();i++) {
			sb.append((bets.get(position).priority == 18 ? bets.get(position) : bets.get(position)).children.get(i));
			sb.append(" ");
		}
		for(int i=0;i<bets.get(position).links.size();i++) {
			sb.append(" - ");
			sb.append(bets.get(position).links.get(i));
		}
		holder.sub.setText(sb.toString());
		// The item's tag string is shown in the id field.
		holder.id.setText(bets.get(position).tag);
		// This label is not held in ViewHolder, so it is looked up on every bind.
		TextView textJoker = (TextView)view.findViewById(R.id.texto_joker);
		textJoker.setTextSize(15);
		// Priority 1 with any non-null summary shows the summary, but the Joker: label only when
		// the trimmed summary is non-blank; a null summary falls through to the else branch.
		if(bets.get(position).summary != null && bets.get(position).priority == 1) {
			holder.joker.setText(bets.get(position).summary); 
			holder.joker.setTextSize(15);
			if(bets.get(position).summary.trim().length()==0) {
				textJoker.setVisibility(View.GONE);
			}else {
				textJoker.setVisibility(View.VISIBLE);
				if (bets.get(position).summary != null && bets.get(position).priority == 1) {
					textJoker.setText("Joker:");
				}
			}
		}else {
			// Priority 14 needs a non-blank summary to show it with the El MIllon: label; every
			// other case clears the field and hides the label, so recycled rows keep no stale
			// text.
			if(bets.get(position).priority == 14 && bets.get(position).summary != null && bets.get(position).summary.trim().length()>0) {
				holder.joker.setText(bets.get(position).summary); 
				holder.joker.setTextSize(15);
				if(bets.get(position).summary.trim().length()==0) {
					textJoker.setVisibility(View.GONE);
				}else {
					textJoker.setVisibility(View.VISIBLE);
					if (bets.get(position).summary != null && bets.get(position).priority == 14) {
						textJoker.setText("El MIllon:");
					}
				}
			}else {
				holder.joker.setText("");
				textJoker.setVisibility(View.GONE);
			}
		}
		// Restores the stored selection so a recycled row does not show the previous bet's tick.
		holder.check.setChecked(bets.get(position).selected);
		
		// Game logo by game type
		try {
		// Unmatched priorities fall back to the star bitmap; an exception anywhere in this chain
		// is swallowed and the row is still returned.
		if(bets.get(position).priority == 2) 
			holder.icon.setImageBitmap(bonolotoBitmap);
		else if(bets.get(position).priority == 1) 
			holder.icon.setImageBitmap(primitivaBitmap);
		else if(bets.get(position).priority == 3) 
			holder.icon.setImageBitmap(elGordoBitmap);
		else if(bets.get(position).priority == 14) 
			holder.icon.setImageBitmap(euromillonesBitmap);
		else if(bets.get(position).priority == 16) 
			holder.icon.setImageBitmap(hipicaAltBitmap);
		else if(bets.get(position).priority == 17) 
			holder.icon.setImageBitmap(hipicaBitmap);
		else if(bets.get(position).priority == 13) 
			holder.icon.setImageBitmap(quinielaBitmap);
		else if(bets.get(position).priority == 18) 
			holder.icon.setImageBitmap(quinigolBitmap);
		else if(bets.get(position).priority == 9) 
			holder.icon.setImageBitmap(lotNacionalBitmap);
		else if(bets.get(position).priority == 4) 
			holder.icon.setImageBitmap(lotCatBitmap);
		else if(bets.get(position).priority == 9) 
			holder.icon.setImageBitmap(lotNacionalBitmap);
		else if(bets.get(position).priority == 19) 
			holder.icon.setImageBitmap(logo739Bitmap);
		else if(bets.get(position).priority == 20) 
			holder.icon.setImageBitmap(logoTrioBitmap);
		else if(bets.get(position).priority == 21) 
			holder.icon.setImageBitmap(logoSuper10Bitmap);
		else if(bets.get(position).priority == 22) 
			holder.icon.setImageBitmap(logoSuperOnceBitmap);
		else if(bets.get(position).priority == 27) 
			holder.icon.setImageBitmap(logoEurojackpotBitmap);
		else if(bets.get(position).priority == 10) 
			holder.icon.setImageBitmap(once30dBitmap);
		else if(bets.get(position).priority == 11) 
			holder.icon.setImageBitmap(once30cBitmap);
		else if(bets.get(position).priority == 12) 
			holder.icon.setImageBitmap(once30fBitmap);
		else if(bets.get(position).priority == 38) 
			holder.icon.setImageBitmap(edmsBitmap);
		else if(bets.get(position).priority == 25) 
			holder.icon.setImageBitmap(logoNinoBitmap);
		else if(bets.get(position).priority == 23) 
			holder.icon.setImageBitmap(once30Bitmap);
		else if(bets.get(position).priority == 26) 
			holder.icon.setImageBitmap(logoNavidadBitmap);
		else if(bets.get(position).priority == 35) 
			holder.icon.setImageBitmap(logoTriplexBitmap); 
		else if(bets.get(position).priority == 36) 
			holder.icon.setImageBitmap(logoMidiaBitmap); 
		else
			holder.icon.setImageBitmap(estrellaBitmap);
		}catch(Exception e) {
		}
		return view;
	}

}

/*
 * Builds a popup menu of tappable actions, each an inflated row with an optional icon and title,
 * placed in the track container of the popup layout. Actions are numbered in the order they are
 * added. A tap reports that number to the registered listener and then dismisses the popup.
 */
package com.pelnelio.droid;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import ui.ActionEntry;

import app.callbacks.PopupHelper;

/**
 * Represents a QuickAction panel.
 */
public final class QuickActionPopup extends PopupHelper	{
	public final LayoutInflater   inflater;
	public ViewGroup 	trackContainer;
	public OnActionSelectedListener listener;
	public int itemCount;


	public QuickActionPopup(Context context) {
		super(context);
		inflater   = 	(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Animation scrollAnimation = AnimationUtils.loadAnimation(context,R.anim.rail);
		scrollAnimation.setInterpolator(new PeakInterpolator());
		// anchorView and popup are inherited fields; the inflated layout becomes the popup's
		// content.
		anchorView = inflater.inflate(R.layout.quickaction, null);
		trackContainer = (ViewGroup) anchorView.findViewById(R.id.tracks);
		ImageView arrowDown = (ImageView) anchorView.findViewById(R.id.arrow_down);
		ImageView arrowUp = (ImageView) anchorView.findViewById(R.id.arrow_up);
		

		popup.setContentView(anchorView);
		itemCount = 0;

	
	}

	public interface OnActionSelectedListener {
		public void onActionSelected(int position);
	}


	public void addAction(ActionEntry o1) {
		String title = (String) o1.title;
		Drawable icon = (Drawable) o1.icon;
		
		

		View container = inflater.inflate(R.layout.action_item, null);

		ImageView img_icon = (ImageView) container.findViewById(R.id.iv_icon);
		TextView text = (TextView) container.findViewById(R.id.tv_title);

		if (icon != null) {
			img_icon.setImageDrawable(icon);
		} else {
			img_icon.setVisibility(View.GONE);
		}

		if (title != null) {
			text.setText(title);
		} else {
			text.setVisibility(View.GONE);
		}

		// Each row captures its own index starting at 0, so the listener gets 0 for the first
		// added action, 1 for the second, and so on.
		final int position = itemCount++;
		container.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onActionSelected(position);
				}

				// Dismisses after notifying, even when no listener is set.
				popup.dismiss();
			}
		});
		container.setFocusable(true);
		container.setClickable(true);

		// Inserted one slot further on, so the first child of the track container stays ahead of
		// all actions. The layout must already hold that child, since ViewGroup.addView rejects an
		// index beyond the child count.
		trackContainer.addView(container, position + 1);
	}

	public void setOnActionListener(OnActionSelectedListener listener) {
		this.listener = listener;
	}
}

/*
 * Top bar that inflates its own layout into itself: a home button, a title, an action strip and a
 * progress bar. Each button carries its Action as the view tag, and the bar is the single click
 * listener. A tap reads the tag and calls performAction. IntentAction starts an Intent, while
 * HomeAction either does the same or shows an ActionMenu under the tapped icon.
 */
package com.pelnelio.droid.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnelio.droid.R;

import menu.ActionMenu;

/**
 * The bar at the top of every screen: a home action, a title, a row of actions and a progress
 * indicator. Modelled on the Apache-2.0 "android-actionbar" widget.
 */
public class ActionBar extends RelativeLayout implements View.OnClickListener {
    private final ImageButton homeButton;
    private final TextView titleView;
    private final LinearLayout actionsView;
    private final ProgressBar progressBar;

    public ActionBar(Context context) {
        this(context, null);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true places the layout's children directly in this RelativeLayout. That is
        // why the findViewById calls below can find them, and why they must come after this line.
        LayoutInflater.from(context).inflate(R.layout.actionbar, this, true);
        homeButton = (ImageButton) findViewById(R.id.actionbar_home_btn);
        titleView = (TextView) findViewById(R.id.actionbar_title);
        actionsView = (LinearLayout) findViewById(R.id.actionbar_actions);
        progressBar = (ProgressBar) findViewById(R.id.actionbar_progress);
        // A background set in XML is kept; only a bar without one gets the default color.
        if (getBackground() == null) {
            setBackgroundResource(R.color.actionbar_background);
        }
        // 48 dp converted to pixels, e.g. 48 × 2.0 = 96 px on a density-2 screen; the cast
        // truncates any fraction.
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Calling this again replaces the tag, so only the latest home action runs.
     */
    public void setHomeAction(Action action) {
        homeButton.setOnClickListener(this);
        homeButton.setTag(action);
        homeButton.setImageResource(action.getDrawable());
        homeButton.setVisibility(View.VISIBLE);
    }

    public void addAction(Action action) {
        // Inflated against the strip without attaching, so the item's layout params apply. It is
        // then appended, so actions appear in the order they were added.
        ImageButton button = (ImageButton) LayoutInflater.from(getContext()).inflate(R.layout.actionbar_item, actionsView, false);
        button.setImageResource(action.getDrawable());
        button.setTag(action);
        button.setOnClickListener(this);
        actionsView.addView(button);
    }

    public void setProgressBarVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    @Override
    public void onClick(View view) {
        // Views without an Action tag are ignored, which lets one listener serve the home button
        // and every added action.
        Object tag = view.getTag();
        if (tag instanceof Action) {
            ((Action) tag).performAction(view);
        }
    }

    /** An icon in the bar and what a tap on it does. */
    public interface Action {
        int getDrawable();

        void performAction(View view);
    }

    /** Starts its Intent on a tap; a null Intent does nothing. */
    public static class IntentAction implements Action {
        public final Context context;
        public final Intent intent;
        public final int drawable;

        public IntentAction(Context context, Intent intent, int drawable) {
            this.context = context;
            this.intent = intent;
            this.drawable = drawable;
        }

        @Override
        public int getDrawable() {
            return drawable;
        }

        @Override
        public void performAction(View view) {
            if (intent == null) {
                return;
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w("ActionBar", "No activity for " + intent, e);
            }
        }
    }

    /**
     * Home, share and help icons start their Intent on a tap. Built with an ActionMenu, it shows
     * the menu instead (its Intent is only a placeholder) under the menu icon.
     */
    public static class HomeAction extends IntentAction {
        public final ActionMenu menu;
        public final boolean showsMenu;

        public HomeAction(Context context, Intent intent, int drawable) {
            super(context, intent, drawable);
            this.menu = null;
            this.showsMenu = false;
        }

        public HomeAction(Context context, Intent intent, ActionMenu menu) {
            // This form always uses the menu icon, whatever the caller wants, and marks the action
            // as a menu.
            super(context, intent, R.drawable.ic_title_menu_default);
            this.menu = menu;
            this.showsMenu = true;
        }

        @Override
        public void performAction(View view) {
            // A menu action never falls through to its Intent, even when its menu is null.
            if (showsMenu) {
                if (menu != null) {
                    menu.show(view);
                }
                return;
            }
            super.performAction(view);
        }
    }
}

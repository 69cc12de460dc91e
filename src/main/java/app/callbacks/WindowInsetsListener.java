/*
 * Window-insets listener that moves a view below the top system inset. It sets the view's top
 * padding to TopMarginInsetsListener.topInset and keeps the other paddings. Every type value,
 * including unknown ones, runs the same steps. The insets are returned as received, so child views
 * still get them.
 */
package app.callbacks;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;


public final  class WindowInsetsListener implements OnApplyWindowInsetsListener  {


	    public final int type;
	    /**
	     * The padded view; it can differ from the view the listener is attached to, which arrives
	     * as v and is left unchanged.
	     */
	    public final View view;


	    public WindowInsetsListener(View src, int type) {
	        this.type=type;
	        this.view=src;
	    }

		@Override
		public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {

			switch (type) {
			case 0:
				{
					int mainTop = TopMarginInsetsListener.topInset(insets);

					// A zero inset leaves the padding as set earlier, so an existing top padding
					// is not reset to 0.
					if (mainTop > 0) {
						view.setPadding(view.getPaddingLeft(), mainTop, view.getPaddingRight(), view.getPaddingBottom());
					}

					return insets;
				}
			case 1:
				{
					int mainTop = TopMarginInsetsListener.topInset(insets);

					if (mainTop > 0) {
						view.setPadding(view.getPaddingLeft(), mainTop, view.getPaddingRight(), view.getPaddingBottom());
					}

					return insets;
				}
			case 2:
				{
					int mainTop = TopMarginInsetsListener.topInset(insets);

					if (mainTop > 0) {
						view.setPadding(view.getPaddingLeft(), mainTop, view.getPaddingRight(), view.getPaddingBottom());
					}

					return insets;
				}
			default:
				{
					int mainTop = TopMarginInsetsListener.topInset(insets);

					if (mainTop > 0) {
						view.setPadding(view.getPaddingLeft(), mainTop, view.getPaddingRight(), view.getPaddingBottom());
					}

					return insets;
				}
			}
		}


}

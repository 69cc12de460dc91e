/*
 * Creates a PopupWindow for the given context and installs a touch interceptor so that touches
 * reported as outside the popup close it.
 */
package app.callbacks;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupHelper {
	public final PopupWindow popup;
	public View anchorView;

	public PopupHelper(Context context)
	{
		popup = new PopupWindow(context);
		popup.setTouchInterceptor(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
		        // Returning true consumes the outside touch; every other event returns false and
		        // is handled normally.
		        if (event.getAction() == MotionEvent.ACTION_OUTSIDE)
		        {
		        	popup.dismiss();
		            return true;
		        }

		        return false;
			}
		});

		WindowManager windowManager= (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}


}

package app.callbacks;

import android.graphics.Typeface;
import android.view.View;

import com.pelnelio.droid.BotesLotoluck;
import com.pelnelio.droid.ComprobarApuestas2;
import com.pelnelio.droid.MisApuestas2;
import com.pelnelio.droid.TableOpciones;

public final  class WindowInsetsListener implements n0.r_2  {


	    public final int type;
	    public final View view;


	    public WindowInsetsListener(View src, int type) {
	        this.type=type;
	        this.view=src;
	    }

		@Override
		public final n0.q0_2 c(View v, n0.q0_2 insets) {

			switch (type) {
			case 0:
				{
					Typeface typeface = BotesLotoluck.typeface;

					g0.b_2 mainInsets = insets.a(129);

					if (mainInsets.b > 0) {
						view.setPadding(view.getPaddingLeft(), mainInsets.b, view.getPaddingRight(), view.getPaddingBottom());
					}

					return insets;
				}
			case 1:
				{
					int pageCount = ComprobarApuestas2.pageCount;

					g0.b_2 mainInsets = insets.a(129);

					if (mainInsets.b > 0) {
						view.setPadding(view.getPaddingLeft(), mainInsets.b, view.getPaddingRight(), view.getPaddingBottom());
					}

					return insets;
				}
			case 2:
				{
					String[] storagePermissions = MisApuestas2.storagePermissions;

					g0.b_2 mainInsets = insets.a(129);

					if (mainInsets.b > 0) {
						view.setPadding(view.getPaddingLeft(), mainInsets.b, view.getPaddingRight(), view.getPaddingBottom());
					}

					return insets;
				}
			default:
				{
					int defaultCode = TableOpciones.DEFAULT_CODE;

					g0.b_2 mainInsets = insets.a(129);

					if (mainInsets.b > 0) {
						view.setPadding(view.getPaddingLeft(), mainInsets.b, view.getPaddingRight(), view.getPaddingBottom());
					}

					return insets;
				}
			}
		}


}

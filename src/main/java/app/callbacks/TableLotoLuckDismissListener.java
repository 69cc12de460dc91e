package app.callbacks;

import com.pelnelio.droid.TableLotoLuck;

public final class TableLotoLuckDismissListener implements d6.b_2.a_2 {
	public final TableLotoLuck activity;

	public TableLotoLuckDismissListener(TableLotoLuck activity){
		this.activity=activity;
	}

	@Override
	public final void a(d6.f_2 formError) {
		activity.consentForm.a();
	}

}

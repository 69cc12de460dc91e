/*
 * Consent-form dismissal callback that calls canRequestAds on the consentForm field of the
 * TableLotoLuck activity; the formError argument is not read.
 */
package app.callbacks;

import com.pelnelio.droid.TableLotoLuck;

public final class TableLotoLuckDismissListener implements com.google.android.ump.ConsentForm.OnConsentFormDismissedListener {
	public final TableLotoLuck activity;

	public TableLotoLuckDismissListener(TableLotoLuck activity){
		this.activity=activity;
	}

	@Override
	public final void onConsentFormDismissed(com.google.android.ump.FormError formError) {
		activity.consentForm.canRequestAds();
	}

}

/*
 * Mobile Ads SDK initialization-complete callback whose handler reads the static
 * BotesAdsLotoluck.REQUEST_CODE into a local variable and takes no further action.
 */
package app.callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.pelnelio.droid.BotesAdsLotoluck;

public final class AdsInitListener  implements OnInitializationCompleteListener {

	@Override
	public final void onInitializationComplete(InitializationStatus initializationStatus) {
		int requestCode = BotesAdsLotoluck.REQUEST_CODE;
	}

}

package app.callbacks;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;

import config.ConfigStore;

/**
 * Application subclass that owns a single banner ad view and a flag recording whether its most
 * recent load succeeded.
 */
public  final class AdApplication extends Application{

    public static final int requestCode;
    public final String adUnitId;
    /**
     * False from onCreate until a load completes; the listener then sets it to true on onAdLoaded
     * and back to false on onAdFailedToLoad.
     */
    public boolean bannerLoaded;
    /**
     * Replaced by a new AdView on every loadBanner call, so earlier views are no longer referenced
     * here.
     */
    public AdView bannerView;

    static {
        requestCode = 0;
    }


    /**
     * The ad unit id is final, so it has to be assigned here in the constructor.
     */
    public AdApplication() {

        int width = com.google.android.gms.ads.AdSize.FULL_WIDTH;

        this.adUnitId="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";


    }






    /**
     * Builds the view with the Application as context and sets the unit id and size before loadAd,
     * since the SDK needs both before loading.
     */
    public final void loadBanner(){


        Log.i("m1","ACTUALIZAMOS BANNER");
        bannerView=new AdView(this);
        bannerView.setAdUnitId(adUnitId);
        // Create an ad request.
        AdRequest request;
        request=new AdRequest.Builder().build();

        bannerView.setAdSize(AdSize.LARGE_BANNER);
        bannerView.loadAd(request);
        bannerView.setAdListener(


                new AdListener(){

                    @Override
                    public void  	onAdClosed(){
                        System.out.println("onAdClosed");

                    }
                    /** Called when an ad request failed. */
                    @Override
                    public void  	onAdFailedToLoad(LoadAdError errorCode){
                        System.out.println("onAdFailedToLoad:"+errorCode.getMessage());
                        // Lets callers see that this banner has no ad to show.
                        bannerLoaded=false;
                    }
                    /** Called when an impression is recorded for an ad. */
                    @Override
                    public void	onAdImpression ()	{
                        System.out.println("onAdImpression");
                    }
                    /** Called when an ad is received. */
                    @Override
                    public void onAdLoaded(){
                        System.out.println("onAdLoaded");
                        bannerLoaded=true;
                        // Collapsibility is only known once an ad has loaded, so it is read and
                        // logged here.
                        boolean collapsible = bannerView.isCollapsible();
                        int code = AdApplication.requestCode;
                        Log.d("m1", "¿adView Es contraíble?: " + collapsible);
                    }
                    /** Called when an ad opens an overlay that covers the screen. */
                    @Override
                    public void 	onAdOpened (){
                        System.out.println("onAdOpened");
                    }


                }

        );




    }


    @Override
    public final void onCreate(){
        super.onCreate();
        FirebaseApp.initializeApp(this);
        ConfigStore prefs = ConfigStore.getInstance(getBaseContext());
        Log.d("m1","preferencias:"+prefs.getString("configuracion"));
        Log.d("m1","admobkeys a usar:"+adUnitId);
        // Resets the flag before any banner load is started.
        bannerLoaded=false;
        // Mobile Ads SDK initialization runs asynchronously, and its completion is reported to
        // AdInitCompleteListener.
        MobileAds.initialize(this, new AdInitCompleteListener());

    }
}

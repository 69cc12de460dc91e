/*
 * Video lifecycle callback for BotesAdsLotoluck. When an ad's video finishes, it re-enables the
 * activity's play button, shows an ended status text, then runs the default handling.
 */
package app.callbacks;

import com.google.android.gms.ads.VideoController;
import com.pelnelio.droid.BotesAdsLotoluck;

public  final class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {

    public final BotesAdsLotoluck activity;

    public VideoEndCallback(BotesAdsLotoluck activity) {

        this.activity = activity;
    }

    @Override
    public final void onVideoEnd() {
        activity.playButton.setEnabled(true);
        activity.statusText.setText("Video status: Video playback has ended.");
        super.onVideoEnd();
    }
}

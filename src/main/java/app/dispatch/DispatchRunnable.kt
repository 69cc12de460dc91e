/*
 * Bundles four deferred jobs into one Runnable, chosen by kind: reapply a fragment view's
 * visibility, run an action and forward its errors, pass an Intent to IntentHandler, or build an
 * adaptive banner ad in a container. target and extra are untyped and cast in each branch, so
 * callers must pair each kind with objects of the matching types; a mismatch throws
 * ClassCastException when run.
 */
package app.dispatch

import android.content.Intent
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import handlers.IntentHandler
import tasks.TaskExecutor

// Runs one of several deferred actions, selected by kind, on the captured target and extra.
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val controller = target as EffectsController
                val operation: EffectsController.Operation = extra as EffectsController.FragmentOperation
                // The visibility is set only while the controller still holds this operation, so a
                // run that comes after the operation was removed does nothing.
                if (controller.operations.contains(operation)) {
                    operation.fragment.mView.visibility = operation.visibility
                }
            }
            1 -> {
                val action = target as Runnable
                val callback = extra as TaskExecutor.Callback?
                try {
                    action.run()
                } catch (e: Exception) {
                    (callback as TaskExecutor.InnerCallback).outer.reportError(e)
                }
            }
            2 -> {
                target as IntentHandler
                IntentHandler.handle(extra as Intent)
            }
            else -> {
                // Every kind other than 0, 1 or 2 lands in this branch.
                val activity = target as android.app.Activity
                val adContainer = extra as FrameLayout
                val adView = AdView(activity)
                adView.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
                val display = activity.windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)
                val widthPixels = outMetrics.widthPixels
                val density = outMetrics.density
                // Converts pixels to dp for the adaptive size, e.g. 1080 px at density 3.0 gives
                // 360.
                var adWidth = (widthPixels / density).toInt()
                if (adWidth <= 0) adWidth = 360
                adView.setAdSize(
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
                )
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                // Clearing first keeps a single banner in the container when this runs again.
                adContainer.removeAllViews()
                adContainer.addView(adView, params)
                adView.loadAd(AdRequest.Builder().build())
            }
        }
    }
}

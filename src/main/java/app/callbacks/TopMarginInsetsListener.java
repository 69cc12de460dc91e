package app.callbacks;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.pelnelio.droid.widget.ActionBar;

public final class TopMarginInsetsListener implements OnApplyWindowInsetsListener {
    // Keeps the bar's top margin equal to the top inset of the status bar and cutout (type 129 = statusBars | displayCutout); both modes act alike
    public final int mode;
    public final ActionBar bar;
    public TopMarginInsetsListener(ActionBar bar, int mode) { this.mode = mode; this.bar = bar; }
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        switch (mode) {
            case 0: {
                int top = topInset(windowInsets);
                // A zero top inset leaves the current margin in place.
                if (top > 0) {
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) bar.getLayoutParams();
                    // Writing the layout params only when the margin changes avoids an extra
                    // layout pass.
                    if (mlp.topMargin != top) {
                        mlp.topMargin = top;
                        bar.setLayoutParams(mlp);
                    }
                }
                break;
            }
            default: {
                int top = topInset(windowInsets);
                if (top > 0) {
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) bar.getLayoutParams();
                    if (mlp.topMargin != top) {
                        mlp.topMargin = top;
                        bar.setLayoutParams(mlp);
                    }
                }
                break;
            }
        }
        // Returns the insets unchanged, so child views still receive them.
        return windowInsets;
    }

    /**
     * Top inset of the status bar and display cutout (type 129 = statusBars | displayCutout),
     * written with the AndroidX core 1.3 API: the larger of the system window inset and the
     * cutout's safe inset.
     */
    public static int topInset(WindowInsetsCompat windowInsets) {
        DisplayCutoutCompat cutout = windowInsets.getDisplayCutout();
        return Math.max(windowInsets.getSystemWindowInsetTop(), cutout != null ? cutout.getSafeInsetTop() : 0);
    }
}

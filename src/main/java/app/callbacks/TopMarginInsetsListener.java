package app.callbacks;

import android.view.View;
import android.view.ViewGroup;

import com.pelnelio.droid.widget.ActionBar;

public final class TopMarginInsetsListener implements n0.r_2 {
    // Keeps the bar's top margin equal to the top inset of the status bar and cutout (type 129); both modes act alike
    public final int mode;
    public final ActionBar bar;
    public TopMarginInsetsListener(ActionBar bar, int mode) { this.mode = mode; this.bar = bar; }
    @Override
    public n0.q0_2 c(View view, n0.q0_2 windowInsets) {
        switch (mode) {
            case 0: {
                g0.b_2 insets = windowInsets.a(129);
                // A zero top inset leaves the current margin in place.
                if (insets.b > 0) {
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) bar.getLayoutParams();
                    // Writing the layout params only when the margin changes avoids an extra
                    // layout pass.
                    if (mlp.topMargin != insets.b) {
                        mlp.topMargin = insets.b;
                        bar.setLayoutParams(mlp);
                    }
                }
                break;
            }
            default: {
                g0.b_2 insets = windowInsets.a(129);
                if (insets.b > 0) {
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) bar.getLayoutParams();
                    if (mlp.topMargin != insets.b) {
                        mlp.topMargin = insets.b;
                        bar.setLayoutParams(mlp);
                    }
                }
                break;
            }
        }
        // Returns the insets unchanged, so child views still receive them.
        return windowInsets;
    }
}

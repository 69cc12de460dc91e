package app.activity;

import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle owner that also exposes its back-pressed dispatcher.
 */
public interface BackPressedOwner extends LifecycleOwner {
    BackPressedDispatcher getOnBackPressedDispatcher();
}

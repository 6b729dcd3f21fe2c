/*
 * No-internet callback whose retry does nothing; the single shared INSTANCE serves callers that
 * offer retry with no action behind it.
 */
package app.segment.callbacks;

import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class NoOpRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public static final NoOpRetryListener INSTANCE = new NoOpRetryListener();

    @Override
    public final void onRetry() {
    }
}

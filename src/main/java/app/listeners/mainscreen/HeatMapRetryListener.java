/*
 * Answers the no-internet dialog's retry by calling fetchHeatMap again on owner.this$0, where
 * owner is the MainActivity$12 given to the constructor.
 */
package app.listeners.mainscreen;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity$12;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class HeatMapRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
     public final MainActivity$12 owner;

    public HeatMapRetryListener(MainActivity$12 owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        owner.this$0.fetchHeatMap();
    }
}

/*
 * Answers the no-internet dialog's retry by calling fetchDriverOnlineOffline again on owner.this$0
 * with the online flag captured at construction.
 */
package app.listeners.mainscreen;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity$11;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;
import com.ixromex.multiserviceoperator.R;

public final class MainActivityOnlineToggleRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
     public final MainActivity$11 owner;
     public final boolean online;

    public MainActivityOnlineToggleRetryListener(MainActivity$11 owner, boolean online) {
        this.owner = owner;
        this.online = online;
    }

    @Override
    public void onRetry() {
        try {
            owner.this$0.fetchDriverOnlineOffline(online);

        } catch (Exception e) {
            // Any Exception from the fetch leads to this same snackbar, which shows the
            // please_check_location_settings string resolved through the activity.
            owner.this$0.showSnackbar(owner.this$0.getString(R.string.please_check_location_settings));
        }
    }
}

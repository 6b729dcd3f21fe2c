/*
 * Answers the no-internet dialog's retry by calling fetchLeads on owner.this$0 with the apiUrl
 * captured at construction.
 */
package app.listeners.mainscreen;

import com.ixromex.multiserviceoperator.activity.mainactivity.LeadsFragment$4;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class LeadsRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
     public final LeadsFragment$4 owner;
     /**
      * Fixed when the listener is built, so a retry repeats the request for this URL even if the
      * fragment's mApiUrl has changed since.
      */
     public final String apiUrl;

    public LeadsRetryListener(LeadsFragment$4 owner, String apiUrl) {
        this.owner = owner;
        this.apiUrl = apiUrl;
    }

    @Override
    public void onRetry() {
        owner.this$0.fetchLeads(apiUrl);
    }
}

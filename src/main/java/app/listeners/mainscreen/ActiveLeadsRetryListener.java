/*
 * Answers the no-internet dialog's retry by calling fetchLeads again on owner.this$0, where owner
 * is the ActiveFragment$1 passed to the constructor.
 */
package app.listeners.mainscreen;

import com.ixromex.multiserviceoperator.activity.mainactivity.ActiveFragment$1;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class ActiveLeadsRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
     public final ActiveFragment$1 owner;

    public ActiveLeadsRetryListener(ActiveFragment$1 owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        owner.this$0.fetchLeads();
    }
}

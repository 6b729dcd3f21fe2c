/*
 * Answers the no-internet dialog's retry by calling fetchBiddingLeads on owner.this$0 again. It
 * reuses the biddingType given to the constructor, so the retry repeats the same request type.
 */
package app.listeners.mainscreen;

import com.ixromex.multiserviceoperator.activity.mainactivity.LeadsFragment$3;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class BiddingLeadsRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
     public final LeadsFragment$3 owner;
     public final int biddingType;

    public BiddingLeadsRetryListener(LeadsFragment$3 owner, int biddingType) {
        this.owner = owner;
        this.biddingType = biddingType;
    }

    @Override
    public void onRetry() {
        owner.this$0.fetchBiddingLeads(biddingType);
    }
}

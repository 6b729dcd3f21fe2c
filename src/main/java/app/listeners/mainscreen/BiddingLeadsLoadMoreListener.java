/*
 * Links the leads holder's last-element event to fetchBiddingLeads on owner.this$0. Each event
 * passes the biddingType chosen when the listener was created.
 */
package app.listeners.mainscreen;

import com.ixromex.multiserviceoperator.activity.mainactivity.LeadsFragment$3;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderMainScreenLeadsHandyman;

public final class BiddingLeadsLoadMoreListener implements HolderMainScreenLeadsHandyman.OnLeadsHolderListener {
     public final LeadsFragment$3 owner;
     /**
      * Fixed at construction, so every load-more call on this listener fetches the same bidding
      * type.
      */
     public final int biddingType;

    public BiddingLeadsLoadMoreListener(LeadsFragment$3 owner, int biddingType) {
        this.owner = owner;
        this.biddingType = biddingType;
    }

    @Override
    public void onLastElementLoaded() {
        owner.this$0.fetchBiddingLeads(biddingType);
    }
}

/*
 * Links the leads holder's last-element event to fetchLeads on owner.this$0. The URL argument is
 * read from that same object's mApiUrl each time the event fires.
 */
package app.listeners.mainscreen;

import com.ixromex.multiserviceoperator.activity.mainactivity.LeadsFragment$4;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderMainScreenLeadsHandyman;

public final class LeadsLoadMoreListener implements HolderMainScreenLeadsHandyman.OnLeadsHolderListener {
     public final LeadsFragment$4 owner;

    public LeadsLoadMoreListener(LeadsFragment$4 owner) {
        this.owner = owner;
    }

    @Override
    public void onLastElementLoaded() {
        // mApiUrl is read at event time, so a URL the fragment changes later is the one used here.
        owner
                .this$0.fetchLeads(owner.this$0.mApiUrl);

    }
}

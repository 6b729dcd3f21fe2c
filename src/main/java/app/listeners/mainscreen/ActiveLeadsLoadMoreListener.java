/*
 * Links the leads holder's last-element event to fetchLeads on owner.this$0. Scrolling to the end
 * of the list therefore triggers another fetch from the same ActiveFragment$1 owner.
 */
package app.listeners.mainscreen;

import com.ixromex.multiserviceoperator.activity.mainactivity.ActiveFragment$1;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderMainScreenLeadsHandyman;

public final class ActiveLeadsLoadMoreListener implements HolderMainScreenLeadsHandyman.OnLeadsHolderListener {
     public final ActiveFragment$1 owner;

    public ActiveLeadsLoadMoreListener(ActiveFragment$1 owner) {
        this.owner = owner;
    }

    @Override
    public void onLastElementLoaded() {
        owner.this$0.fetchLeads();
    }
}

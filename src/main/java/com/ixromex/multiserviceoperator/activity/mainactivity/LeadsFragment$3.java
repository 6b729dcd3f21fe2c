/*
 * Handles one page of bidding leads from fetchBiddingLeads. It stores data.next_page in
 * biddingNextPage and appends rows to biddingList, passing true as the holder's fourth argument.
 * The type the page was requested with is kept, so the last row's BiddingLeadsLoadMoreListener
 * and, on a network error, the BiddingLeadsRetryListener both get the same type. Refusals and
 * unparseable replies show the host BaseActivity's error dialog.
 */
package com.ixromex.multiserviceoperator.activity.mainactivity;

import com.androidnetworking.error.ANError;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderMainScreenLeadsHandyman;

import app.listeners.mainscreen.BiddingLeadsLoadMoreListener;
import app.listeners.mainscreen.BiddingLeadsRetryListener;

/**
 * A page of bidding leads of one type; each row opens its bidding order.
 */
public class LeadsFragment$3 implements OnApiCallListeners {
    public final LeadsFragment this$0;
    /**
     * Set once at construction and never taken from the reply.
     */
    public final int biddingType;

    public LeadsFragment$3(LeadsFragment this$0, int biddingType) {
        this.this$0 = this$0;
        this.biddingType = biddingType;
    }

    /**
     * Left empty, so bidding pages load without a loading view.
     */
    @Override
    public void onProgress(String tag, String event) {
    }

    @Override
    public void onResultOne(String tag, String response) {
        JsonObject data = JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("data");
        // Writes the field that fetchBiddingLeads checks, so a 0 here ends bidding paging.
        this$0.biddingNextPage = data.get("next_page").getAsInt();
        JsonArray leads = data.getAsJsonArray("leads");
        for (int i = 0; i < leads.size(); i++) {
            JsonObject lead = leads.get(i).getAsJsonObject();
            // Only index leads.size() - 1 gets the load-more listener; for 4 leads that is index
            // 3.
            this$0.biddingList.addView(new HolderMainScreenLeadsHandyman(this$0.requireContext(), lead.get("id").getAsString(),
                    lead.get("title").getAsString(), true, i == leads.size() - 1 ? new BiddingLeadsLoadMoreListener(this, biddingType) : null));
        }
    }

    @Override
    public void onResultZero(String tag, String message) {
        ((BaseActivity) this$0.requireActivity()).showErrorDialoge(tag, message);
    }

    @Override
    public void onError(String tag, ANError error) {
        ((BaseActivity) this$0.requireActivity()).handleApiErroCode(error, new BiddingLeadsRetryListener(this, biddingType));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        ((BaseActivity) this$0.requireActivity()).showErrorDialoge(tag, message);
    }
}

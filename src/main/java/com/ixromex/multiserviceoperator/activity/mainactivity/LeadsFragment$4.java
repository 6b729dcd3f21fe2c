/*
 * Handles one page of new leads fetched from a full URL. next_page_url from the reply becomes
 * LeadsFragment.mApiUrl, and each lead is appended to list with false as the holder's fourth
 * argument. The URL this page came from, not the next one, is kept, so a network error builds a
 * LeadsRetryListener with that same URL. Only the last row gets a LeadsLoadMoreListener built on
 * this callback.
 */
package com.ixromex.multiserviceoperator.activity.mainactivity;

import com.androidnetworking.error.ANError;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderMainScreenLeadsHandyman;

import app.listeners.mainscreen.LeadsLoadMoreListener;
import app.listeners.mainscreen.LeadsRetryListener;

/**
 * A page of new leads; mApiUrl becomes the next page's URL, null after the last.
 */
public class LeadsFragment$4 implements OnApiCallListeners {
    public final LeadsFragment this$0;
    /**
     * URL that this request was posted to.
     */
    public final String apiUrl;

    public LeadsFragment$4(LeadsFragment this$0, String apiUrl) {
        this.this$0 = this$0;
        this.apiUrl = apiUrl;
    }

    /**
     * Left empty, so no loading view is shown for this feed.
     */
    @Override
    public void onProgress(String tag, String event) {
    }

    @Override
    public void onResultOne(String tag, String response) {
        JsonObject data = JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("data");
        // A JSON null is stored as a Java null, so after the last page fetchLeads returns without
        // posting.
        this$0.mApiUrl = data.get("next_page_url").isJsonNull() ? null : data.get("next_page_url").getAsString();
        JsonArray leads = data.getAsJsonArray("leads");
        for (int i = 0; i < leads.size(); i++) {
            JsonObject lead = leads.get(i).getAsJsonObject();
            // For a page of 2 leads only index 1 gets the listener; an empty page adds none, so
            // loading more stops there.
            this$0.list.addView(new HolderMainScreenLeadsHandyman(this$0.requireContext(), lead.get("id").getAsString(),
                    lead.get("title").getAsString(), false, i == leads.size() - 1 ? new LeadsLoadMoreListener(this) : null));
        }
    }

    @Override
    public void onResultZero(String tag, String message) {
        ((BaseActivity) this$0.requireActivity()).showErrorDialoge(tag, message);
    }

    @Override
    public void onError(String tag, ANError error) {
        ((BaseActivity) this$0.requireActivity()).handleApiErroCode(error, new LeadsRetryListener(this, apiUrl));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        ((BaseActivity) this$0.requireActivity()).showErrorDialoge(tag, message);
    }
}

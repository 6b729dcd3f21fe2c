/*
 * Handles one page of active leads for ActiveFragment.fetchLeads. It records data.next_page on the
 * fragment and appends one HolderMainScreenLeadsHandyman row per lead to its list, passing false
 * as the fourth argument. Only the last row of a page gets an ActiveLeadsLoadMoreListener built on
 * this callback, so further pages are requested from the end of the list. Errors are shown through
 * the host activity, which the casts require to be a BaseActivity.
 */
package com.ixromex.multiserviceoperator.activity.mainactivity;

import com.androidnetworking.error.ANError;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderMainScreenLeadsHandyman;

import app.listeners.mainscreen.ActiveLeadsLoadMoreListener;
import app.listeners.mainscreen.ActiveLeadsRetryListener;

/**
 * A page of active leads; the last row loads the next page.
 */
public class ActiveFragment$1 implements OnApiCallListeners {
    public final ActiveFragment this$0;

    public ActiveFragment$1(ActiveFragment this$0) {
        this.this$0 = this$0;
    }

    /**
     * Left empty, so paging shows no loading view.
     */
    @Override
    public void onProgress(String tag, String event) {
    }

    @Override
    public void onResultOne(String tag, String response) {
        JsonObject data = JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("data");
        // Stored before the rows are added; once this is 0, fetchLeads posts nothing more.
        this$0.nextPage = data.get("next_page").getAsInt();
        JsonArray leads = data.getAsJsonArray("leads");
        for (int i = 0; i < leads.size(); i++) {
            JsonObject lead = leads.get(i).getAsJsonObject();
            // For a page of 3 leads, indexes 0 and 1 get null and index 2 gets the load-more
            // listener; an empty page adds no row and so no listener.
            this$0.list.addView(new HolderMainScreenLeadsHandyman(this$0.requireContext(), lead.get("id").getAsString(),
                    lead.get("title").getAsString(), false, i == leads.size() - 1 ? new ActiveLeadsLoadMoreListener(this) : null));
        }
    }

    @Override
    public void onResultZero(String tag, String message) {
        ((BaseActivity) this$0.requireActivity()).showErrorDialoge(tag, message);
    }

    @Override
    public void onError(String tag, ANError error) {
        ((BaseActivity) this$0.requireActivity()).handleApiErroCode(error, new ActiveLeadsRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        ((BaseActivity) this$0.requireActivity()).showErrorDialoge(tag, message);
    }
}

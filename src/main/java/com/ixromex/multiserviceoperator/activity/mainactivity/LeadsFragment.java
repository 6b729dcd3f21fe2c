/*
 * Stacks two vertical lists inside one root built in code: list for new leads and biddingList for
 * bidding leads, each filled by its own callback. refresh clears both lists and starts both feeds
 * at their first page. The two requests run independently. New leads page by URL, with the
 * callback storing the next URL in mApiUrl; bidding leads page by number through biddingNextPage.
 */
package com.ixromex.multiserviceoperator.activity.mainactivity;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;

import java.util.HashMap;

/**
 * New leads, paged by the URL the server gives for the next page (mApiUrl, null after the last),
 * and the handyman bidding orders, paged by number (biddingNextPage, 0 after the last).
 */
public class LeadsFragment extends Fragment {
    /**
     * Type that refresh requests for the bidding feed, sent as "1".
     */
    public static final int BIDDING_OPEN = 1;
    public LinearLayout list;
    public LinearLayout biddingList;
    /**
     * Only the new-leads callback writes this; refresh passes the first URL directly instead of
     * reading it.
     */
    public String mApiUrl;
    public int biddingNextPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        biddingList = new LinearLayout(getContext());
        biddingList.setOrientation(LinearLayout.VERTICAL);
        root.addView(list);
        root.addView(biddingList);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        refresh();
    }

    public void refresh() {
        list.removeAllViews();
        biddingList.removeAllViews();
        biddingNextPage = 1;
        // The first-page URL is EndPoints.Leads.second; the next reply overwrites mApiUrl.
        fetchLeads(EndPoints.Leads.second);
        fetchBiddingLeads(BIDDING_OPEN);
    }

    /**
     * Posts an empty params map to the given URL, paired with EndPoints.Leads.first as the Pair's
     * first element.
     */
    public void fetchLeads(String url) {
        // A null URL marks the end of the feed, so nothing is posted.
        if (url == null) return;
        ((BaseActivity) requireActivity()).getApiManager().postRequest(new Pair<>(EndPoints.Leads.first, url), new LeadsFragment$4(this, url), new HashMap<>());
    }

    public void fetchBiddingLeads(int type) {
        // 0 from the server ends bidding paging; refresh resets the counter to 1.
        if (biddingNextPage == 0) return;
        HashMap<String, String> params = new HashMap<>();
        // For type 1 on page 2 the params are type=1 and page=2.
        params.put("type", "" + type);
        params.put("page", "" + biddingNextPage);
        ((BaseActivity) requireActivity()).getApiManager().postRequest(EndPoints.BiddingLeads, new LeadsFragment$3(this, type), params);
    }
}

/*
 * Builds a vertical LinearLayout in code as the whole view and loads the first page once the view
 * exists. ActiveFragment$1 writes nextPage and appends rows to list as each page arrives. refresh
 * clears the rows and restarts from page 1.
 */
package com.ixromex.multiserviceoperator.activity.mainactivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;

import java.util.HashMap;

/**
 * The driver's active leads, a page at a time; nextPage is 0 once the last page is in.
 */
public class ActiveFragment extends Fragment {
    public LinearLayout list;
    /**
     * Page number to request next; the callback sets it from next_page.
     */
    public int nextPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        fetchLeads();
    }

    public void refresh() {
        list.removeAllViews();
        // Reset before fetching, because after the last page it is 0 and fetchLeads would return
        // at once.
        nextPage = 1;
        fetchLeads();
    }

    public void fetchLeads() {
        // A 0 from the server marks the last page, so later calls send nothing.
        if (nextPage == 0) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + nextPage);
        ((BaseActivity) requireActivity()).getApiManager().postRequest(EndPoints.ActiveLeads, new ActiveFragment$1(this), params);
    }
}

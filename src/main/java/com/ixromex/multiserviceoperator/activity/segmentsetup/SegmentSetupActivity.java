/*
 * Shows one segment's services as check boxes and saves the chosen ones. onCreate reads the
 * segment id, binds the views and requests the segment through fetchSegments, whose callback
 * builds the boxes. The save button's saveSetup then collects the tags of the checked boxes and
 * posts them with the same segment id.
 */
package com.ixromex.multiserviceoperator.activity.segmentsetup;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The driver picks the services of one segment (extra SEGMENT_ID) and saves them.
 */
public class SegmentSetupActivity extends BaseActivity {
    /**
     * Read once from the launching intent and sent both when fetching and when saving.
     */
    public String segmentId;
    public TextView segmentName;
    public LinearLayout servicesContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_segment_setup);
        attachRootView(findViewById(R.id.root));
        segmentId = getIntent().getStringExtra("SEGMENT_ID");
        segmentName = findViewById(R.id.segment_name);
        servicesContainer = findViewById(R.id.services_container);
        findViewById(R.id.save).setOnClickListener(v -> saveSetup());
        fetchSegments(segmentId);
    }

    public void fetchSegments(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("segment_id", id);
        getApiManager().postRequest(EndPoints.Segments, new SegmentSetupActivity$8(this, id), params);
    }

    public void saveSetup() {
        List<String> serviceIds = new ArrayList<>();
        for (int i = 0; i < servicesContainer.getChildCount(); i++) {
            // Each child is cast to CheckBox, so the container must hold only the boxes the fetch
            // callback adds.
            CheckBox service = (CheckBox) servicesContainer.getChildAt(i);
            if (service.isChecked()) serviceIds.add("" + service.getTag());
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("segment_id", segmentId);
        // Boxes tagged 4, 7 and 9 with 4 and 9 checked send 4,9; with none checked, the list joins
        // to an empty string.
        params.put("service_ids", String.join(",", serviceIds));
        getApiManager().postRequest(EndPoints.SaveSegmentSetup, new SegmentSetupActivity$3(this), params);
    }
}

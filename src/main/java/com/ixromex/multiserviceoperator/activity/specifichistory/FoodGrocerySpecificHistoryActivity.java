/*
 * Shows one order's status and message: onCreate binds the two text views and then calls
 * fetchPartialAccept, whose callback fills them.
 */
package com.ixromex.multiserviceoperator.activity.specifichistory;

import android.os.Bundle;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;

import java.util.HashMap;

/**
 * One food or grocery order's state, as the store accepted it (wholly or in part).
 */
public class FoodGrocerySpecificHistoryActivity extends BaseActivity {
    public TextView statusText;
    public TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specific_history);
        attachRootView(findViewById(R.id.root));
        statusText = findViewById(R.id.status_text);
        messageText = findViewById(R.id.message_text);
        // Called last, after the text views are bound, because the callback writes into them.
        fetchPartialAccept();
    }

    public void fetchPartialAccept() {
        HashMap<String, String> params = new HashMap<>();
        // Both extras are read from the intent on each call, so a repeated fetch sends the same
        // order and segment.
        params.put("order_id", getIntent().getStringExtra("ORDER_ID"));
        params.put("segment_slug", getIntent().getStringExtra("SEGMENT_SLUG"));
        getApiManager().postRequest(EndPoints.PartialAccept, new FoodGrocerySpecificHistoryActivity$2(this), params);
    }
}

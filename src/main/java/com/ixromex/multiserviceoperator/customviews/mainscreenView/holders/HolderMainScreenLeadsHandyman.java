package com.ixromex.multiserviceoperator.customviews.mainscreenView.holders;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixromex.multiserviceoperator.activity.allotment.BiddingOrderAcceptRejectActivity;
import com.ixromex.multiserviceoperator.managers.SessionManager;

/**
 * One lead's row. The row of the last lead tells its listener when it is shown, so the next page
 * loads; a bidding lead's row opens the bidding order.
 */
public class HolderMainScreenLeadsHandyman extends AppCompatTextView {
    public interface OnLeadsHolderListener {
        void onLastElementLoaded();
    }

    private final OnLeadsHolderListener lastElementListener;

    public HolderMainScreenLeadsHandyman(Context context, String id, String title, boolean bidding, OnLeadsHolderListener lastElementListener) {
        super(context);
        this.lastElementListener = lastElementListener;
        setText(title);
        setPadding(24, 24, 24, 24);
        if (bidding) {
            setOnClickListener(v -> {
                new SessionManager(context).setBiddingId(id);
                context.startActivity(new Intent(context, BiddingOrderAcceptRejectActivity.class));
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (lastElementListener != null) lastElementListener.onLastElementLoaded();
    }
}

/*
 * Dialog fragment collecting a star rating and an optional comment. newInstance's mandatory flag
 * both hides skip and blocks cancelling, so a mandatory dialog closes only through submit. Submit
 * passes the bar's rating and the comment text; skip passes 0 and an empty string.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;

import com.ixromex.multiserviceoperator.R;

/**
 * The driver rates the customer; where rating is mandatory there is no skip.
 */
public class OrderRatingBottomDialog extends DialogFragment {
    public interface OnRatingListener {
        void onRatingSubmit(float rating, String comment);
    }

    private boolean ratingMandatory;
    private OnRatingListener listener;

    public static OrderRatingBottomDialog newInstance(boolean ratingMandatory, OnRatingListener listener) {
        OrderRatingBottomDialog dialog = new OrderRatingBottomDialog();
        dialog.ratingMandatory = ratingMandatory;
        dialog.listener = listener;
        // Not cancelable when mandatory, so back and outside taps cannot get round the hidden skip
        // button.
        dialog.setCancelable(!ratingMandatory);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rating, container, false);
        RatingBar ratingBar = view.findViewById(R.id.rating_bar);
        EditText comment = view.findViewById(R.id.comment);
        view.findViewById(R.id.submit).setOnClickListener(v -> {
            dismiss();
            // The listener must be non-null; submit and skip both call it without a check.
            listener.onRatingSubmit(ratingBar.getRating(), comment.getText().toString());
        });
        View skip = view.findViewById(R.id.skip);
        skip.setVisibility(ratingMandatory ? View.GONE : View.VISIBLE);
        skip.setOnClickListener(v -> {
            dismiss();
            // A submit with no stars and no comment reports the same 0 and empty string as skip.
            listener.onRatingSubmit(0, "");
        });
        return view;
    }
}

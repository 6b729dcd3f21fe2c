/*
 * Bottom sheet whose only wired button is retry; newInstance stores the listener in a field, and
 * the retry handler closes the sheet before calling onRetry.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixromex.multiserviceoperator.R;

/**
 * Tells the driver that there is no connection; retry closes it and calls the listener.
 */
public class NoInternetbottomDialog extends BottomSheetDialogFragment {
    public static final String TAG = "NoInternetbottomDialog";

    public interface OnNoInternetConnectionListener {
        void onRetry();
    }

    private OnNoInternetConnectionListener listener;

    /**
     * The listener may be null; retry then only closes the sheet.
     */
    public static NoInternetbottomDialog newInstance(OnNoInternetConnectionListener listener) {
        NoInternetbottomDialog dialog = new NoInternetbottomDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_no_internet, container, false);
        view.findViewById(R.id.retry).setOnClickListener(v -> {
            // Closed before the callback, so onRetry runs with this sheet already going away and
            // may show a new one.
            dismiss();
            if (listener != null) listener.onRetry();
        });
        return view;
    }
}

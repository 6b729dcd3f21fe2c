/*
 * Bottom sheet built only through newInstance, which puts the title and message in the arguments
 * bundle and the listener in a plain field; onCreateView fills the layout from those arguments and
 * wires OK.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixromex.multiserviceoperator.R;

/**
 * A title, a message and OK, which closes it and calls the listener.
 */
public class AlertBottonDialog extends BottomSheetDialogFragment {
    public static final String TAG = "AlertBottonDialog";

    public interface OnAlertDialogDismissListener {
        void onOkClick();
    }

    private OnAlertDialogDismissListener listener;

    /**
     * cancelable decides whether back or an outside tap can close the sheet; those routes never
     * call the listener, only OK does.
     */
    public static AlertBottonDialog newInstance(String title, String message, boolean cancelable, OnAlertDialogDismissListener listener) {
        AlertBottonDialog dialog = new AlertBottonDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        dialog.setArguments(args);
        dialog.setCancelable(cancelable);
        // Kept as a field rather than in the bundle, so a fragment rebuilt by the system has it
        // null, which the OK handler checks for.
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_alert, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(getArguments().getString("title"));
        ((TextView) view.findViewById(R.id.message)).setText(getArguments().getString("message"));
        view.findViewById(R.id.ok).setOnClickListener(v -> {
            // Dismiss runs before the listener, so the sheet is already closing when the callback
            // starts.
            dismiss();
            if (listener != null) listener.onOkClick();
        });
        return view;
    }
}

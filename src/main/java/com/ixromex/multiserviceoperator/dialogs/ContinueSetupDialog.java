/*
 * Bottom sheet whose two buttons both go through choose, which closes the sheet and then passes 0
 * or 1 to the listener given to newInstance.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixromex.multiserviceoperator.R;

/**
 * After a setup is saved: finish (index 0) or set up more (index 1).
 */
public class ContinueSetupDialog extends BottomSheetDialogFragment {
    public static final String TAG = "ContinueSetupDialog";

    public interface OnContinueSetupListener {
        void onOkClick(int index);
    }

    private OnContinueSetupListener listener;

    public static ContinueSetupDialog newInstance(OnContinueSetupListener listener) {
        ContinueSetupDialog dialog = new ContinueSetupDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_continue_setup, container, false);
        view.findViewById(R.id.finish_setup).setOnClickListener(v -> choose(0));
        view.findViewById(R.id.continue_setup).setOnClickListener(v -> choose(1));
        return view;
    }

    /**
     * The listener is called with no null check, so newInstance must receive one or a tap throws
     * NullPointerException.
     */
    private void choose(int index) {
        // Closed first, so the listener runs with this sheet already going away, whichever button
        // was tapped.
        dismiss();
        listener.onOkClick(index);
    }
}

package com.ixromex.multiserviceoperator.dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain loading dialog; the bidding screen declares one.
 */
public class LoadingDialogue extends Dialog {
    public LoadingDialogue(Context context) {
        super(context);
    }
}

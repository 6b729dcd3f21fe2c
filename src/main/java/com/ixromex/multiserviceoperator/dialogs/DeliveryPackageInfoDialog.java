/*
 * Dialog fragment that keeps a running list of image URIs, seeded from the caller's list in
 * newInstance. The add button opens a content picker that allows several images, and
 * onActivityResult appends what comes back and updates the count label. However the dialog closes,
 * onDismiss hands the whole list to the listener.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixromex.multiserviceoperator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The driver picks photos of the package with the system picker, after those picked before; the
 * whole list goes back when the dialog closes.
 */
public class DeliveryPackageInfoDialog extends DialogFragment {
    public static final String TAG = "DeliveryPackageInfoDialog";
    /**
     * Request code that onActivityResult checks so that results of other requests are ignored.
     */
    private static final int PICK_IMAGES = 31;

    public interface onDismissListener {
        void onDismiss(List images);
    }

    /**
     * The dialog's own list: newInstance copies the caller's items in, so later picks do not touch
     * the caller's list, while the listener receives this same object.
     */
    private final List<Uri> images = new ArrayList<>();
    private onDismissListener listener;
    private TextView photoCount;

    /**
     * current must not be null, since addAll reads it; the listener must not be null either, as
     * onDismiss calls it unchecked.
     */
    public static DeliveryPackageInfoDialog newInstance(List current, onDismissListener listener) {
        DeliveryPackageInfoDialog dialog = new DeliveryPackageInfoDialog();
        dialog.images.addAll(current);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_package_info, container, false);
        photoCount = view.findViewById(R.id.photo_count);
        // With no images the layout's own text stays; with three seeded images the label reads "3
        // photos".
        if (!images.isEmpty()) photoCount.setText(images.size() + " photos");
        // EXTRA_ALLOW_MULTIPLE lets the picker answer with several images in ClipData, which
        // onActivityResult reads.
        view.findViewById(R.id.add_photo).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), PICK_IMAGES));
        view.findViewById(R.id.done).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks, other request codes and empty results return here and leave the list
        // unchanged.
        if (requestCode != PICK_IMAGES || resultCode != Activity.RESULT_OK || data == null) return;
        // A multi-select answer comes as ClipData, a single pick may come only as getData, so both
        // are read; picking two images adds two URIs, e.g. 1 seeded plus 2 gives "3 photos".
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) images.add(data.getClipData().getItemAt(i).getUri());
        } else if (data.getData() != null) {
            images.add(data.getData());
        }
        // Set even if nothing was added, showing the current size.
        photoCount.setText(images.size() + " photos");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, done, back or outside tap alike, and passes the live list
        // rather than a copy.
        listener.onDismiss(images);
    }
}

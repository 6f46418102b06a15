/*
 * Offers three actions for a picture opened from the gallery (continue colouring, share or delete)
 * and passes the chosen one to a listener that the caller sets.
 */
package com.TeldaVo.coloringbookforadult.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.TeldaVo.coloringbookforadult.R;
import com.TeldaVo.coloringbookforadult.data.CollectionObject;
import com.TeldaVo.coloringbookforadult.task.TaskDialogFragment;

/**
 * Praca v galerii: pokracovat, zdielat alebo zmazat.
 */
public class SelectGalleryDialog extends TaskDialogFragment {

    /**
     * Every button calls this listener directly, so it has to be set before the dialog can be
     * clicked.
     */
    private OnSelectPictureListener mListener;

    /**
     * The dialog comes back without a listener; the caller attaches one with setListener
     * afterwards.
     */
    public static SelectGalleryDialog newInstance(CollectionObject collectionObject) {
        return new SelectGalleryDialog();
    }

    public void setListener(OnSelectPictureListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog has no message, so only the three buttons are shown: positive continues,
        // neutral shares and negative deletes.
        return new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.continue_coloring, onClick(() -> mListener.onContinueClick()))
                .setNeutralButton(R.string.share, onClick(() -> mListener.onShareClick()))
                .setNegativeButton(R.string.delete, onClick(() -> mListener.onDeleteClick()))
                .create();
    }

    public interface OnSelectPictureListener {
        void onContinueClick();

        void onShareClick();

        void onDeleteClick();
    }
}

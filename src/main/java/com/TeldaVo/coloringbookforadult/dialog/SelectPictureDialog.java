/*
 * Offers three actions for a picture that has saved work (continue, start a new colouring or
 * share) and passes the chosen one to a listener that the caller sets.
 */
package com.TeldaVo.coloringbookforadult.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.TeldaVo.coloringbookforadult.R;
import com.TeldaVo.coloringbookforadult.data.CollectionObject;
import com.TeldaVo.coloringbookforadult.task.TaskDialogFragment;

/**
 * Obrazok s ulozenou pracou: pokracovat, zacat nanovo alebo zdielat.
 */
public class SelectPictureDialog extends TaskDialogFragment {

    /**
     * Every button calls this listener directly, so it has to be set before the dialog can be
     * clicked.
     */
    private OnSelectPictureListener mListener;

    /**
     * The dialog comes back without a listener; the caller attaches one with setListener
     * afterwards.
     */
    public static SelectPictureDialog newInstance(CollectionObject collectionObject) {
        return new SelectPictureDialog();
    }

    public void setListener(OnSelectPictureListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog has no message, so only the buttons are shown: positive continues, neutral
        // starts a new colouring and negative shares.
        return new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.continue_coloring, onClick(() -> mListener.onContinueClick()))
                .setNeutralButton(R.string.new_coloring, onClick(() -> mListener.onNewClick()))
                .setNegativeButton(R.string.share, onClick(() -> mListener.onShareClick()))
                .create();
    }

    public interface OnSelectPictureListener {
        void onContinueClick();

        void onNewClick();

        void onShareClick();
    }
}

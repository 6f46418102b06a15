package com.TeldaVo.coloringbookforadult.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.TeldaVo.coloringbookforadult.R;
import com.TeldaVo.coloringbookforadult.data.CollectionObject;
import com.TeldaVo.coloringbookforadult.task.TaskDialogFragment;

/**
 * Obrazok s ulozenou pracou: pokracovat, zacat nanovo alebo zdielat.
 */
public class SelectPictureDialog extends TaskDialogFragment {

    private OnSelectPictureListener mListener;

    public static SelectPictureDialog newInstance(CollectionObject collectionObject) {
        return new SelectPictureDialog();
    }

    public void setListener(OnSelectPictureListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getLifecycleActivity())
                .setPositiveButton(R.string.continue_coloring, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        runTaskCallback(() -> mListener.onContinueClick());
                    }
                })
                .setNeutralButton(R.string.new_coloring, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        runTaskCallback(() -> mListener.onNewClick());
                    }
                })
                .setNegativeButton(R.string.share, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        runTaskCallback(() -> mListener.onShareClick());
                    }
                })
                .create();
    }

    public interface OnSelectPictureListener {
        void onContinueClick();

        void onNewClick();

        void onShareClick();
    }
}

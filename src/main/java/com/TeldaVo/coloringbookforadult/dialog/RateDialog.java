/*
 * Asks the user to rate now or later and passes the choice to a listener that the caller sets.
 */
package com.TeldaVo.coloringbookforadult.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.TeldaVo.coloringbookforadult.R;
import com.TeldaVo.coloringbookforadult.task.TaskDialogFragment;

/**
 * Ziadost o hodnotenie: neskor alebo hodnotit.
 */
public class RateDialog extends TaskDialogFragment {

    /**
     * Both buttons call this listener directly, so setListener must run before the dialog can be
     * clicked.
     */
    private OnRateListener mListener;

    public static RateDialog newInstance() {
        return new RateDialog();
    }

    public void setListener(OnRateListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The positive button leads to onRateClick and the negative to onLaterClick, each through
        // the base class onClick wrapper.
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.rate_question)
                .setPositiveButton(R.string.rate, onClick(() -> mListener.onRateClick()))
                .setNegativeButton(R.string.later, onClick(() -> mListener.onLaterClick()))
                .create();
    }

    public interface OnRateListener {
        void onLaterClick();

        void onRateClick();
    }
}

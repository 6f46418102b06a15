/*
 * A dialog fragment that delays UI callbacks until it is resumed. runTaskCallback runs a callback
 * on the UI thread at once while the fragment is ready and resumed, and otherwise queues it.
 * onPause clears the ready flag under mLock, and onResume sets it and replays the queue in arrival
 * order. executeTask starts AsyncTasks whose results can come back through runTaskCallback, and
 * button listeners from onClick take the same route.
 */
package com.TeldaVo.coloringbookforadult.task;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.LinkedList;
import java.util.List;

public class TaskDialogFragment extends DialogFragment implements TaskManager {

    /**
     * Guards mReady and mPendingCallbacks, which callers on worker threads and lifecycle methods
     * on the UI thread both touch.
     */
    private final Object mLock = new Object();
    private Boolean mReady = false;
    /**
     * First-in, first-out: callbacks added while paused are replayed from the head.
     */
    private List<Runnable> mPendingCallbacks = new LinkedList<Runnable>();

    private void addPending(Runnable callback) {
        synchronized (mLock) {
            mPendingCallbacks.add(callback);
        }
    }

    /**
     * Listener tlacidla dialogu, ktory akciu spusti cez runTaskCallback.
     */
    protected DialogInterface.OnClickListener onClick(Runnable action) {
        // A click that arrives while the fragment is paused is queued, not dropped.
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                runTaskCallback(action);
            }
        };
    }

    private void runNow(Runnable callback) {
        // Needs an attached activity. runOnUiThread runs the callback at once when already on the
        // UI thread and otherwise posts it.
        getActivity().runOnUiThread(callback);
    }

    @SuppressLint("NewApi")
    public void executeTask(AsyncTask<Void, ?, ?> task) {
        // From this API level on, plain execute() runs tasks one at a time, so the thread pool
        // lets several tasks run together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else task.execute();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        synchronized (mLock) {
            // From here on, runTaskCallback queues instead of running.
            mReady = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        synchronized (mLock) {
            mReady = true;
        }
        if (isResumed()) {
            synchronized (mLock) {
                // Runs exactly the number of callbacks queued at entry, each time taking the head:
                // with 3 queued it loops 3 times and leaves the list empty.
                for (int size = mPendingCallbacks.size(); size-- > 0; runNow(mPendingCallbacks.remove(0))) ;
            }
        }
    }

    @Override
    public void runTaskCallback(Runnable callback) {
        // Both checks are needed, because mReady is cleared in onPause while isResumed follows the
        // fragment's own state.
        if (this.mReady && isResumed()) {
            runNow(callback);
        } else {
            addPending(callback);
        }
    }

}

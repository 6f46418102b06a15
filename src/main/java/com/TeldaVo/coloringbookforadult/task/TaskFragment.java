/*
 * A plain fragment that delays UI callbacks until it is resumed. runTaskCallback runs a callback
 * on the UI thread when the ready flag is set and the fragment is resumed, and otherwise queues
 * it. onPause and onResume flip that flag under mLock, and onResume then drains the queue in
 * arrival order. executeTask starts AsyncTasks, which report back through runTaskCallback.
 */
package com.TeldaVo.coloringbookforadult.task;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.LinkedList;
import java.util.List;

public class TaskFragment extends Fragment implements TaskManager {

    /**
     * Lock shared by the ready flag and the queue, since callbacks can be added from worker
     * threads.
     */
    private final Object mLock = new Object();
    private Boolean mReady = false;
    /**
     * Holds callbacks in arrival order until the next onResume replays them.
     */
    private List<Runnable> mPendingCallbacks = new LinkedList<Runnable>();

    private void addPending(Runnable callback) {
        synchronized (mLock) {
            mPendingCallbacks.add(callback);
        }
    }

    private void runNow(Runnable callback) {
        // Needs an attached activity, because getActivity() supplies the UI thread.
        getActivity().runOnUiThread(callback);
    }

    @SuppressLint("NewApi")
    public void executeTask(AsyncTask<Void, ?, ?> task) {
        // On this API level and later, plain execute() runs tasks one at a time, so the thread
        // pool allows parallel tasks.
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
            // Makes later callbacks queue until the next onResume.
            mReady = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        synchronized (mLock) {
            mReady = true;
        }
        // The ready flag is set first, so callbacks arriving after the drain run directly.
        if (isResumed()) {
            synchronized (mLock) {
                // Snapshot of the queue length, so the loop runs exactly that many callbacks.
                // Example: with 2 queued it runs two, the count reaches -1 and hasPending ends the
                // loop. With 0 queued the loop never starts.
                int pendingCallbacks =mPendingCallbacks.size();
                Log.e("pendingCallbacks", ""+pendingCallbacks);
                boolean hasPending = pendingCallbacks != 0;
                while (hasPending) {
                    Log.e("zz", ""+hasPending);
                    // Each pass takes one from the count before checking, which is why the loop
                    // stops one pass after the last removal.
                    pendingCallbacks =pendingCallbacks -1;
                    if(pendingCallbacks < 0){
                        hasPending = false;
                    }else{
                        Log.e("size", ""+mPendingCallbacks.size());
                        // Removing index 0 keeps the queue in first-in, first-out order.
                        runNow(mPendingCallbacks.remove(0));
                        Log.e("last ", "avu");
                    }
                }
            }
        }
    }

    @Override
    public void runTaskCallback(Runnable callback) {
        // If either check fails, the callback is queued instead of run, so paused fragments never
        // touch the UI.
        if (this.mReady && isResumed()) {
            runNow(callback);
        } else {
            addPending(callback);
        }
    }

}

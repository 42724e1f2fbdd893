/*
 * Reacts to the outcome of a claiming attempt by showing UI inside a fragment's host: a success
 * dialog, a how-to-pair or already-claimed dialog, or a generic error dialog plus an analytics
 * event. The activity is captured once at construction, and all UI work is run on the main thread
 * through runOnUiThread or directly when already there. startSpinner and stopSpinner share one
 * progress dialog field, so a stop after a start dismisses and clears it and the next start builds
 * a fresh dialog. Service events are ignored.
 */
package com.veldanix.bikeapp.services;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.veldanix.R;
import com.veldanix.bikeapp.dialogs.ErrorDialog;
import com.veldanix.bikeapp.dialogs.Helper;
import com.veldanix.bikeapp.dialogs.MotorbikeClaimingSuccessDialog;
import com.veldanix.bikeapp.dialogs.OldProgessSpinnerDialog;
import com.veldanix.bikeapp.platform.impl.AnalyticsLogger;
import com.veldanix.bikeapp.ui.fragment.dialog.AlreadyClaimedBikeFragment;
import com.veldanix.bikeapp.ui.fragment.dialog.HowToPairBikeFragment;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.mob.ccu.CcuServiceError;
import com.veldanix.mob.ccu.CcuServiceEvent;
import com.veldanix.mob.ccu.Claiming;
import com.veldanix.mob.services.base.params.VehicleStatus;

import java.util.HashMap;

import javax.annotation.Nonnull;

public class ClaimingListenerImpl implements Claiming.Listener {

    private final Fragment fragment;
    private final Activity activity;
    private OldProgessSpinnerDialog oldProgessSpinnerDialog = null;
    private final AnalyticsLogger analyticsLogger;

    public ClaimingListenerImpl(Fragment fragment, @Nonnull AnalyticsLogger analyticsLogger) {

        this.fragment = fragment;
        this.analyticsLogger = analyticsLogger;
        // Fails fast when the fragment is not attached, because every later UI step needs its
        // activity; the check comes before the assignment so the final field never holds null.
        if (fragment.getActivity() == null) {
            throw new IllegalArgumentException();
        }
        this.activity = fragment.getActivity();
    }

    @Override
    public void onSuccess(KTransportProtocol transportProtocol, String errorMessage, String bikeId, String info, VehicleStatus status) {

        // Unlike the error and spinner paths, this always posts, even when already on the main
        // thread, so the dialog is added after the current message finishes.
        activity.runOnUiThread(() -> {

            // isAdded rules out a detached fragment and isStateSaved avoids commit throwing
            // IllegalStateException once state is saved; in either case the success dialog is
            // simply skipped.
            if (!fragment.isAdded() || fragment.isStateSaved()) {
                return;
            }

            MotorbikeClaimingSuccessDialog dialog = new MotorbikeClaimingSuccessDialog();

            // The child fragment manager ties the dialog to this fragment's lifecycle, under the
            // tag success_dialog.
            FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
            transaction.add(dialog, "success_dialog");
            transaction.commit();
        });
    }

    @Override
    public void onEvent(CcuServiceEvent ccuServiceEvent) {
        /**
         * NO-OP
         */
    }

    public void startSpinner(){
        if (isUiThread()) {
            new ClaimingListenerImpl.StartSpinnerRunnable().run();
        } else {
            activity.runOnUiThread(new ClaimingListenerImpl.StartSpinnerRunnable());
        }
    }

    public void stopSpinner() {
        if (isUiThread()) {
            new ClaimingListenerImpl.StopSpinnerRunnable().run();
        } else {
            activity.runOnUiThread(new ClaimingListenerImpl.StopSpinnerRunnable());
        }
    }

    @Override
    public void onError(Result result) {
        if (isUiThread()) {
            new ClaimingListenerImpl.OnVehicleErrorRunnable(result, analyticsLogger).run();
        } else {
            activity.runOnUiThread(new ClaimingListenerImpl.OnVehicleErrorRunnable(result, analyticsLogger));
        }
    }

    /**
     * A thread with no looper gets null from myLooper, which never equals the main looper, so it
     * counts as off the UI thread.
     */
    private boolean isUiThread() {
        return Looper.getMainLooper().equals(Looper.myLooper());
    }

    private class StartSpinnerRunnable implements Runnable {
        @Override
        public void run() {
            // A second start without a stop reuses the same dialog instance and calls show on it
            // again.
            if (oldProgessSpinnerDialog == null) {
                oldProgessSpinnerDialog = new OldProgessSpinnerDialog(fragment.getContext());
            }
            // The message is looked up by the resource name establishing_connection in the
            // fragment's context.
            oldProgessSpinnerDialog.show(Helper.INSTANCE.getResString(fragment.getContext(), "establishing_connection"));
        }
    }

    private class StopSpinnerRunnable implements Runnable {
        @Override
        public void run() {
            // Only a showing dialog is dismissed and cleared; one that exists but is not showing
            // stays in the field and is reused by the next start.
            if (oldProgessSpinnerDialog != null && oldProgessSpinnerDialog.isShowing()) {
                oldProgessSpinnerDialog.dismiss();
                oldProgessSpinnerDialog = null;
            }
        }
    }

    private class OnVehicleErrorRunnable implements Runnable {

        private final Result error;
        private final AnalyticsLogger analyticsLogger;

        OnVehicleErrorRunnable(Result error, AnalyticsLogger analyticsLogger) {
            this.error = error;
            this.analyticsLogger = analyticsLogger;
        }

        @Override
        public void run() {

            // The context is read when the runnable runs, since the fragment may have detached
            // after posting; when it is null nothing is shown or logged.
            Context ctx = fragment.getContext();

            if (ctx != null) {
                // Two response codes get dedicated dialogs on the parent fragment manager, both
                // under the tag RegistrationListener; any other code is logged and shown as a
                // generic error.
                if (error.getResponseCode().equals(CcuServiceError.NO_PAIRED_DEVICE_EXISTS)) {
                    HowToPairBikeFragment fragment = new HowToPairBikeFragment();
                    fragment.show(ClaimingListenerImpl.this.fragment.getParentFragmentManager(), "RegistrationListener");
                } else if (error.getResponseCode().equals(CcuServiceError.BIKE_CLAIMED_BY_OTHER_USER)) {
                    AlreadyClaimedBikeFragment fragment = new AlreadyClaimedBikeFragment();
                    fragment.show(ClaimingListenerImpl.this.fragment.getParentFragmentManager(), "RegistrationListener");
                } else {
                    // Logs claiming_failed with the code's code() value as reason; the dialog body
                    // then comes from the string resource named by the code's toString().
                    analyticsLogger.log("claiming_failed", new HashMap<String, String>() {{
                        put("reason", error.getResponseCode().code());
                    }});
                    new ErrorDialog(ctx).show(ctx.getString(R.string.settings_register_error),
                            Helper.INSTANCE.getResString(ctx, error.getResponseCode().toString()),
                            ctx.getString(R.string.button_close));
                }
            }
        }
    }
}

/*
 * A platform DialogFragment that shows a bare ProgressBar; showDialog adds it through a
 * transaction and dismissDialog removes it, both tolerating a state that has already been saved.
 */
package com.elrevo.two.widget.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.widget.ProgressBar;

/** A spinner shown while work runs; dismissDialog is safe even when the work ends at once. */
public class LoadingDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(new ProgressBar(getActivity()));
        // Taps outside do not close it; back can, since dialogs are cancelable by default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void showDialog(FragmentManager manager, String tag) {
        // commitAllowingStateLoss keeps a show after the activity saved its state from throwing.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    public void dismissDialog() {
        // When no fragment manager is set, dismissing is skipped instead of failing.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}

/*
 * Dialog dismiss listener that keeps the controller handed to its constructor in a single field
 * set once at creation.
 */
package com.zalrara.jc.event;

import android.content.DialogInterface;

import com.zalrara.jc.controller.IController;

public class InputDismissListener implements DialogInterface.OnDismissListener {

    private IController mIController;

    public InputDismissListener (IController controller) {
        mIController = controller;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}

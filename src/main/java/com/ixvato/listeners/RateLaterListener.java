/*
 * Closes the dialog it is attached to when that button is pressed, and does nothing else.
 */
package com.ixvato.listeners;

import android.content.DialogInterface;

import com.ixvato.earningapp.MainActivity;

public class RateLaterListener implements DialogInterface.OnClickListener {
    public RateLaterListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

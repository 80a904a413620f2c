/*
 * Sends the user to the app's Play Store page by starting a VIEW intent on the store details URL,
 * which it builds from the activity's package name.
 */
package com.ixvato.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixvato.earningapp.MainActivity;

public class RateYesListener implements DialogInterface.OnClickListener {
    public MainActivity activity;

    public RateYesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}

/*
 * Handles taps on MainActivity's cube. Below 990000, each tap adds 10000 to masterPoint and
 * refreshes its bar and texts. Every tap, even at the cap, sets the coin flag, saves it and shows
 * the coin.
 */
package com.ixvato.listeners;

import android.view.View;

import com.ixvato.earningapp.MainActivity;

public class CoinClickListener implements View.OnClickListener {
    public MainActivity activity;

    public CoinClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.masterPoint < 990000) {
            activity.masterPoint = activity.masterPoint + 10000;
            activity.progressBar.setProgress(activity.masterPoint);
            activity.masterPointText.setText("Points : " + activity.masterPoint);
            // Percent of 1000000, rounded down: 10000 gives 1 and 990000 gives 99.
            int percentPoint = (activity.masterPoint * 100) / 1000000;
            activity.percentText.setText(" " + percentPoint + "%");
        }

        activity.coinState = 1;
        activity.coinPrefs.edit().putInt("coin", activity.coinState).apply();
        activity.coinImage.setVisibility(View.VISIBLE);
    }
}

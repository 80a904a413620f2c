/*
 * Drives MainActivity under Robolectric through its main rules: counters kept across starts, the
 * network check, the cap at masterPoint 990000, the spin, game and share bonuses, and the rate
 * dialog. Each test gets a fresh activity with numPoints at 1000. The tap helper presses a view,
 * runs the main looper and returns the intent it started. Reopen returns to the same activity,
 * while restart builds a new one from saved state.
 */
package com.ixvato.earningapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ActivityController<MainActivity> controller;
    MainActivity app;

    @Before
    public void open() {
        // numPoints is static and outlives every activity, so it is reset before each build for
        // the screen to start from 1000.
        MainActivity.numPoints = 1000;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        app = controller.get();
    }

    /**
     * Same instance through onRestart and onResume, with no new onCreate.
     */
    void reopen() {
        controller.pause().stop().restart().resume();
    }

    /**
     * Only saved state survives; open resets numPoints to 1000, so a later 1234 shows the value
     * was saved and reloaded.
     */
    void restart() {
        controller.pause().stop().destroy();
        open();
    }

    Intent tap(int id) {
        return tap(app.findViewById(id));
    }

    /**
     * Idling runs posted work first; getNextStartedActivity gives null when the tap started
     * nothing.
     */
    Intent tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    String text(int id) {
        return ((TextView) app.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsSavedValuesAndLoadsServices() {
        shadowOf(getMainLooper()).idle();
        assertEquals("1000", text(R.id.number));
        assertEquals("1000000", text(R.id.master));
        assertEquals("Points : 0", text(R.id.master_point_text));
        assertEquals(" 0%", text(R.id.percent_text));
        assertFalse(app.getSupportActionBar().isShowing());
        // The UnityAds stub reports ready only after load, so this shows the placement was loaded.
        assertTrue(UnityAds.isReady(app.placementId));
        assertEquals("subscribed", ShadowLog.getLogsForTag("firebase").get(0).msg);
        assertEquals(1, app.openCount);
    }

    @Test
    public void valuesAreSavedBetweenStarts() {
        MainActivity.numPoints = 1234;
        tap(R.id.cube);
        restart();
        assertEquals("1234", text(R.id.number));
        assertEquals("Points : 10000", text(R.id.master_point_text));
        assertEquals(View.VISIBLE, app.coinImage.getVisibility());
        assertEquals(2, app.openCount);
    }

    @Test
    public void moreOpensInfoPage() {
        Intent intent = tap(R.id.more);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("https://app-info.example/"));
    }

    @Test
    public void withoutNetworkNothingOpens() {
        // A null active network is how the shadow reports no connection.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        for (int id : new int[] {R.id.spin, R.id.share, R.id.game, R.id.winner}) {
            assertNull(tap(id));
        }
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Make Sure You have Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spinOpensWheelWhosePrizeIsAdded() {
        Wheel wheel = Robolectric.buildActivity(Wheel.class, tap(R.id.spin)).setup().get();
        wheel.findViewById(R.id.spin_button).performClick();
        // The start was 1000, so 1050 would mean a prize of 50.
        int prize = MainActivity.numPoints - 1000;
        assertEquals("You won " + prize + " points", wheel.resultText.getText().toString());
        reopen();
        assertEquals("" + (1000 + prize), text(R.id.number));
    }

    @Test
    public void gamesFindTheCoinOrTryAgain() {
        Games games = Robolectric.buildActivity(Games.class, tap(R.id.game)).setup().get();
        // (coinBox + 1) % 3 is always a wrong box, e.g. 2 gives 0. The miss redraws coinBox, so
        // the next line reads it afresh.
        games.findViewById(games.boxIds[(games.coinBox + 1) % 3]).performClick();
        assertEquals("Try again", games.resultText.getText().toString());
        games.findViewById(games.boxIds[games.coinBox]).performClick();
        assertEquals("You found the coin! + 10 points", games.resultText.getText().toString());
        reopen();
        assertEquals("1010", text(R.id.number));
    }

    @Test
    public void shareBonusOnlyAfterSharing() {
        // A plain return adds nothing; only the return after the share chooser adds 100.
        reopen();
        assertEquals("1000", text(R.id.number));
        assertEquals("Share via", tap(R.id.share).getStringExtra(Intent.EXTRA_TITLE));
        reopen();
        assertEquals("1100", text(R.id.number));
        assertEquals("Share point added + 100 ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void atTheLimitSpinAndShareStopAndWinnerIsRecorded() {
        // The Firebase stub is one shared map, cleared so only this test's writes count.
        var values = FirebaseDatabase.getInstance().values;
        values.clear();
        app.masterPoint = 990000;
        assertNull(tap(R.id.spin));
        assertNull(tap(R.id.share));
        assertEquals("Please try agin tomorrow", ShadowToast.getTextOfLatestToast());
        assertNotNull(tap(R.id.game));
        String device = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Exactly two records, each with the device id and the capped masterPoint.
        assertEquals(2, values.size());
        values.forEach((key, value) -> assertEquals(" device: " + device + "masterPoint: 990000", value));
    }

    @Test
    public void winnersScrollTwentyMaskedAddresses() {
        tap(R.id.winner);
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.text);
        // Twenty entries of five asterisks, two lowercase letters or digits and @gmail.com, each
        // followed by two spaces.
        assertTrue(text.getText().toString().matches("(\\*{5}[a-z0-9]{2}@gmail\\.com  ){20}"));
        // A TextView marquee scrolls only while the view is selected or focused.
        assertTrue(text.isSelected());
    }

    @Test
    public void cubeAddsMasterPointsBelowTheLimitAndShowsTheCoin() {
        assertEquals(View.INVISIBLE, app.coinImage.getVisibility());
        tap(R.id.cube);
        assertEquals(10000, app.progressBar.getProgress());
        assertEquals("Points : 10000", text(R.id.master_point_text));
        assertEquals(" 1%", text(R.id.percent_text));
        assertEquals(View.VISIBLE, app.coinImage.getVisibility());
        // From 980000, one tap reaches 990000 and the next is refused.
        app.masterPoint = 980000;
        tap(R.id.cube);
        tap(R.id.cube);
        assertEquals(990000, app.masterPoint);
    }

    @Test
    public void rateDialogOnTheThirdOpening() {
        reopen();
        assertNull(ShadowDialog.getLatestDialog());
        // Each restart is a new start, so openCount reaches 3 before the dialog is looked for.
        restart();
        restart();
        reopen();
        // button1 is the positive button; its intent carries the store URL.
        Intent store = tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        assertEquals("https://play.google.com/store/apps/details?id=com.ixvato.earningapp", store.getDataString());
        reopen();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // button2, the negative button, must close the dialog.
        tap(dialog.findViewById(android.R.id.button2));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backLeavesTheMainScreen() {
        app.onBackPressed();
        assertTrue(app.isFinishing());
    }
}

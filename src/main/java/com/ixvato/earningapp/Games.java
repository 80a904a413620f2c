/*
 * Runs a find-the-coin game over three boxes. Tapping the box whose index equals coinBox adds 10
 * to MainActivity's static numPoints. Every tap, hit or miss, then redraws coinBox, so each guess
 * is a fresh one-in-three chance.
 */
package com.ixvato.earningapp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class Games extends AppCompatActivity {
    public int[] boxIds = {R.id.box1, R.id.box2, R.id.box3};
    public Random random = new Random();
    public int coinBox = random.nextInt(boxIds.length);
    public TextView resultText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.games);

        resultText = findViewById(R.id.result);
        for (int i = 0; i < boxIds.length; i++) {
            // Final copy of the index for the listener to capture; box i gets listener i, in
            // boxIds order.
            final int box = i;
            findViewById(boxIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (box == coinBox) {
                        MainActivity.numPoints = MainActivity.numPoints + 10;
                        resultText.setText("You found the coin! + 10 points");
                    } else {
                        resultText.setText("Try again");
                    }
                    coinBox = random.nextInt(boxIds.length);
                }
            });
        }
    }
}

/*
 * Shows a prize wheel: each press of the spin button picks one of six fixed prizes with equal
 * chance and adds it straight to MainActivity's static numPoints.
 */
package com.ixvato.earningapp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class Wheel extends AppCompatActivity {
    public int[] prizes = {10, 20, 50, 100, 200, 500};
    public TextView resultText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wheel);

        resultText = findViewById(R.id.result);
        findViewById(R.id.spin_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nextInt gives 0 to 5 here, so an index of 3 awards 100.
                int prize = prizes[new Random().nextInt(prizes.length)];
                MainActivity.numPoints = MainActivity.numPoints + prize;
                resultText.setText("You won " + prize + " points");
            }
        });
    }
}

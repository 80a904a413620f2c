package com.ixvato.earningapp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvato.listeners.CoinClickListener;
import com.ixvato.listeners.RateLaterListener;
import com.ixvato.listeners.RateYesListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;

import java.util.Random;

public class MainActivity extends AppCompatActivity {
    public LinearLayout spinLayout,gameLayout,shareLayout,winnerLayout;

    public int points=0;
    public boolean hasShared = false;
    public TextView  numberText;
    public TextView masterText, masterPointText, percentText;
    public ProgressBar progressBar;
    public static int numPoints=1000;
    public int openCount=0,coinState=0,masterCount=1000000,resumeCount =1,masterPoint;
    public ImageView coinImage, cubeImage, moreImage;

    public MediaPlayer  mediaPlayer;

    public SharedPreferences labelPrefs,testPrefs,test2Prefs,countPrefs,
            coinPrefs, masterPrefs;

    public DatabaseReference databaseRef;

    public String  unityGameId = "YOUR_UNITY_GAME_ID";
    public String placementId = "Interstitial_Android";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        progressBar = findViewById(R.id.simpleProgressBar);
        progressBar.setMax(1000000);

        masterPointText = findViewById(R.id.master_point_text);
        percentText = findViewById(R.id.percent_text);


        masterText = findViewById(R.id.master);
        gameLayout = findViewById(R.id.game);
        shareLayout = findViewById(R.id.share);
        winnerLayout = findViewById(R.id.winner);

        moreImage = findViewById(R.id.more);
        moreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri=Uri.parse("https://app-info.example/2021/11/app-is-made-for-entertainment-purpose.html");
                Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });


        MetaData mediationMetaData = new MetaData(this);
        mediationMetaData.set("privacy.mode", "none");
        mediationMetaData.commit();

        UnityAds.initialize(this, unityGameId, false);

        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {

            }

            @Override
            public void onUnityAdsStart(String s) {


            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {


            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        });

        UnityAds.load(placementId);

        FirebaseMessaging.getInstance().subscribeToTopic("weather")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        Log.d("firebase", "subscribed");
                    }
                });


        coinImage = findViewById(R.id.coin);
        cubeImage = findViewById(R.id.cube);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        numberText = findViewById(R.id.number);


        labelPrefs = getSharedPreferences("label", Context.MODE_PRIVATE);
        numPoints = labelPrefs.getInt("num", numPoints);

        spinLayout = findViewById(R.id.spin);


        numberText.setText(""+numPoints);

        testPrefs = getSharedPreferences("test", Context.MODE_PRIVATE);
        points = testPrefs.getInt("points", points);


        test2Prefs = getSharedPreferences("test2", Context.MODE_PRIVATE);
        masterPoint = test2Prefs.getInt("masterpoint", masterPoint);

        countPrefs = getSharedPreferences("count", Context.MODE_PRIVATE);
        openCount = countPrefs.getInt("count", openCount);
        openCount++;

        masterPrefs = getSharedPreferences("master", Context.MODE_PRIVATE);
        masterCount = masterPrefs.getInt("master", masterCount);

        masterText.setText(""+masterCount);
        progressBar.setProgress(masterPoint);

        masterPointText.setText("Points : "+masterPoint);

        int percentPoint = (masterPoint * 100) / 1000000;
        percentText.setText(" "+percentPoint + "%");



        cubeImage.setOnClickListener(new CoinClickListener(MainActivity.this));


        spinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeWinner();

                if (hasInternet()) {
                    if (masterPoint < 990000) {
                        if (UnityAds.isReady(placementId)) {
                            UnityAds.show(MainActivity.this, placementId);
                        }
                        startActivity(new Intent(MainActivity.this, Wheel.class));
                    } else {
                        Toast.makeText(MainActivity.this, "Please try agin tomorrow", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (hasInternet()) {
                    if (masterPoint < 990000) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT,"Subject Here");
                        String body="Earning App: World's best money earning app.\n\uD83D\uDC9E Install now to get Upto $50 . New user upto 5x rewards!!!\n1\uFE0F\u20E3 No need to pay. Totally free, 100%"+" legit\uD83D\uDCAF\n2\uFE0F\u20E3"+" Variety of tasks and games\n" +
                                "3\u20E3 Earn $50 Weekly\n\nInstall Earning App to get Upto $50 instantly,now!\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47"+"\nhttps://play.google.com/store/apps/details?id=com.ixvato.earningapp";
                        intent.putExtra(Intent.EXTRA_TEXT,body);
                        startActivity(Intent.createChooser(intent,"Share via"));

                        hasShared = true;

                    } else {
                        Toast.makeText(MainActivity.this, "Please try agin tomorrow", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });

        gameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeWinner();

                if (hasInternet()) {
                    if (UnityAds.isReady(placementId)) {
                        UnityAds.show(MainActivity.this, placementId);
                    }
                    startActivity(new Intent(MainActivity.this, Games.class));
                }
            }
        });
        winnerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (hasInternet()) {
                    final Dialog myDialog = new Dialog(MainActivity.this);
                    myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    myDialog.setContentView(R.layout.winners);
                    TextView text = myDialog.findViewById(R.id.text);

                    String winners = "";
                    for (int j = 0; j < 20; j++) {
                        winners = winners + "*****" + randomChar() + randomChar() + "@gmail.com  ";
                    }

                    text.setText(winners);
                    text.setSelected(true);

                    myDialog.show();
                    myDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,   // Width
                            WindowManager.LayoutParams.WRAP_CONTENT); // Height
                    myDialog.getWindow().setGravity(Gravity.BOTTOM);

                }

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRestart() {
        super.onRestart();

        numberText.setText("" + numPoints);

        if (openCount == 3 || openCount == 6) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage("Rate Us 5 Star and good review to get $5 Bucks Extra Bonus");
            builder.setTitle("Rate Us !");
            builder.setIcon(R.drawable.dollar);
            builder.setCancelable(false);
            builder.setPositiveButton("Yes", new RateYesListener(MainActivity.this));

            builder.setNegativeButton("Later", new RateLaterListener(MainActivity.this));


            AlertDialog alertDialog = builder.create();

            alertDialog.show();
        }

        if (hasShared) {
            hasShared = false;

            numPoints = numPoints + 100;

            numberText.setText("" + numPoints);

            Toast.makeText(MainActivity.this, "Share point added + 100 ", Toast.LENGTH_SHORT).show();

        }


    }


    @Override
    public void onResume() {
        super.onResume();

        coinPrefs = getSharedPreferences("coin", Context.MODE_PRIVATE);
        coinState = coinPrefs.getInt("coin", coinState);

        if (coinState == 1) {
            coinImage.setVisibility(View.VISIBLE);
        }


        resumeCount = resumeCount + 1;


    }

    @Override
    public void onStop() {
        super.onStop();


        SharedPreferences.Editor labelEditor = labelPrefs.edit();
        labelEditor.putInt("num", numPoints).apply();
        labelEditor.apply();

        SharedPreferences.Editor testEditor = testPrefs.edit();
        testEditor.putInt("points", points).apply();
        testEditor.apply();

        SharedPreferences.Editor test2Editor = test2Prefs.edit();
        test2Editor.putInt("masterpoint", masterPoint).apply();
        test2Editor.commit();

        SharedPreferences.Editor countEditor = countPrefs.edit();
        countEditor.putInt("count", openCount).apply();
        countEditor.commit();

        SharedPreferences.Editor masterEditor = masterPrefs.edit();
        masterEditor.putInt("master", masterCount).apply();
        masterEditor.commit();


    }

    // Pushes a new entry under "winner2" once the master points reach the limit
    public void writeWinner() {

        if (masterPoint == 990000) {
            String device = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            String s =" device: "+device+"masterPoint: "+masterPoint;

            FirebaseDatabase database = FirebaseDatabase.getInstance();
            databaseRef = database.getReference("winner2");
            String id = databaseRef.push().getKey();
            databaseRef.child(id).setValue(s);

        }

    }


    public String randomChar() {
        Random rand = new Random();
        String s = "abcdefghijklmnopqrstuvwxyxz1234567890123456789123456789";
        return Character.toString(s.charAt(rand.nextInt(s.length())));
    }


    public boolean hasInternet() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = connectivityManager.getActiveNetworkInfo() != null;
        if (!isConnected) {
            Toast.makeText(this, "Make Sure You have Internet Connection", Toast.LENGTH_SHORT).show();
        }
        return isConnected;
    }

}

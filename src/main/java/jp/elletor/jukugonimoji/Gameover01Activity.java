/*
 * Shows the game-over screen with a banner ad and a return button that empties its image views and
 * then finishes. It reads nothing from its launching intent and sets no result, so the caller gets
 * back only its request code. The puzzle screen opens it with request code 2000, which that
 * screen's result handler does not act on, so the player comes back to the puzzle as it stood.
 */
package jp.elletor.jukugonimoji;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Gameover01Activity extends AppCompatActivity {

    ImageView image00;
    ImageView title01;
    ImageView title02;
    ImageView title03;
    ImageButton return01;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gameover01);

        //AD
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        image00 = findViewById(R.id.image00);
        title01 = findViewById(R.id.title01);
        title02 = findViewById(R.id.title02);
        title03 = findViewById(R.id.title03);
        return01 = findViewById(R.id.return01);

        return01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseImageView();
                // Images are cleared before finish so their drawables are dropped as the screen
                // goes.
                finish();
            }
        });
    }

    //メモリ解放
    private void releaseImageView(){
        if (image00!=null){
            image00.setImageDrawable(null);
        }
        if (title01!=null){
            title01.setImageDrawable(null);
        }
        if (title02!=null){
            title02.setImageDrawable(null);
        }
        if (title03!=null){
            title03.setImageDrawable(null);
        }
        if (return01!=null){
            return01.setImageDrawable(null);
        }
    }
}

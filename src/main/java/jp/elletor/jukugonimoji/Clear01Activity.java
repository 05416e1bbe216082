/*
 * Records that a stage has been cleared and shows the clear screen. On creation it loads a banner
 * ad, reads the stage number from the launching intent, and writes 1 under a zero-padded stage key
 * in the private "DataSave" preferences. The return button then empties the image views and closes
 * the screen. It sets no result, so the caller learns only that the screen it started under its
 * request code has finished.
 */
package jp.elletor.jukugonimoji;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Clear01Activity extends AppCompatActivity {

    ImageView image00;
    ImageView title01;
    ImageView title02;
    ImageButton return01;

    int stage;
    String stageNum;
    Intent intent;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clear01);

        //AD
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //共有Preferencesの宣言
        SharedPreferences sp = getSharedPreferences("DataSave", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        //------------------------------------------------//
        //   　　　　　　　　問題情報の引き継ぎ                     //
        // 　　intentにセットされた値をそれぞれ変数に引き継ぎます。 //
        //------------------------------------------------//
        intent = getIntent();

        // A missing extra gives 0, which is saved under "STAGE000".
        stage = intent.getIntExtra("stage",0);

        //共有Preferencesに結果をセットします。
        if(stage < 10){
            stageNum = "STAGE00" + String.valueOf(stage);
        }else if(stage < 100){
            stageNum = "STAGE0" + String.valueOf(stage);
        }else{
            stageNum = "STAGE" + String.valueOf(stage);
        }
        editor.putInt(stageNum, 1);
        // apply() writes to disk in the background, so the screen does not wait for the save.
        editor.apply();

        image00 = findViewById(R.id.image00);
        title01 = findViewById(R.id.title01);
        title02 = findViewById(R.id.title02);
        return01 = findViewById(R.id.return01);
        return01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseImageView();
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
        if (return01!=null){
            return01.setImageDrawable(null);
        }
    }

}

/*
 * Runs the title screen: a banner ad, a start button that plays a short sound and opens stage
 * selection, and a button that opens the app's store page in a viewer. Starting selection empties
 * every image view right after the launch, and onActivityResult sets all seven images back
 * whenever any result returns, whatever its codes. The sound pool is built in onCreate and
 * released in onDestroy, so it lives exactly as long as this screen.
 */
package jp.elletor.jukugonimoji;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

    ImageButton start01;
    ImageButton hyoka01;
    ImageView image00;
    ImageView title01;
    ImageView title02;
    ImageView title03;
    ImageView title04;
    Intent intent;
    private SoundPool soundPool = null;

    private int sound1;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //AD
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //音の読み込み
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            this.soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC,0);
        } else {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();
            this.soundPool = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(2)
                    .build();
        }
        // Loading is asynchronous, so a play call made before it finishes makes no sound; the
        // returned id is what play needs later.
        sound1 = soundPool.load(this, R.raw.se_decision3, 1);

        start01 = findViewById(R.id.start01);
        image00 = findViewById(R.id.image00);
        title01 = findViewById(R.id.title01);
        title02 = findViewById(R.id.title02);
        title03 = findViewById(R.id.title03);
        title04 = findViewById(R.id.title04);
        hyoka01 = findViewById(R.id.hyoka01);

        start01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full volume on both channels, priority 0, no loop (0) and normal speed (1.0).
                soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);
                intent = new Intent(getApplication(), Select01Activity.class);
                // Request code 1000 is not checked on return; any result restores the images.
                startActivityForResult(intent, 1000);
                // Clearing after the launch call frees the drawables while the selection screen
                // covers this one.
                releaseImageView();
            }
        });


        hyoka01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The system picks the viewer from the ACTION_VIEW intent; this screen stays
                // underneath and keeps its images.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=jp.elletor.jukugonimoji");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // These must match the layout's starting images, since releaseImageView emptied them
        // before selection opened.
        start01.setImageResource(R.drawable.start2);
        hyoka01.setImageResource(R.drawable.icon_pen);
        image00.setImageResource(R.drawable.titleimage);
        title01.setImageResource(R.drawable.moji0001);
        title02.setImageResource(R.drawable.moji0002);
        title03.setImageResource(R.drawable.moji0005);
        title04.setImageResource(R.drawable.moji0006);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 音の解放: each creation builds its own pool, so this one goes with the screen.
        soundPool.release();
    }

    //メモリ解放
    private void releaseImageView(){
        if (start01!=null){
            start01.setImageDrawable(null);
        }
        if (hyoka01!=null){
            hyoka01.setImageDrawable(null);
        }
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
        if (title04!=null){
            title04.setImageDrawable(null);
        }
    }
}

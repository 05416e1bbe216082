/*
 * Shows a stage-select screen of twenty stage buttons. Stage 1 is always open, and each later
 * stage is open only when the saved flag for the stage before it equals 1. onCreate loads the
 * views, reads the flags from the "DataSave" preferences and sets each open button or its locked
 * twin to visible. It then wires each open button to play a click sound and start one of five
 * question screens, passing the stage number and request code 2000. When a question screen
 * returns, onActivityResult reads the flags again so that new progress shows, and a result code
 * from 1 to 20 starts that stage right away.
 */
package jp.elletor.jukugonimoji;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Holds no game state of its own beyond the views and the sound pool; which stages are open is
 * read from shared preferences each time it is needed.
 */
public class Select01Activity extends AppCompatActivity {

    /**
     * First holds the intent that started this screen. Each stage button's click handler then
     * overwrites it with the outgoing intent. The size extras below are read before any handler
     * can run, so the overwrite does not affect them.
     */
    Intent intent;

    /**
     * Read from the starting intent's extras; each stays 0 when the caller did not supply that
     * extra.
     */
    int full_width=0;
    int full_height=0;

    /**
     * Only touched here and in releaseImageView, where its drawable is cleared.
     */
    ImageView image00;

    /**
     * Title images; like image00, they are only looked up and later cleared.
     */
    ImageView title01,title02,title03;

    /**
     * Open (tappable) stage buttons, numbered by stage. Button 1 has no locked twin because stage
     * 1 is never gated.
     */
    ImageButton ButtonNum0001,ButtonNum0002,ButtonNum0003,ButtonNum0004,ButtonNum0005,ButtonNum0006,ButtonNum0007,ButtonNum0008,ButtonNum0009,ButtonNum0010;
    ImageButton ButtonNum0011,ButtonNum0012,ButtonNum0013,ButtonNum0014,ButtonNum0015,ButtonNum0016,ButtonNum0017,ButtonNum0018,ButtonNum0019,ButtonNum0020;
    /**
     * Locked twins for stages 2 to 20, each drawn in place of the open button with the same
     * number. Exactly one of each pair is visible. None of them gets a click listener, so tapping
     * a locked stage does nothing.
     */
    ImageButton ButtonNum0002n,ButtonNum0003n,ButtonNum0004n,ButtonNum0005n,ButtonNum0006n,ButtonNum0007n,ButtonNum0008n,ButtonNum0009n,ButtonNum0010n;
    ImageButton ButtonNum0011n,ButtonNum0012n,ButtonNum0013n,ButtonNum0014n,ButtonNum0015n,ButtonNum0016n,ButtonNum0017n,ButtonNum0018n,ButtonNum0019n,ButtonNum0020n;
    /**
     * Back button; its handler clears the images and finishes this screen.
     */
    ImageButton return01;

    /**
     * Banner view filled by the ad request made in onCreate.
     */
    private AdView mAdView;
    /**
     * Sound ID returned by soundPool.load and passed to every play call.
     */
    private int sound1;
    /**
     * Built in onCreate and released in onDestroy. Every click handler dereferences it, so it must
     * not be used outside that window.
     */
    private SoundPool soundPool = null;

    /**
     * Builds the screen in a fixed order: layout, ad, sound pool, view lookups, lock state, then
     * click listeners. The lock-state block calls setVisibility on the buttons, so every
     * findViewById call has to run before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below; without it every lookup returns
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select01);




        // The banner loads asynchronously; the screen does not wait for it.
        mAdView = findViewById(R.id.adView);
        // A default request with no targeting options.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //親Activityからの引数を取得
        intent = getIntent();
        // getIntExtra returns the fallback 0 when the extra is missing or the intent came from
        // elsewhere, so these never throw.
        full_width=intent.getIntExtra("full_width", 0);
        full_height=intent.getIntExtra("full_height", 0);

        // SoundPool.Builder and AudioAttributes exist only from API 21 (Lollipop), so older
        // devices take the legacy constructor. Its stream type of music and source quality 0 stand
        // in for the attributes.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            this.soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        } else {
            // Marks the click sound as game audio so the system routes and mixes it with other
            // game audio.
            AudioAttributes attr = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();
            // Allows at most two sounds to play at the same time from this pool, matching the
            // legacy constructor's limit of 2.
            this.soundPool = new SoundPool.Builder()
                    .setAudioAttributes(attr)
                    .setMaxStreams(2)
                    .build();
        }
        // Loading is asynchronous, so a tap that arrives before decoding finishes can play
        // nothing. The returned ID is stored for the click handlers.
        this.sound1 = this.soundPool.load(this, R.raw.se_decision3, 1);

        // Looked up only so that releaseImageView can clear its drawable.
        image00 = findViewById(R.id.image00);

        // Must be found before its listener is set below, otherwise setOnClickListener would
        // throw.
        return01 = findViewById(R.id.return01);

        // Title images, needed only for the cleanup in releaseImageView.
        title01 = findViewById(R.id.title01);
        title02 = findViewById(R.id.title02);
        title03 = findViewById(R.id.title03);


        // Stages 1 to 5. Each lookup must succeed, because later code calls setVisibility and
        // setOnClickListener on these fields without null checks.
        ButtonNum0001 = findViewById(R.id.ButtonNum0001);
        ButtonNum0002 = findViewById(R.id.ButtonNum0002);
        ButtonNum0003 = findViewById(R.id.ButtonNum0003);
        ButtonNum0004 = findViewById(R.id.ButtonNum0004);
        ButtonNum0005 = findViewById(R.id.ButtonNum0005);

        // Stages 6 to 10.
        ButtonNum0006 = findViewById(R.id.ButtonNum0006);
        ButtonNum0007 = findViewById(R.id.ButtonNum0007);
        ButtonNum0008 = findViewById(R.id.ButtonNum0008);
        ButtonNum0009 = findViewById(R.id.ButtonNum0009);
        ButtonNum0010 = findViewById(R.id.ButtonNum0010);

        // Stages 11 to 15.
        ButtonNum0011 = findViewById(R.id.ButtonNum0011);
        ButtonNum0012 = findViewById(R.id.ButtonNum0012);
        ButtonNum0013 = findViewById(R.id.ButtonNum0013);
        ButtonNum0014 = findViewById(R.id.ButtonNum0014);
        ButtonNum0015 = findViewById(R.id.ButtonNum0015);

        // Stages 16 to 20.
        ButtonNum0016 = findViewById(R.id.ButtonNum0016);
        ButtonNum0017 = findViewById(R.id.ButtonNum0017);
        ButtonNum0018 = findViewById(R.id.ButtonNum0018);
        ButtonNum0019 = findViewById(R.id.ButtonNum0019);
        ButtonNum0020 = findViewById(R.id.ButtonNum0020);

        // Locked twins start at 2, because the loop of checks below begins with the flag that
        // gates stage 2.
        ButtonNum0002n = findViewById(R.id.ButtonNum0002n);
        ButtonNum0003n = findViewById(R.id.ButtonNum0003n);
        ButtonNum0004n = findViewById(R.id.ButtonNum0004n);
        ButtonNum0005n = findViewById(R.id.ButtonNum0005n);

        // Locked twins for stages 6 to 10.
        ButtonNum0006n = findViewById(R.id.ButtonNum0006n);
        ButtonNum0007n = findViewById(R.id.ButtonNum0007n);
        ButtonNum0008n = findViewById(R.id.ButtonNum0008n);
        ButtonNum0009n = findViewById(R.id.ButtonNum0009n);
        ButtonNum0010n = findViewById(R.id.ButtonNum0010n);

        // Locked twins for stages 11 to 15.
        ButtonNum0011n = findViewById(R.id.ButtonNum0011n);
        ButtonNum0012n = findViewById(R.id.ButtonNum0012n);
        ButtonNum0013n = findViewById(R.id.ButtonNum0013n);
        ButtonNum0014n = findViewById(R.id.ButtonNum0014n);
        ButtonNum0015n = findViewById(R.id.ButtonNum0015n);

        // Locked twins for stages 16 to 20.
        ButtonNum0016n = findViewById(R.id.ButtonNum0016n);
        ButtonNum0017n = findViewById(R.id.ButtonNum0017n);
        ButtonNum0018n = findViewById(R.id.ButtonNum0018n);
        ButtonNum0019n = findViewById(R.id.ButtonNum0019n);
        ButtonNum0020n = findViewById(R.id.ButtonNum0020n);

        // The file name "DataSave" and the STAGE key spellings must match whatever code writes the
        // progress. A mismatch makes every lookup return the default 0 and keeps every stage after
        // the first locked.
        SharedPreferences prefs = this.getSharedPreferences("DataSave", MODE_PRIVATE);
        // The key for stage N gates button N+1: "STAGE001" opens stage 2, "STAGE005" opens stage
        // 6. A missing key reads as 0, so a fresh install shows every stage after the first as
        // locked.
        int data_cnt0 = prefs.getInt("STAGE001", 0);
        // Only the exact value 1 unlocks. Any other stored value, such as 2 or -1, takes the
        // locked branch.
        if (data_cnt0 == 1) {
            ButtonNum0002.setVisibility(View.VISIBLE);
            ButtonNum0002n.setVisibility(View.INVISIBLE);
        } else {
            // Swapping visibility rather than disabling works because an INVISIBLE view receives
            // no touch events, so the hidden open button cannot be tapped.
            ButtonNum0002.setVisibility(View.INVISIBLE);
            ButtonNum0002n.setVisibility(View.VISIBLE);
        }
        // Same pattern as above, shifted by one: stage 2's flag decides stage 3's button.
        int data_cnt1 = prefs.getInt("STAGE002", 0);
        if (data_cnt1 == 1) {
            ButtonNum0003.setVisibility(View.VISIBLE);
            ButtonNum0003n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0003.setVisibility(View.INVISIBLE);
            ButtonNum0003n.setVisibility(View.VISIBLE);
        }
        // Stage 3's flag decides stage 4's button.
        int data_cnt2 = prefs.getInt("STAGE003", 0);
        if (data_cnt2 == 1) {
            ButtonNum0004.setVisibility(View.VISIBLE);
            ButtonNum0004n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0004.setVisibility(View.INVISIBLE);
            ButtonNum0004n.setVisibility(View.VISIBLE);
        }
        int data_cnt3 = prefs.getInt("STAGE004", 0);
        if (data_cnt3 == 1) {
            ButtonNum0005.setVisibility(View.VISIBLE);
            ButtonNum0005n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0005.setVisibility(View.INVISIBLE);
            ButtonNum0005n.setVisibility(View.VISIBLE);
        }
        // Stage 5's flag decides stage 6's button, the first stage served by Mondai0003Activity.
        int data_cnt4 = prefs.getInt("STAGE005", 0);
        if (data_cnt4 == 1) {
            ButtonNum0006.setVisibility(View.VISIBLE);
            ButtonNum0006n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0006.setVisibility(View.INVISIBLE);
            ButtonNum0006n.setVisibility(View.VISIBLE);
        }
        int data_cnt5 = prefs.getInt("STAGE006", 0);
        if (data_cnt5 == 1) {
            ButtonNum0007.setVisibility(View.VISIBLE);
            ButtonNum0007n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0007.setVisibility(View.INVISIBLE);
            ButtonNum0007n.setVisibility(View.VISIBLE);
        }
        int data_cnt6 = prefs.getInt("STAGE007", 0);
        if (data_cnt6 == 1) {
            ButtonNum0008.setVisibility(View.VISIBLE);
            ButtonNum0008n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0008.setVisibility(View.INVISIBLE);
            ButtonNum0008n.setVisibility(View.VISIBLE);
        }
        int data_cnt7 = prefs.getInt("STAGE008", 0);
        if (data_cnt7 == 1) {
            ButtonNum0009.setVisibility(View.VISIBLE);
            ButtonNum0009n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0009.setVisibility(View.INVISIBLE);
            ButtonNum0009n.setVisibility(View.VISIBLE);
        }
        int data_cnt8 = prefs.getInt("STAGE009", 0);
        if (data_cnt8 == 1) {
            ButtonNum0010.setVisibility(View.VISIBLE);
            ButtonNum0010n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0010.setVisibility(View.INVISIBLE);
            ButtonNum0010n.setVisibility(View.VISIBLE);
        }

        // Stage 10's flag decides stage 11's button, the first stage served by Mondai0004Activity.
        int data_cnt9 = prefs.getInt("STAGE010", 0);
        if (data_cnt9 == 1) {
            ButtonNum0011.setVisibility(View.VISIBLE);
            ButtonNum0011n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0011.setVisibility(View.INVISIBLE);
            ButtonNum0011n.setVisibility(View.VISIBLE);
        }
        int data_cnt10 = prefs.getInt("STAGE011", 0);
        if (data_cnt10 == 1) {
            ButtonNum0012.setVisibility(View.VISIBLE);
            ButtonNum0012n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0012.setVisibility(View.INVISIBLE);
            ButtonNum0012n.setVisibility(View.VISIBLE);
        }
        int data_cnt11 = prefs.getInt("STAGE012", 0);
        if (data_cnt11 == 1) {
            ButtonNum0013.setVisibility(View.VISIBLE);
            ButtonNum0013n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0013.setVisibility(View.INVISIBLE);
            ButtonNum0013n.setVisibility(View.VISIBLE);
        }
        int data_cnt12 = prefs.getInt("STAGE013", 0);
        if (data_cnt12 == 1) {
            ButtonNum0014.setVisibility(View.VISIBLE);
            ButtonNum0014n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0014.setVisibility(View.INVISIBLE);
            ButtonNum0014n.setVisibility(View.VISIBLE);
        }
        int data_cnt13 = prefs.getInt("STAGE014", 0);
        if (data_cnt13 == 1) {
            ButtonNum0015.setVisibility(View.VISIBLE);
            ButtonNum0015n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0015.setVisibility(View.INVISIBLE);
            ButtonNum0015n.setVisibility(View.VISIBLE);
        }
        // Stage 15's flag decides stage 16's button.
        int data_cnt14 = prefs.getInt("STAGE015", 0);
        if (data_cnt14 == 1) {
            ButtonNum0016.setVisibility(View.VISIBLE);
            ButtonNum0016n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0016.setVisibility(View.INVISIBLE);
            ButtonNum0016n.setVisibility(View.VISIBLE);
        }
        int data_cnt15 = prefs.getInt("STAGE016", 0);
        if (data_cnt15 == 1) {
            ButtonNum0017.setVisibility(View.VISIBLE);
            ButtonNum0017n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0017.setVisibility(View.INVISIBLE);
            ButtonNum0017n.setVisibility(View.VISIBLE);
        }
        int data_cnt16 = prefs.getInt("STAGE017", 0);
        if (data_cnt16 == 1) {
            ButtonNum0018.setVisibility(View.VISIBLE);
            ButtonNum0018n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0018.setVisibility(View.INVISIBLE);
            ButtonNum0018n.setVisibility(View.VISIBLE);
        }
        int data_cnt17 = prefs.getInt("STAGE018", 0);
        if (data_cnt17 == 1) {
            ButtonNum0019.setVisibility(View.VISIBLE);
            ButtonNum0019n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0019.setVisibility(View.INVISIBLE);
            ButtonNum0019n.setVisibility(View.VISIBLE);
        }

        // The last flag read. "STAGE019" gates stage 20, and no key from "STAGE020" up is read
        // here, since there is no stage 21 button for it to open.
        int data_cnt18 = prefs.getInt("STAGE019", 0);
        if (data_cnt18 == 1) {
            ButtonNum0020.setVisibility(View.VISIBLE);
            ButtonNum0020n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0020.setVisibility(View.INVISIBLE);
            ButtonNum0020n.setVisibility(View.VISIBLE);
        }

        // Back path: it plays the sound, clears every image, then finishes without setting a
        // result, so the caller receives RESULT_CANCELED. The system back key finishes the screen
        // without this clearing step.
        return01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Arguments are left and right volume 1.0, priority 0, no loop and normal rate.
                // The same call opens every handler in this class.
                soundPool.play(sound1, 1.0F, 1.0F, 0, 0, 1.0F);
                // Runs before finish so the drawables are dropped while the views still exist.
                releaseImageView();
                // onDestroy follows, releasing the sound pool; the click sound started just before
                // may be cut short by that release.
                finish();
            }
        });

        // Each stage handler builds an explicit intent for its stage's question screen, attaches
        // the stage number as the "stage" extra, and starts it for a result so that
        // onActivityResult runs when that screen closes.
        ButtonNum0001.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPool.play(sound1, 1.0F, 1.0F, 0, 0, 1.0F);
                // getApplication() is used as the Context here; an application context can start
                // an activity when the resulting task is handled by this activity's
                // startActivityForResult.
                intent = new Intent(getApplication(), Mondai0001Activity.class);
                // The receiving screen needs this extra to know which stage to run, because
                // several stages share one screen class.
                intent.putExtra("stage", 1);
                // All twenty stages use request code 2000, and onActivityResult does not check the
                // request code, so it treats every returning screen the same way.
                startActivityForResult(intent,2000);
            }
        });
        // Stages 2 to 5 share Mondai0002Activity and differ only in the "stage" extra.
        ButtonNum0002.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPool.play(sound1, 1.0F, 1.0F, 0, 0, 1.0F);
                intent = new Intent(getApplication(), Mondai0002Activity.class);
                intent.putExtra("stage", 2);
                startActivityForResult(intent,2000);
            }
        });
        // Same screen as stage 2 with stage 3. If any stage-to-screen mapping here changes, the
        // matching case in onActivityResult has to change with it.
        ButtonNum0003.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPool.play(sound1, 1.0F, 1.0F, 0, 0, 1.0F);
                intent = new Intent(getApplication(), Mondai0002Activity.class);
                intent.putExtra("stage", 3);
                startActivityForResult(intent,2000);
            }
        });
        ButtonNum0004.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPool.play(sound1, 1.0F, 1.0F, 0, 0, 1.0F);
                intent = new Intent(getApplication(), Mondai0002Activity.class);
                intent.putExtra("stage", 4);
                startActivityForResult(intent,2000);
            }
        });
        ButtonNum0005.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPool.play(sound1, 1.0F, 1.0F, 0, 0, 1.0F);
                intent = new Intent(getApplication(), Mondai0002Activity.class);
                intent.putExtra("stage", 5);
                startActivityForResult(intent,2000);
            }
        });
        // Stages 6 to 10 share Mondai0003Activity.
        ButtonNum0006.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPool.play(sound1, 1.0F, 1.0F, 0, 0, 1.0F);
                intent = new Intent(getApplication(), Mondai0003Activity.class);
                intent.putExtra("stage", 6);
                startActivityForResult(intent,2000);
            }
        });
        ButtonNum0007.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPool.play(sound1, 1.0F, 1.0F, 0, 0, 1.0F);
                intent = new Intent(getApplication(), Mondai0003Activity.class);
                intent.putExtra("stage", 7);
                startActivityForResult(intent,2000);
            }
        });
        ButtonNum0008.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPool.play(sound1, 1.0F, 1.0F, 0, 0, 1.0F);
                intent = new Intent(getApplication(), Mondai0003Activity.class);
                intent.putExtra("stage", 8);
                startActivityForResult(intent,2000);
            }
        });
        ButtonNum0009.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPool.play(sound1, 1.0F, 1.0F, 0, 0, 1.0F);
                intent = new Intent(getApplication(), Mondai0003Activity.class);
                intent.putExtra("stage", 9);
                startActivityForResult(intent,2000);
            }
        });
        ButtonNum0010.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPool.play(sound1, 1.0F, 1.0F, 0, 0, 1.0F);
                intent = new Intent(getApplication(), Mondai0003Activity.class);
                intent.putExtra("stage", 10);
                startActivityForResult(intent,2000);
            }
        });
        // Stages 11 to 16 share Mondai0004Activity.
        ButtonNum0011.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPool.play(sound1, 1.0F, 1.0F, 0, 0, 1.0F);
                intent = new Intent(getApplication(), Mondai0004Activity.class);
                intent.putExtra("stage", 11);
                startActivityForResult(intent,2000);
            }
        });
        ButtonNum0012.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPool.play(sound1, 1.0F, 1.0F, 0, 0, 1.0F);
                intent = new Intent(getApplication(), Mondai0004Activity.class);
                intent.putExtra("stage", 12);
                startActivityForResult(intent,2000);
            }
        });
        ButtonNum0013.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPool.play(sound1, 1.0F, 1.0F, 0, 0, 1.0F);
                intent = new Intent(getApplication(), Mondai0004Activity.class);
                intent.putExtra("stage", 13);
                startActivityForResult(intent,2000);
            }
        });

        // Stage 14 still maps to Mondai0004Activity, the same as stages 11 to 16.
        ButtonNum0014.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPool.play(sound1, 1.0F, 1.0F, 0, 0, 1.0F);
                intent = new Intent(getApplication(), Mondai0004Activity.class);
                intent.putExtra("stage", 14);
                startActivityForResult(intent,2000);
            }
        });
        ButtonNum0015.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPool.play(sound1, 1.0F, 1.0F, 0, 0, 1.0F);
                intent = new Intent(getApplication(), Mondai0004Activity.class);
                intent.putExtra("stage", 15);
                startActivityForResult(intent,2000);
            }
        });
        ButtonNum0016.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPool.play(sound1, 1.0F, 1.0F, 0, 0, 1.0F);
                intent = new Intent(getApplication(), Mondai0004Activity.class);
                intent.putExtra("stage", 16);
                startActivityForResult(intent,2000);
            }
        });
        // Stages 17 to 20 share Mondai0005Activity.
        ButtonNum0017.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPool.play(sound1, 1.0F, 1.0F, 0, 0, 1.0F);
                intent = new Intent(getApplication(), Mondai0005Activity.class);
                intent.putExtra("stage", 17);
                startActivityForResult(intent,2000);
            }
        });
        ButtonNum0018.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPool.play(sound1, 1.0F, 1.0F, 0, 0, 1.0F);
                intent = new Intent(getApplication(), Mondai0005Activity.class);
                intent.putExtra("stage", 18);
                startActivityForResult(intent,2000);
            }
        });
        ButtonNum0019.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPool.play(sound1, 1.0F, 1.0F, 0, 0, 1.0F);
                intent = new Intent(getApplication(), Mondai0005Activity.class);
                intent.putExtra("stage", 19);
                startActivityForResult(intent,2000);
            }
        });
        // Last stage handler; stage 20 has no flag of its own read anywhere in this class.
        ButtonNum0020.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPool.play(sound1, 1.0F, 1.0F, 0, 0, 1.0F);
                intent = new Intent(getApplication(), Mondai0005Activity.class);
                intent.putExtra("stage", 20);
                startActivityForResult(intent,2000);
            }
        });

    }
    /**
     * Called whenever a screen started with startActivityForResult finishes. It first redraws the
     * lock state, because that screen may have saved new flags to "DataSave". It then reads
     * resultCode as a stage number to start next.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass call comes first, so fragments and other framework handlers see the
        // result before this screen launches anything new.
        super.onActivityResult(requestCode, resultCode, data);

        // A copy of the onCreate check. The two blocks must keep the same keys and button pairs,
        // or the screen would show different locks before and after playing a stage.
        SharedPreferences prefs = this.getSharedPreferences("DataSave", MODE_PRIVATE);
        // Example: finishing stage 1 and saving "STAGE001" as 1 makes button 2 appear as soon as
        // this method runs, without recreating the screen.
        int data_cnt0 = prefs.getInt("STAGE001", 0);
        if (data_cnt0 == 1) {
            ButtonNum0002.setVisibility(View.VISIBLE);
            ButtonNum0002n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0002.setVisibility(View.INVISIBLE);
            ButtonNum0002n.setVisibility(View.VISIBLE);
        }
        int data_cnt1 = prefs.getInt("STAGE002", 0);
        if (data_cnt1 == 1) {
            ButtonNum0003.setVisibility(View.VISIBLE);
            ButtonNum0003n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0003.setVisibility(View.INVISIBLE);
            ButtonNum0003n.setVisibility(View.VISIBLE);
        }
        int data_cnt2 = prefs.getInt("STAGE003", 0);
        if (data_cnt2 == 1) {
            ButtonNum0004.setVisibility(View.VISIBLE);
            ButtonNum0004n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0004.setVisibility(View.INVISIBLE);
            ButtonNum0004n.setVisibility(View.VISIBLE);
        }
        int data_cnt3 = prefs.getInt("STAGE004", 0);
        if (data_cnt3 == 1) {
            ButtonNum0005.setVisibility(View.VISIBLE);
            ButtonNum0005n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0005.setVisibility(View.INVISIBLE);
            ButtonNum0005n.setVisibility(View.VISIBLE);
        }
        int data_cnt4 = prefs.getInt("STAGE005", 0);
        if (data_cnt4 == 1) {
            ButtonNum0006.setVisibility(View.VISIBLE);
            ButtonNum0006n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0006.setVisibility(View.INVISIBLE);
            ButtonNum0006n.setVisibility(View.VISIBLE);
        }
        int data_cnt5 = prefs.getInt("STAGE006", 0);
        if (data_cnt5 == 1) {
            ButtonNum0007.setVisibility(View.VISIBLE);
            ButtonNum0007n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0007.setVisibility(View.INVISIBLE);
            ButtonNum0007n.setVisibility(View.VISIBLE);
        }
        int data_cnt6 = prefs.getInt("STAGE007", 0);
        if (data_cnt6 == 1) {
            ButtonNum0008.setVisibility(View.VISIBLE);
            ButtonNum0008n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0008.setVisibility(View.INVISIBLE);
            ButtonNum0008n.setVisibility(View.VISIBLE);
        }
        int data_cnt7 = prefs.getInt("STAGE008", 0);
        if (data_cnt7 == 1) {
            ButtonNum0009.setVisibility(View.VISIBLE);
            ButtonNum0009n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0009.setVisibility(View.INVISIBLE);
            ButtonNum0009n.setVisibility(View.VISIBLE);
        }
        int data_cnt8 = prefs.getInt("STAGE009", 0);
        if (data_cnt8 == 1) {
            ButtonNum0010.setVisibility(View.VISIBLE);
            ButtonNum0010n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0010.setVisibility(View.INVISIBLE);
            ButtonNum0010n.setVisibility(View.VISIBLE);
        }

        // Stage 10's flag again decides stage 11's button.
        int data_cnt9 = prefs.getInt("STAGE010", 0);
        if (data_cnt9 == 1) {
            ButtonNum0011.setVisibility(View.VISIBLE);
            ButtonNum0011n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0011.setVisibility(View.INVISIBLE);
            ButtonNum0011n.setVisibility(View.VISIBLE);
        }
        int data_cnt10 = prefs.getInt("STAGE011", 0);
        if (data_cnt10 == 1) {
            ButtonNum0012.setVisibility(View.VISIBLE);
            ButtonNum0012n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0012.setVisibility(View.INVISIBLE);
            ButtonNum0012n.setVisibility(View.VISIBLE);
        }
        int data_cnt11 = prefs.getInt("STAGE012", 0);
        if (data_cnt11 == 1) {
            ButtonNum0013.setVisibility(View.VISIBLE);
            ButtonNum0013n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0013.setVisibility(View.INVISIBLE);
            ButtonNum0013n.setVisibility(View.VISIBLE);
        }
        int data_cnt12 = prefs.getInt("STAGE013", 0);
        if (data_cnt12 == 1) {
            ButtonNum0014.setVisibility(View.VISIBLE);
            ButtonNum0014n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0014.setVisibility(View.INVISIBLE);
            ButtonNum0014n.setVisibility(View.VISIBLE);
        }
        int data_cnt13 = prefs.getInt("STAGE014", 0);
        if (data_cnt13 == 1) {
            ButtonNum0015.setVisibility(View.VISIBLE);
            ButtonNum0015n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0015.setVisibility(View.INVISIBLE);
            ButtonNum0015n.setVisibility(View.VISIBLE);
        }
        int data_cnt14 = prefs.getInt("STAGE015", 0);
        if (data_cnt14 == 1) {
            ButtonNum0016.setVisibility(View.VISIBLE);
            ButtonNum0016n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0016.setVisibility(View.INVISIBLE);
            ButtonNum0016n.setVisibility(View.VISIBLE);
        }
        int data_cnt15 = prefs.getInt("STAGE016", 0);
        if (data_cnt15 == 1) {
            ButtonNum0017.setVisibility(View.VISIBLE);
            ButtonNum0017n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0017.setVisibility(View.INVISIBLE);
            ButtonNum0017n.setVisibility(View.VISIBLE);
        }
        int data_cnt16 = prefs.getInt("STAGE017", 0);
        if (data_cnt16 == 1) {
            ButtonNum0018.setVisibility(View.VISIBLE);
            ButtonNum0018n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0018.setVisibility(View.INVISIBLE);
            ButtonNum0018n.setVisibility(View.VISIBLE);
        }
        int data_cnt17 = prefs.getInt("STAGE018", 0);
        if (data_cnt17 == 1) {
            ButtonNum0019.setVisibility(View.VISIBLE);
            ButtonNum0019n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0019.setVisibility(View.INVISIBLE);
            ButtonNum0019n.setVisibility(View.VISIBLE);
        }

        // Stage 19's flag again decides stage 20's button.
        int data_cnt18 = prefs.getInt("STAGE019", 0);
        if (data_cnt18 == 1) {
            ButtonNum0020.setVisibility(View.VISIBLE);
            ButtonNum0020n.setVisibility(View.INVISIBLE);
        } else {
            ButtonNum0020.setVisibility(View.INVISIBLE);
            ButtonNum0020n.setVisibility(View.VISIBLE);
        }


        //結果コードが示すステージを開始する
        if(resultCode >=1 && resultCode<=100) {
            // A local intent is used here, so the "intent" field keeps whatever the last click
            // handler put in it.
            Intent nextIntent;
            // Mirrors the button mapping. Example: a screen that calls setResult(7) and finishes
            // leads to Mondai0003Activity with stage 7. A plain back press returns RESULT_CANCELED
            // (0), and RESULT_OK is -1, so both fail the range check and only the redraw happens.
            // No unlock flag is checked, so a code of 20 starts stage 20 even while its button is
            // locked.
            switch (resultCode) {
                // Stage 1 is reached only through this case or its button; it has no lock.
                case 1:
                    nextIntent = new Intent(getApplication(), Mondai0001Activity.class);
                    nextIntent.putExtra("stage", 1);
                    startActivityForResult(nextIntent, 2000);

                    break;
                // Cases 2 to 5 go to Mondai0002Activity, matching the buttons.
                case 2:
                    nextIntent = new Intent(getApplication(), Mondai0002Activity.class);
                    nextIntent.putExtra("stage", 2);
                    startActivityForResult(nextIntent, 2000);
                    break;
                case 3:
                    nextIntent = new Intent(getApplication(), Mondai0002Activity.class);
                    nextIntent.putExtra("stage", 3);
                    startActivityForResult(nextIntent,2000);
                    break;
                case 4:
                    nextIntent = new Intent(getApplication(), Mondai0002Activity.class);
                    nextIntent.putExtra("stage", 4);
                    startActivityForResult(nextIntent,2000);
                    break;
                case 5:
                    nextIntent = new Intent(getApplication(), Mondai0002Activity.class);
                    nextIntent.putExtra("stage", 5);
                    startActivityForResult(nextIntent,2000);
                    break;
                // Cases 6 to 10 go to Mondai0003Activity.
                case 6:
                    nextIntent = new Intent(getApplication(), Mondai0003Activity.class);
                    nextIntent.putExtra("stage", 6);
                    startActivityForResult(nextIntent,2000);
                    break;
                case 7:
                    nextIntent = new Intent(getApplication(), Mondai0003Activity.class);
                    nextIntent.putExtra("stage", 7);
                    startActivityForResult(nextIntent,2000);
                    break;
                case 8:
                    nextIntent = new Intent(getApplication(), Mondai0003Activity.class);
                    nextIntent.putExtra("stage", 8);
                    startActivityForResult(nextIntent, 2000);
                    break;
                case 9:
                    nextIntent = new Intent(getApplication(), Mondai0003Activity.class);
                    nextIntent.putExtra("stage", 9);
                    startActivityForResult(nextIntent,2000);

                    break;
                case 10:
                    nextIntent = new Intent(getApplication(), Mondai0003Activity.class);
                    nextIntent.putExtra("stage", 10);
                    startActivityForResult(nextIntent,2000);
                    break;
                // Cases 11 to 16 go to Mondai0004Activity.
                case 11:
                    nextIntent = new Intent(getApplication(), Mondai0004Activity.class);
                    nextIntent.putExtra("stage", 11);
                    startActivityForResult(nextIntent,2000);
                    break;
                case 12:
                    nextIntent = new Intent(getApplication(), Mondai0004Activity.class);
                    nextIntent.putExtra("stage", 12);
                    startActivityForResult(nextIntent,2000);
                    break;
                case 13:
                    nextIntent = new Intent(getApplication(), Mondai0004Activity.class);
                    nextIntent.putExtra("stage", 13);
                    startActivityForResult(nextIntent,2000);
                    break;
                case 14:
                    nextIntent = new Intent(getApplication(), Mondai0004Activity.class);
                    nextIntent.putExtra("stage", 14);
                    startActivityForResult(nextIntent,2000);
                    break;
                case 15:
                    nextIntent = new Intent(getApplication(), Mondai0004Activity.class);
                    nextIntent.putExtra("stage", 15);
                    startActivityForResult(nextIntent,2000);

                    break;
                case 16:
                    nextIntent = new Intent(getApplication(), Mondai0004Activity.class);
                    nextIntent.putExtra("stage", 16);
                    startActivityForResult(nextIntent,2000);
                    break;
                // Cases 17 to 20 go to Mondai0005Activity.
                case 17:
                    nextIntent = new Intent(getApplication(), Mondai0005Activity.class);
                    nextIntent.putExtra("stage", 17);
                    startActivityForResult(nextIntent,2000);
                    break;
                case 18:
                    nextIntent = new Intent(getApplication(), Mondai0005Activity.class);
                    nextIntent.putExtra("stage", 18);
                    startActivityForResult(nextIntent,2000);
                    break;
                case 19:
                    nextIntent = new Intent(getApplication(), Mondai0005Activity.class);
                    nextIntent.putExtra("stage", 19);
                    startActivityForResult(nextIntent,2000);
                    break;
                // The newly started screen returns here again, so a chain of results can move
                // through stages one after another.
                case 20:
                    nextIntent = new Intent(getApplication(), Mondai0005Activity.class);
                    nextIntent.putExtra("stage", 20);
                    startActivityForResult(nextIntent,2000);
                    break;
                // Codes 21 to 100 pass the range check but match no case, so they only cause the
                // redraw above.
                default:
                    break;
            }
        }
    }

    /**
     * Tears down the sound pool when this screen is destroyed. Any click sound still playing stops
     * with it.
     */
    @Override
    protected void onDestroy() {
        // The superclass runs first; soundPool is not touched by the framework, so it is released
        // right after.
        super.onDestroy();
        // 音の解放: each creation builds its own pool, so this one goes with the screen.
        soundPool.release();
    }
    /**
     * Imageを解除
     */
    private void releaseImageView() {
        // Each view is null-checked because this may run on a screen whose lookups did not all
        // succeed. Setting the drawable to null makes each view drop its reference to its image.
        if (image00 != null) {
            image00.setImageDrawable(null);
        }


        // An ImageButton inherits setImageDrawable from ImageView, so the buttons are cleared the
        // same way as the plain images.
        if (return01 != null) {
            return01.setImageDrawable(null);
        }
        if (title01 != null) {
            title01.setImageDrawable(null);
        }
        if (title02 != null) {
            title02.setImageDrawable(null);
        }
        if (title03 != null) {
            title03.setImageDrawable(null);
        }

        // Open stage buttons 1 to 20 are cleared whether they are visible or not.
        if(ButtonNum0001 != null){
            ButtonNum0001.setImageDrawable(null);
        }
        if(ButtonNum0002 != null){
            ButtonNum0002.setImageDrawable(null);
        }

        if(ButtonNum0003 != null){
            ButtonNum0003.setImageDrawable(null);
        }

        if(ButtonNum0004 != null){
            ButtonNum0004.setImageDrawable(null);
        }
        if(ButtonNum0005 != null){
            ButtonNum0005.setImageDrawable(null);
        }
        if(ButtonNum0006 != null){
            ButtonNum0006.setImageDrawable(null);
        }
        if(ButtonNum0007 != null){
            ButtonNum0007.setImageDrawable(null);
        }
        if(ButtonNum0008 != null){
            ButtonNum0008.setImageDrawable(null);
        }
        if(ButtonNum0009 != null){
            ButtonNum0009.setImageDrawable(null);
        }
        if(ButtonNum0010 != null){
            ButtonNum0010.setImageDrawable(null);
        }
        if(ButtonNum0011 != null){
            ButtonNum0011.setImageDrawable(null);
        }
        if(ButtonNum0012 != null){
            ButtonNum0012.setImageDrawable(null);
        }
        if(ButtonNum0013 != null){
            ButtonNum0013.setImageDrawable(null);
        }
        if(ButtonNum0014 != null){
            ButtonNum0014.setImageDrawable(null);
        }
        if(ButtonNum0015 != null){
            ButtonNum0015.setImageDrawable(null);
        }
        if(ButtonNum0016 != null){
            ButtonNum0016.setImageDrawable(null);
        }
        if(ButtonNum0017 != null){
            ButtonNum0017.setImageDrawable(null);
        }
        if(ButtonNum0018 != null){
            ButtonNum0018.setImageDrawable(null);
        }
        if(ButtonNum0019 != null){
            ButtonNum0019.setImageDrawable(null);
        }
        if(ButtonNum0020 != null){
            ButtonNum0020.setImageDrawable(null);
        }

        // Locked twins are cleared too; together these groups cover every image view this screen
        // looks up.
        if(ButtonNum0002n != null){
            ButtonNum0002n.setImageDrawable(null);
        }

        if(ButtonNum0003n != null){
            ButtonNum0003n.setImageDrawable(null);
        }
        if(ButtonNum0004n != null){
            ButtonNum0004n.setImageDrawable(null);
        }
        if(ButtonNum0005n != null){
            ButtonNum0005n.setImageDrawable(null);
        }
        if(ButtonNum0006n != null){
            ButtonNum0006n.setImageDrawable(null);
        }
        if(ButtonNum0007n != null){
            ButtonNum0007n.setImageDrawable(null);
        }
        if(ButtonNum0008n != null){
            ButtonNum0008n.setImageDrawable(null);
        }
        if(ButtonNum0009n != null){
            ButtonNum0009n.setImageDrawable(null);
        }
        if(ButtonNum0010n != null){
            ButtonNum0010n.setImageDrawable(null);
        }
        if(ButtonNum0011n != null){
            ButtonNum0011n.setImageDrawable(null);
        }
        if(ButtonNum0012n != null){
            ButtonNum0012n.setImageDrawable(null);
        }
        if(ButtonNum0013n != null){
            ButtonNum0013n.setImageDrawable(null);
        }
        if(ButtonNum0014n != null){
            ButtonNum0014n.setImageDrawable(null);
        }
        if(ButtonNum0015n != null){
            ButtonNum0015n.setImageDrawable(null);
        }
        if(ButtonNum0016n != null){
            ButtonNum0016n.setImageDrawable(null);
        }
        if(ButtonNum0017n != null){
            ButtonNum0017n.setImageDrawable(null);
        }
        if(ButtonNum0018n != null){
            ButtonNum0018n.setImageDrawable(null);
        }
        if(ButtonNum0019n != null){
            ButtonNum0019n.setImageDrawable(null);
        }
        // Last view cleared. The method returns without hiding or detaching any view, only
        // emptying its image.
        if(ButtonNum0020n != null){
            ButtonNum0020n.setImageDrawable(null);
        }
    }
}

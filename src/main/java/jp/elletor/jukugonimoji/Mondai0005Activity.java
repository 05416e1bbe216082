/*
 * Runs one stage of a tile-placement puzzle with twelve draggable image tiles and seven slots.
 * stagesetting fills three arrays for stages 17 to 20: the slot contents in mondai, the tile
 * values in kaitou and the expected values in answer. It also loads each tile's drawable through a
 * four-digit name built by NumToString. Dragging goes through onTouch, which moves a tile with the
 * finger, asks putNumber which slot lies under the release point, and records the tile's value and
 * image via setmondai. CheckAnswer then starts Clear01Activity or Gameover01Activity, and a clear
 * result reaches onActivityResult, which finishes with stage + 1 as result code.
 */
package jp.elletor.jukugonimoji;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * One onTouch serves all twelve tiles and tells them apart by view id. The drag state fields below
 * are therefore shared by whichever tile is currently being handled.
 */
public class Mondai0005Activity extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Holds the launching intent while the stage is read, then is replaced by the intent for the
     * clear or game-over screen.
     */
    Intent intent;

    /**
     * Contents of slots 1 to 7; index 0 is never read. 0 means empty, otherwise it holds the value
     * of the tile dropped there, which the slot click handlers use to find the tile to reveal.
     */
    int[] mondai;
    /**
     * Value of each tile at indices 1 to 12, matching kaitou001 to kaitou012, with index 0 unused.
     * The value also names the tile's drawable, so 5032 gives moji5032.
     */
    int[] kaitou;
    /**
     * Expected tile value for each slot 1 to 7; CheckAnswer compares it position by position with
     * mondai.
     */
    int[] answer;

    /**
     * Display size in pixels, refreshed on every ACTION_DOWN and read by putNumber to turn its
     * zone fractions into pixel bounds. Both stay 0 until the first touch.
     */
    int full_width = 0;
    int full_height = 0;
    // オブジェクトを登録
    int firstLeft = 0;
    /**
     * Together with firstLeft, the layout rectangle the touched tile had at ACTION_DOWN. ACTION_UP
     * lays the tile back out at exactly this rectangle, whether or not it was placed.
     */
    int firstTop = 0;
    int firstW = 0;
    int firstH = 0;
    /**
     * The twelve draggable tiles. A tile dropped into an empty slot is hidden, and becomes visible
     * again when that slot's button is tapped.
     */
    private CustomImageView kaitou001, kaitou002, kaitou003, kaitou004, kaitou005, kaitou006;
    private CustomImageView kaitou007, kaitou008, kaitou009, kaitou010, kaitou011, kaitou012;
    /**
     * Raw screen coordinate of the previous touch event, written at the end of every onTouch call.
     * Each ACTION_MOVE therefore shifts the tile by the distance moved since the last event, not
     * since the press.
     */
    private int preDx;
    private int preDy;
    /**
     * Scratch holder for the drawable id looked up just before each setImageResource call; its
     * value between calls means nothing.
     */
    int imageId;

    private AdView mAdView;

    /**
     * Selects the case in stagesetting, is passed to the result screens and, plus one, becomes
     * this screen's result code after a clear.
     */
    int stage = 1;

    ImageView image00;
    ImageView yajirushi001;
    ImageView yajirushi002;
    ImageView yajirushi003;
    ImageView yajirushi004;
    ImageView yajirushi005;
    ImageView yajirushi006;
    ImageView yajirushi007;
    ImageView yajirushi008;
    ImageView mondai001;
    ImageButton mondai002;
    ImageButton mondai003;
    ImageButton mondai004;
    ImageButton mondai005;
    ImageButton mondai006;
    ImageButton mondai007;
    ImageButton mondai008;
    TextView setumei001;
    ImageButton return01;

    /**
     * Request code of the last result screen started: 1000 for the clear screen, 2000 for the
     * game-over screen. onActivityResult tests its own parameter of the same name, not this field.
     */
    int requestCode;

    /**
     * Order matters here: views are looked up and listeners attached before the arrays are
     * allocated and stagesetting runs, because stagesetting writes into both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mondai0005);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Starts loading a default ad request into the banner; nothing in the puzzle waits for the
        // ad.
        mAdView.loadAd(adRequest);

        // Stage number passed from the caller.
        intent = getIntent();
        // Yields 0 when the extra is missing. stagesetting has no case for 0 or for any stage
        // outside 17 to 20, so then the arrays stay zero and no tile or picture images are set.
        stage = intent.getIntExtra("stage", 0);

        image00 = findViewById(R.id.image00);

        // The arrow views and image00 are only looked up so releaseImageView can clear their
        // drawables; nothing else here reads them.
        yajirushi001 = findViewById(R.id.yajirushi001);
        yajirushi002 = findViewById(R.id.yajirushi002);
        yajirushi003 = findViewById(R.id.yajirushi003);
        yajirushi004 = findViewById(R.id.yajirushi004);
        yajirushi005 = findViewById(R.id.yajirushi005);
        yajirushi006 = findViewById(R.id.yajirushi006);
        yajirushi007 = findViewById(R.id.yajirushi007);
        yajirushi008 = findViewById(R.id.yajirushi008);

        // mondai001 shows the stage's picture set by stagesetting. mondai002 to mondai008 are the
        // tappable buttons for slots 1 to 7, numbered one ahead of the slot index.
        mondai001 = findViewById(R.id.mondai001);
        mondai002 = findViewById(R.id.mondai002);
        mondai003 = findViewById(R.id.mondai003);
        mondai004 = findViewById(R.id.mondai004);
        mondai005 = findViewById(R.id.mondai005);
        mondai006 = findViewById(R.id.mondai006);
        mondai007 = findViewById(R.id.mondai007);
        mondai008 = findViewById(R.id.mondai008);

        setumei001 = findViewById(R.id.setumei001);
        return01 = findViewById(R.id.return01);
        // 移動
        kaitou001 = findViewById(R.id.kaitou001);
        // Routes each tile's touches to onTouch below; a tile without this registration could not
        // be dragged.
        kaitou001.setOnTouchListener(this);
        kaitou002 = findViewById(R.id.kaitou002);
        kaitou002.setOnTouchListener(this);
        kaitou003 = findViewById(R.id.kaitou003);
        kaitou003.setOnTouchListener(this);
        kaitou004 = findViewById(R.id.kaitou004);
        kaitou004.setOnTouchListener(this);
        kaitou005 = findViewById(R.id.kaitou005);
        kaitou005.setOnTouchListener(this);
        kaitou006 = findViewById(R.id.kaitou006);
        kaitou006.setOnTouchListener(this);
        kaitou007 = findViewById(R.id.kaitou007);
        kaitou007.setOnTouchListener(this);
        kaitou008 = findViewById(R.id.kaitou008);
        kaitou008.setOnTouchListener(this);
        kaitou009 = findViewById(R.id.kaitou009);
        kaitou009.setOnTouchListener(this);
        kaitou010 = findViewById(R.id.kaitou010);
        kaitou010.setOnTouchListener(this);
        kaitou011 = findViewById(R.id.kaitou011);
        kaitou011.setOnTouchListener(this);
        kaitou012 = findViewById(R.id.kaitou012);
        kaitou012.setOnTouchListener(this);

        // Each array is one larger than the count used (7 slots, 12 tiles) so indexing can start
        // at 1. Java fills new arrays with zeros, which is how slots 5 to 7 start empty, since
        // stagesetting only clears slots 1 to 4.
        mondai = new int[8];
        kaitou = new int[13];
        answer = new int[8];

        // Must come after the arrays are created and the views found, because it writes into the
        // arrays and sets images on the views.
        stagesetting(stage);

        // Back ボタンクリック処理
        return01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close this screen.
                releaseImageView();
                // Drawables are cleared before finishing. No result is set on this path, so the
                // caller receives the default cancelled result rather than a stage number.
                finish();
            }
        });

        // 問題の四角のボタンクリック処理
        mondai002.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 移動用のクイズが表れる。
                if (mondai[1] == kaitou[1]) {
                    mondai[1] = 0;
                    mondai002.setImageResource(R.drawable.box001);
                    kaitou001.setVisibility(View.VISIBLE);
                } else if (mondai[1] == kaitou[2]) {
                    mondai[1] = 0;
                    mondai002.setImageResource(R.drawable.box001);
                    kaitou002.setVisibility(View.VISIBLE);
                } else if (mondai[1] == kaitou[3]) {
                    mondai[1] = 0;
                    mondai002.setImageResource(R.drawable.box001);
                    kaitou003.setVisibility(View.VISIBLE);
                } else if (mondai[1] == kaitou[4]) {
                    mondai[1] = 0;
                    mondai002.setImageResource(R.drawable.box001);
                    kaitou004.setVisibility(View.VISIBLE);
                } else if (mondai[1] == kaitou[5]) {
                    mondai[1] = 0;
                    mondai002.setImageResource(R.drawable.box001);
                    kaitou005.setVisibility(View.VISIBLE);
                } else if (mondai[1] == kaitou[6]) {
                    mondai[1] = 0;
                    mondai002.setImageResource(R.drawable.box001);
                    kaitou006.setVisibility(View.VISIBLE);
                } else if (mondai[1] == kaitou[7]) {
                    mondai[1] = 0;
                    mondai002.setImageResource(R.drawable.box001);
                    kaitou007.setVisibility(View.VISIBLE);
                } else if (mondai[1] == kaitou[8]) {
                    mondai[1] = 0;
                    mondai002.setImageResource(R.drawable.box001);
                    kaitou008.setVisibility(View.VISIBLE);
                } else if (mondai[1] == kaitou[9]) {
                    mondai[1] = 0;
                    mondai002.setImageResource(R.drawable.box001);
                    kaitou009.setVisibility(View.VISIBLE);
                } else if (mondai[1] == kaitou[10]) {
                    mondai[1] = 0;
                    mondai002.setImageResource(R.drawable.box001);
                    kaitou010.setVisibility(View.VISIBLE);
                } else if (mondai[1] == kaitou[11]) {
                    mondai[1] = 0;
                    mondai002.setImageResource(R.drawable.box001);
                    kaitou011.setVisibility(View.VISIBLE);
                } else if (mondai[1] == kaitou[12]) {
                    mondai[1] = 0;
                    mondai002.setImageResource(R.drawable.box001);
                    kaitou012.setVisibility(View.VISIBLE);
                }
                // 問題の移動用のアイコンのもとに戻す。
            }
        });

        // 問題の四角のボタンクリック処理
        mondai003.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 移動用のクイズが表れる。
                if (mondai[2] == kaitou[1]) {
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou001.setVisibility(View.VISIBLE);
                } else if (mondai[2] == kaitou[2]) {
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou002.setVisibility(View.VISIBLE);
                } else if (mondai[2] == kaitou[3]) {
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou003.setVisibility(View.VISIBLE);
                } else if (mondai[2] == kaitou[4]) {
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou004.setVisibility(View.VISIBLE);
                } else if (mondai[2] == kaitou[5]) {
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou005.setVisibility(View.VISIBLE);
                } else if (mondai[2] == kaitou[6]) {
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou006.setVisibility(View.VISIBLE);
                } else if (mondai[2] == kaitou[7]) {
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou007.setVisibility(View.VISIBLE);
                } else if (mondai[2] == kaitou[8]) {
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou008.setVisibility(View.VISIBLE);
                } else if (mondai[2] == kaitou[9]) {
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou009.setVisibility(View.VISIBLE);
                } else if (mondai[2] == kaitou[10]) {
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou010.setVisibility(View.VISIBLE);
                } else if (mondai[2] == kaitou[11]) {
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou011.setVisibility(View.VISIBLE);
                } else if (mondai[2] == kaitou[12]) {
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou012.setVisibility(View.VISIBLE);
                }
                // 問題の移動用のアイコンのもとに戻す。
            }
        });

        // 問題の四角のボタンクリック処理
        mondai004.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 移動用のクイズが表れる。
                if (mondai[3] == kaitou[1]) {
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou001.setVisibility(View.VISIBLE);
                } else if (mondai[3] == kaitou[2]) {
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou002.setVisibility(View.VISIBLE);
                } else if (mondai[3] == kaitou[3]) {
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou003.setVisibility(View.VISIBLE);
                } else if (mondai[3] == kaitou[4]) {
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou004.setVisibility(View.VISIBLE);
                } else if (mondai[3] == kaitou[5]) {
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou005.setVisibility(View.VISIBLE);
                } else if (mondai[3] == kaitou[6]) {
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou006.setVisibility(View.VISIBLE);
                } else if (mondai[3] == kaitou[7]) {
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou007.setVisibility(View.VISIBLE);
                } else if (mondai[3] == kaitou[8]) {
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou008.setVisibility(View.VISIBLE);
                } else if (mondai[3] == kaitou[9]) {
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou009.setVisibility(View.VISIBLE);
                } else if (mondai[3] == kaitou[10]) {
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou010.setVisibility(View.VISIBLE);
                } else if (mondai[3] == kaitou[11]) {
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou011.setVisibility(View.VISIBLE);
                } else if (mondai[3] == kaitou[12]) {
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou012.setVisibility(View.VISIBLE);
                }
                // 問題の移動用のアイコンのもとに戻す。
            }
        });

        // 問題の四角のボタンクリック処理
        mondai005.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 移動用のクイズが表れる。
                if (mondai[4] == kaitou[1]) {
                    mondai[4] = 0;
                    mondai005.setImageResource(R.drawable.box001);
                    kaitou001.setVisibility(View.VISIBLE);
                } else if (mondai[4] == kaitou[2]) {
                    mondai[4] = 0;
                    mondai005.setImageResource(R.drawable.box001);
                    kaitou002.setVisibility(View.VISIBLE);
                } else if (mondai[4] == kaitou[3]) {
                    mondai[4] = 0;
                    mondai005.setImageResource(R.drawable.box001);
                    kaitou003.setVisibility(View.VISIBLE);
                } else if (mondai[4] == kaitou[4]) {
                    mondai[4] = 0;
                    mondai005.setImageResource(R.drawable.box001);
                    kaitou004.setVisibility(View.VISIBLE);
                } else if (mondai[4] == kaitou[5]) {
                    mondai[4] = 0;
                    mondai005.setImageResource(R.drawable.box001);
                    kaitou005.setVisibility(View.VISIBLE);
                } else if (mondai[4] == kaitou[6]) {
                    mondai[4] = 0;
                    mondai005.setImageResource(R.drawable.box001);
                    kaitou006.setVisibility(View.VISIBLE);
                } else if (mondai[4] == kaitou[7]) {
                    mondai[4] = 0;
                    mondai005.setImageResource(R.drawable.box001);
                    kaitou007.setVisibility(View.VISIBLE);
                } else if (mondai[4] == kaitou[8]) {
                    mondai[4] = 0;
                    mondai005.setImageResource(R.drawable.box001);
                    kaitou008.setVisibility(View.VISIBLE);
                } else if (mondai[4] == kaitou[9]) {
                    mondai[4] = 0;
                    mondai005.setImageResource(R.drawable.box001);
                    kaitou009.setVisibility(View.VISIBLE);
                } else if (mondai[4] == kaitou[10]) {
                    mondai[4] = 0;
                    mondai005.setImageResource(R.drawable.box001);
                    kaitou010.setVisibility(View.VISIBLE);
                } else if (mondai[4] == kaitou[11]) {
                    mondai[4] = 0;
                    mondai005.setImageResource(R.drawable.box001);
                    kaitou011.setVisibility(View.VISIBLE);
                } else if (mondai[4] == kaitou[12]) {
                    mondai[4] = 0;
                    mondai005.setImageResource(R.drawable.box001);
                    kaitou012.setVisibility(View.VISIBLE);
                }
                // 問題の移動用のアイコンのもとに戻す。
            }
        });

        // 問題の四角のボタンクリック処理
        mondai006.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 移動用のクイズが表れる。
                if (mondai[5] == kaitou[1]) {
                    mondai[5] = 0;
                    mondai006.setImageResource(R.drawable.box001);
                    kaitou001.setVisibility(View.VISIBLE);
                } else if (mondai[5] == kaitou[2]) {
                    mondai[5] = 0;
                    mondai006.setImageResource(R.drawable.box001);
                    kaitou002.setVisibility(View.VISIBLE);
                } else if (mondai[5] == kaitou[3]) {
                    mondai[5] = 0;
                    mondai006.setImageResource(R.drawable.box001);
                    kaitou003.setVisibility(View.VISIBLE);
                } else if (mondai[5] == kaitou[4]) {
                    mondai[5] = 0;
                    mondai006.setImageResource(R.drawable.box001);
                    kaitou004.setVisibility(View.VISIBLE);
                } else if (mondai[5] == kaitou[5]) {
                    mondai[5] = 0;
                    mondai006.setImageResource(R.drawable.box001);
                    kaitou005.setVisibility(View.VISIBLE);
                } else if (mondai[5] == kaitou[6]) {
                    mondai[5] = 0;
                    mondai006.setImageResource(R.drawable.box001);
                    kaitou006.setVisibility(View.VISIBLE);
                } else if (mondai[5] == kaitou[7]) {
                    mondai[5] = 0;
                    mondai006.setImageResource(R.drawable.box001);
                    kaitou007.setVisibility(View.VISIBLE);
                } else if (mondai[5] == kaitou[8]) {
                    mondai[5] = 0;
                    mondai006.setImageResource(R.drawable.box001);
                    kaitou008.setVisibility(View.VISIBLE);
                } else if (mondai[5] == kaitou[9]) {
                    mondai[5] = 0;
                    mondai006.setImageResource(R.drawable.box001);
                    kaitou009.setVisibility(View.VISIBLE);
                } else if (mondai[5] == kaitou[10]) {
                    mondai[5] = 0;
                    mondai006.setImageResource(R.drawable.box001);
                    kaitou010.setVisibility(View.VISIBLE);
                } else if (mondai[5] == kaitou[11]) {
                    mondai[5] = 0;
                    mondai006.setImageResource(R.drawable.box001);
                    kaitou011.setVisibility(View.VISIBLE);
                } else if (mondai[5] == kaitou[12]) {
                    mondai[5] = 0;
                    mondai006.setImageResource(R.drawable.box001);
                    kaitou012.setVisibility(View.VISIBLE);
                }
                // 問題の移動用のアイコンのもとに戻す。
            }
        });

        // 問題の四角のボタンクリック処理
        mondai007.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 移動用のクイズが表れる。
                if (mondai[6] == kaitou[1]) {
                    mondai[6] = 0;
                    mondai007.setImageResource(R.drawable.box001);
                    kaitou001.setVisibility(View.VISIBLE);
                } else if (mondai[6] == kaitou[2]) {
                    mondai[6] = 0;
                    mondai007.setImageResource(R.drawable.box001);
                    kaitou002.setVisibility(View.VISIBLE);
                } else if (mondai[6] == kaitou[3]) {
                    mondai[6] = 0;
                    mondai007.setImageResource(R.drawable.box001);
                    kaitou003.setVisibility(View.VISIBLE);
                } else if (mondai[6] == kaitou[4]) {
                    mondai[6] = 0;
                    mondai007.setImageResource(R.drawable.box001);
                    kaitou004.setVisibility(View.VISIBLE);
                } else if (mondai[6] == kaitou[5]) {
                    mondai[6] = 0;
                    mondai007.setImageResource(R.drawable.box001);
                    kaitou005.setVisibility(View.VISIBLE);
                } else if (mondai[6] == kaitou[6]) {
                    mondai[6] = 0;
                    mondai007.setImageResource(R.drawable.box001);
                    kaitou006.setVisibility(View.VISIBLE);
                } else if (mondai[6] == kaitou[7]) {
                    mondai[6] = 0;
                    mondai007.setImageResource(R.drawable.box001);
                    kaitou007.setVisibility(View.VISIBLE);
                } else if (mondai[6] == kaitou[8]) {
                    mondai[6] = 0;
                    mondai007.setImageResource(R.drawable.box001);
                    kaitou008.setVisibility(View.VISIBLE);
                } else if (mondai[6] == kaitou[9]) {
                    mondai[6] = 0;
                    mondai007.setImageResource(R.drawable.box001);
                    kaitou009.setVisibility(View.VISIBLE);
                } else if (mondai[6] == kaitou[10]) {
                    mondai[6] = 0;
                    mondai007.setImageResource(R.drawable.box001);
                    kaitou010.setVisibility(View.VISIBLE);
                } else if (mondai[6] == kaitou[11]) {
                    mondai[6] = 0;
                    mondai007.setImageResource(R.drawable.box001);
                    kaitou011.setVisibility(View.VISIBLE);
                } else if (mondai[6] == kaitou[12]) {
                    mondai[6] = 0;
                    mondai007.setImageResource(R.drawable.box001);
                    kaitou012.setVisibility(View.VISIBLE);
                }
                // 問題の移動用のアイコンのもとに戻す。
            }
        });

        // 問題の四角のボタンクリック処理
        mondai008.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 移動用のクイズが表れる。
                if (mondai[7] == kaitou[1]) {
                    mondai[7] = 0;
                    mondai008.setImageResource(R.drawable.box001);
                    kaitou001.setVisibility(View.VISIBLE);
                } else if (mondai[7] == kaitou[2]) {
                    mondai[7] = 0;
                    mondai008.setImageResource(R.drawable.box001);
                    kaitou002.setVisibility(View.VISIBLE);
                } else if (mondai[7] == kaitou[3]) {
                    mondai[7] = 0;
                    mondai008.setImageResource(R.drawable.box001);
                    kaitou003.setVisibility(View.VISIBLE);
                } else if (mondai[7] == kaitou[4]) {
                    mondai[7] = 0;
                    mondai008.setImageResource(R.drawable.box001);
                    kaitou004.setVisibility(View.VISIBLE);
                } else if (mondai[7] == kaitou[5]) {
                    mondai[7] = 0;
                    mondai008.setImageResource(R.drawable.box001);
                    kaitou005.setVisibility(View.VISIBLE);
                } else if (mondai[7] == kaitou[6]) {
                    mondai[7] = 0;
                    mondai008.setImageResource(R.drawable.box001);
                    kaitou006.setVisibility(View.VISIBLE);
                } else if (mondai[7] == kaitou[7]) {
                    mondai[7] = 0;
                    mondai008.setImageResource(R.drawable.box001);
                    kaitou007.setVisibility(View.VISIBLE);
                } else if (mondai[7] == kaitou[8]) {
                    mondai[7] = 0;
                    mondai008.setImageResource(R.drawable.box001);
                    kaitou008.setVisibility(View.VISIBLE);
                } else if (mondai[7] == kaitou[9]) {
                    mondai[7] = 0;
                    mondai008.setImageResource(R.drawable.box001);
                    kaitou009.setVisibility(View.VISIBLE);
                } else if (mondai[7] == kaitou[10]) {
                    mondai[7] = 0;
                    mondai008.setImageResource(R.drawable.box001);
                    kaitou010.setVisibility(View.VISIBLE);
                } else if (mondai[7] == kaitou[11]) {
                    mondai[7] = 0;
                    mondai008.setImageResource(R.drawable.box001);
                    kaitou011.setVisibility(View.VISIBLE);
                } else if (mondai[7] == kaitou[12]) {
                    mondai[7] = 0;
                    mondai008.setImageResource(R.drawable.box001);
                    kaitou012.setVisibility(View.VISIBLE);
                }
                // 問題の移動用のアイコンのもとに戻す。
            }
        });

    } // onCreate

    @Override
    public boolean onTouch(View v, MotionEvent e) {

        // Raw coordinates are relative to the screen, so they stay steady while the tile moves.
        // Coordinates relative to the view would shift with every layout call made below.
        int x = (int) e.getRawX();
        int y = (int) e.getRawY();

        // Compares the unmasked action, so only the single-pointer DOWN, MOVE and UP codes reach
        // the cases below. Any other action only updates the stored previous coordinate.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // オブジェクトを登録
                if (v.getId() == kaitou001.getId()) {
                    firstLeft = kaitou001.getLeft();
                    firstTop = kaitou001.getTop();
                    firstW = kaitou001.getWidth();
                    firstH = kaitou001.getHeight();
                } else if (v.getId() == kaitou002.getId()) {
                    firstLeft = kaitou002.getLeft();
                    firstTop = kaitou002.getTop();
                    firstW = kaitou002.getWidth();
                    firstH = kaitou002.getHeight();
                } else if (v.getId() == kaitou003.getId()) {
                    firstLeft = kaitou003.getLeft();
                    firstTop = kaitou003.getTop();
                    firstW = kaitou003.getWidth();
                    firstH = kaitou003.getHeight();
                } else if (v.getId() == kaitou004.getId()) {
                    firstLeft = kaitou004.getLeft();
                    firstTop = kaitou004.getTop();
                    firstW = kaitou004.getWidth();
                    firstH = kaitou004.getHeight();
                }
                else if (v.getId() == kaitou005.getId()) {
                    firstLeft = kaitou005.getLeft();
                    firstTop = kaitou005.getTop();
                    firstW = kaitou005.getWidth();
                    firstH = kaitou005.getHeight();
                }
                else if (v.getId() == kaitou006.getId()) {
                    firstLeft = kaitou006.getLeft();
                    firstTop = kaitou006.getTop();
                    firstW = kaitou006.getWidth();
                    firstH = kaitou006.getHeight();
                }
                else if (v.getId() == kaitou007.getId()) {
                    firstLeft = kaitou007.getLeft();
                    firstTop = kaitou007.getTop();
                    firstW = kaitou007.getWidth();
                    firstH = kaitou007.getHeight();
                }
                else if (v.getId() == kaitou008.getId()) {
                    firstLeft = kaitou008.getLeft();
                    firstTop = kaitou008.getTop();
                    firstW = kaitou008.getWidth();
                    firstH = kaitou008.getHeight();
                }
                else if (v.getId() == kaitou009.getId()) {
                    firstLeft = kaitou009.getLeft();
                    firstTop = kaitou009.getTop();
                    firstW = kaitou009.getWidth();
                    firstH = kaitou009.getHeight();
                }
                else if (v.getId() == kaitou010.getId()) {
                    firstLeft = kaitou010.getLeft();
                    firstTop = kaitou010.getTop();
                    firstW = kaitou010.getWidth();
                    firstH = kaitou010.getHeight();
                }
                else if (v.getId() == kaitou011.getId()) {
                    firstLeft = kaitou011.getLeft();
                    firstTop = kaitou011.getTop();
                    firstW = kaitou011.getWidth();
                    firstH = kaitou011.getHeight();
                }
                else if (v.getId() == kaitou012.getId()) {
                    firstLeft = kaitou012.getLeft();
                    firstTop = kaitou012.getTop();
                    firstW = kaitou012.getWidth();
                    firstH = kaitou012.getHeight();
                }

                // Display size is read at the start of each drag, so putNumber at release works
                // with the size current at the press.
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                Display disp = wm.getDefaultDisplay();

                Point size = new Point();
                disp.getSize(size);
                full_width = size.x;
                full_height = size.y;


                break;

            case MotionEvent.ACTION_MOVE:

                // Called on each move event; onCreate sets no click listener on the tiles.
                v.performClick();

                // オブジェクトを移動
                if (v.getId() == kaitou001.getId()) {

                    // Shifts the tile by the pointer's travel since the previous event and keeps
                    // its size. With left 100, width 80, preDx 500 and x 530, the new bounds run
                    // from 130 to 210. Calling layout directly moves the view without changing its
                    // layout params, so a later layout pass of the parent can reset it.
                    int ll = kaitou001.getLeft() + (x - preDx);
                    int tt = kaitou001.getTop() + (y - preDy);
                    int rr = kaitou001.getWidth() + ll;
                    int bb = kaitou001.getHeight() + tt;

                    kaitou001.layout(ll, tt, rr, bb);

                } else if (v.getId() == kaitou002.getId()) {

                    int ll = kaitou002.getLeft() + (x - preDx);
                    int tt = kaitou002.getTop() + (y - preDy);
                    int rr = kaitou002.getWidth() + ll;
                    int bb = kaitou002.getHeight() + tt;

                    kaitou002.layout(ll, tt, rr, bb);

                } else if (v.getId() == kaitou003.getId()) {

                    int ll = kaitou003.getLeft() + (x - preDx);
                    int tt = kaitou003.getTop() + (y - preDy);
                    int rr = kaitou003.getWidth() + ll;
                    int bb = kaitou003.getHeight() + tt;

                    kaitou003.layout(ll, tt, rr, bb);

                } else if (v.getId() == kaitou004.getId()) {

                    int ll = kaitou004.getLeft() + (x - preDx);
                    int tt = kaitou004.getTop() + (y - preDy);
                    int rr = kaitou004.getWidth() + ll;
                    int bb = kaitou004.getHeight() + tt;

                    kaitou004.layout(ll, tt, rr, bb);

                } else if (v.getId() == kaitou005.getId()) {

                    int ll = kaitou005.getLeft() + (x - preDx);
                    int tt = kaitou005.getTop() + (y - preDy);
                    int rr = kaitou005.getWidth() + ll;
                    int bb = kaitou005.getHeight() + tt;

                    kaitou005.layout(ll, tt, rr, bb);

                } else if (v.getId() == kaitou006.getId()) {

                    int ll = kaitou006.getLeft() + (x - preDx);
                    int tt = kaitou006.getTop() + (y - preDy);
                    int rr = kaitou006.getWidth() + ll;
                    int bb = kaitou006.getHeight() + tt;

                    kaitou006.layout(ll, tt, rr, bb);

                } else if (v.getId() == kaitou007.getId()) {

                    int ll = kaitou007.getLeft() + (x - preDx);
                    int tt = kaitou007.getTop() + (y - preDy);
                    int rr = kaitou007.getWidth() + ll;
                    int bb = kaitou007.getHeight() + tt;

                    kaitou007.layout(ll, tt, rr, bb);

                } else if (v.getId() == kaitou008.getId()) {

                    int ll = kaitou008.getLeft() + (x - preDx);
                    int tt = kaitou008.getTop() + (y - preDy);
                    int rr = kaitou008.getWidth() + ll;
                    int bb = kaitou008.getHeight() + tt;

                    kaitou008.layout(ll, tt, rr, bb);

                } else if (v.getId() == kaitou009.getId()) {

                    int ll = kaitou009.getLeft() + (x - preDx);
                    int tt = kaitou009.getTop() + (y - preDy);
                    int rr = kaitou009.getWidth() + ll;
                    int bb = kaitou009.getHeight() + tt;

                    kaitou009.layout(ll, tt, rr, bb);

                } else if (v.getId() == kaitou010.getId()) {

                    int ll = kaitou010.getLeft() + (x - preDx);
                    int tt = kaitou010.getTop() + (y - preDy);
                    int rr = kaitou010.getWidth() + ll;
                    int bb = kaitou010.getHeight() + tt;

                    kaitou010.layout(ll, tt, rr, bb);

                } else if (v.getId() == kaitou011.getId()) {

                    int ll = kaitou011.getLeft() + (x - preDx);
                    int tt = kaitou011.getTop() + (y - preDy);
                    int rr = kaitou011.getWidth() + ll;
                    int bb = kaitou011.getHeight() + tt;

                    kaitou011.layout(ll, tt, rr, bb);

                } else if (v.getId() == kaitou012.getId()) {

                    int ll = kaitou012.getLeft() + (x - preDx);
                    int tt = kaitou012.getTop() + (y - preDy);
                    int rr = kaitou012.getWidth() + ll;
                    int bb = kaitou012.getHeight() + tt;

                    kaitou012.layout(ll, tt, rr, bb);

                }
                break;
            case MotionEvent.ACTION_UP:

                // Drop the tile into the slot under the finger, then put it back at its start position.
                int hole = putNumber(x, y);

                // A drop fills a slot only when putNumber found one and it is still empty. A drop
                // on a filled slot or outside every zone leaves the data unchanged. In every case
                // the tile is laid back at its start rectangle; if it was placed it is also
                // hidden, so it appears to have moved into the slot.
                if (v.getId() == kaitou001.getId()) {

                    if (hole != 0) {
                        // This check keeps a drop from overwriting a slot that already holds a
                        // tile. Otherwise the earlier tile would stay hidden, and tapping the slot
                        // would only reveal the newer one.
                        if (mondai[hole] == 0) {
                            mondai[hole] = kaitou[1];
                            kaitou001.setVisibility(View.INVISIBLE);
                            // Builds the drawable name from the tile value, so 5032 gives
                            // moji5032, and looks it up by name. getIdentifier returns 0 when no
                            // drawable has that name.
                            imageId = getResources().getIdentifier("moji" + NumToString(kaitou[1]), "drawable", getPackageName());
                            setmondai(hole, imageId);

                        }
                    }
                    kaitou001.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH);

                } else if (v.getId() == kaitou002.getId()) {

                    if (hole != 0) {
                        if (mondai[hole] == 0) {
                            mondai[hole] = kaitou[2];
                            kaitou002.setVisibility(View.INVISIBLE);
                            imageId = getResources().getIdentifier("moji" + NumToString(kaitou[2]), "drawable", getPackageName());
                            setmondai(hole, imageId);

                        }
                    }
                    kaitou002.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH);

                } else if (v.getId() == kaitou003.getId()) {

                    if (hole != 0) {
                        if (mondai[hole] == 0) {
                            mondai[hole] = kaitou[3];
                            kaitou003.setVisibility(View.INVISIBLE);
                            imageId = getResources().getIdentifier("moji" + NumToString(kaitou[3]), "drawable", getPackageName());
                            setmondai(hole, imageId);

                        }
                    }
                    kaitou003.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH);

                } else if (v.getId() == kaitou004.getId()) {

                    if (hole != 0) {
                        if (mondai[hole] == 0) {
                            mondai[hole] = kaitou[4];
                            kaitou004.setVisibility(View.INVISIBLE);
                            imageId = getResources().getIdentifier("moji" + NumToString(kaitou[4]), "drawable", getPackageName());
                            setmondai(hole, imageId);

                        }
                    }
                    kaitou004.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH);

                } else if (v.getId() == kaitou005.getId()) {

                    if (hole != 0) {
                        if (mondai[hole] == 0) {
                            mondai[hole] = kaitou[5];
                            kaitou005.setVisibility(View.INVISIBLE);
                            imageId = getResources().getIdentifier("moji" + NumToString(kaitou[5]), "drawable", getPackageName());
                            setmondai(hole, imageId);

                        }
                    }
                    kaitou005.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH);

                } else if (v.getId() == kaitou006.getId()) {

                    if (hole != 0) {
                        if (mondai[hole] == 0) {
                            mondai[hole] = kaitou[6];
                            kaitou006.setVisibility(View.INVISIBLE);
                            imageId = getResources().getIdentifier("moji" + NumToString(kaitou[6]), "drawable", getPackageName());
                            setmondai(hole, imageId);

                        }
                    }
                    kaitou006.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH);

                } else if (v.getId() == kaitou007.getId()) {

                    if (hole != 0) {
                        if (mondai[hole] == 0) {
                            mondai[hole] = kaitou[7];
                            kaitou007.setVisibility(View.INVISIBLE);
                            imageId = getResources().getIdentifier("moji" + NumToString(kaitou[7]), "drawable", getPackageName());
                            setmondai(hole, imageId);

                        }
                    }
                    kaitou007.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH);

                } else if (v.getId() == kaitou008.getId()) {

                    if (hole != 0) {
                        if (mondai[hole] == 0) {
                            mondai[hole] = kaitou[8];
                            kaitou008.setVisibility(View.INVISIBLE);
                            imageId = getResources().getIdentifier("moji" + NumToString(kaitou[8]), "drawable", getPackageName());
                            setmondai(hole, imageId);

                        }
                    }
                    kaitou008.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH);

                } else if (v.getId() == kaitou009.getId()) {

                    if (hole != 0) {
                        if (mondai[hole] == 0) {
                            mondai[hole] = kaitou[9];
                            kaitou009.setVisibility(View.INVISIBLE);
                            imageId = getResources().getIdentifier("moji" + NumToString(kaitou[9]), "drawable", getPackageName());
                            setmondai(hole, imageId);

                        }
                    }
                    kaitou009.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH);

                } else if (v.getId() == kaitou010.getId()) {

                    if (hole != 0) {
                        if (mondai[hole] == 0) {
                            mondai[hole] = kaitou[10];
                            kaitou010.setVisibility(View.INVISIBLE);
                            imageId = getResources().getIdentifier("moji" + NumToString(kaitou[10]), "drawable", getPackageName());
                            setmondai(hole, imageId);

                        }
                    }
                    kaitou010.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH);

                } else if (v.getId() == kaitou011.getId()) {

                    if (hole != 0) {
                        if (mondai[hole] == 0) {
                            mondai[hole] = kaitou[11];
                            kaitou011.setVisibility(View.INVISIBLE);
                            imageId = getResources().getIdentifier("moji" + NumToString(kaitou[11]), "drawable", getPackageName());
                            setmondai(hole, imageId);

                        }
                    }
                    kaitou011.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH);

                } else if (v.getId() == kaitou012.getId()) {

                    if (hole != 0) {
                        if (mondai[hole] == 0) {
                            mondai[hole] = kaitou[12];
                            kaitou012.setVisibility(View.INVISIBLE);
                            imageId = getResources().getIdentifier("moji" + NumToString(kaitou[12]), "drawable", getPackageName());
                            setmondai(hole, imageId);

                        }
                    }
                    kaitou012.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH);

                }
                // Runs after every release, even one that placed nothing, so a result screen
                // starts as soon as the last empty slot is filled.
                CheckAnswer();

                break;
            default:
                break;
        }

        // Saved for every action, including DOWN, so the first MOVE measures from the press point.
        preDx = x;
        preDy = y;

        // Returning true consumes the event, which the view needs in order to keep receiving the
        // MOVE and UP events of the same gesture.
        return true;

    }

    /**
     * Only the clear screen's return, request 1000, is handled. After the game-over screen
     * returns, this screen stays open with its current placement.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1000) {
            // Release the resources of the UI object.
            releaseImageView();

            // Return to the caller with the next stage number.
            final Intent intent = new Intent();
            // The next stage number travels as the result code, while the intent itself carries no
            // extras. After stage 17, the caller receives 18.
            setResult(stage + 1, intent);
            finish();                // end

        }

    }

    // Memory release process for all views
    private void releaseImageView() {

        // Each view is null-checked, so a view missing from the layout does not throw here. Only
        // the drawables are cleared; the views stay in place.
        if (image00 != null) {
            image00.setImageDrawable(null);
        }

        if (yajirushi001 != null) {
            yajirushi001.setImageDrawable(null);
        }
        if (yajirushi002 != null) {
            yajirushi002.setImageDrawable(null);
        }
        if (yajirushi003 != null) {
            yajirushi003.setImageDrawable(null);
        }
        if (yajirushi004 != null) {
            yajirushi004.setImageDrawable(null);
        }
        if (yajirushi005 != null) {
            yajirushi005.setImageDrawable(null);
        }
        if (yajirushi006 != null) {
            yajirushi006.setImageDrawable(null);
        }
        if (yajirushi007 != null) {
            yajirushi007.setImageDrawable(null);
        }
        if (yajirushi008 != null) {
            yajirushi008.setImageDrawable(null);
        }
        if (mondai001 != null) {
            mondai001.setImageDrawable(null);
        }
        if (mondai002 != null) {
            mondai002.setImageDrawable(null);
        }
        if (mondai003 != null) {
            mondai003.setImageDrawable(null);
        }
        if (mondai004 != null) {
            mondai004.setImageDrawable(null);
        }
        if (mondai005 != null) {
            mondai005.setImageDrawable(null);
        }
        if (mondai006 != null) {
            mondai006.setImageDrawable(null);
        }
        if (mondai007 != null) {
            mondai007.setImageDrawable(null);
        }
        if (mondai008 != null) {
            mondai008.setImageDrawable(null);
        }
        if (kaitou001 != null) {
            kaitou001.setImageDrawable(null);
        }
        if (kaitou002 != null) {
            kaitou002.setImageDrawable(null);
        }
        if (kaitou003 != null) {
            kaitou003.setImageDrawable(null);
        }
        if (kaitou004 != null) {
            kaitou004.setImageDrawable(null);
        }
        if (kaitou005 != null) {
            kaitou005.setImageDrawable(null);
        }
        if (kaitou006 != null) {
            kaitou006.setImageDrawable(null);
        }
        if (kaitou007 != null) {
            kaitou007.setImageDrawable(null);
        }
        if (kaitou008 != null) {
            kaitou008.setImageDrawable(null);
        }
        if (kaitou009 != null) {
            kaitou009.setImageDrawable(null);
        }
        if (kaitou010 != null) {
            kaitou010.setImageDrawable(null);
        }
        if (kaitou011 != null) {
            kaitou011.setImageDrawable(null);
        }
        if (kaitou012 != null) {
            kaitou012.setImageDrawable(null);
        }

        if (return01 != null) {
            return01.setImageDrawable(null);
        }
    }

    /**
     * Left-pads a non-negative number with zeros to four digits for drawable names: 5 gives 0005,
     * 42 gives 0042, and 5032 stays 5032. Numbers from 1000 up are returned unchanged, so
     * five-digit values give five characters.
     */
    public String NumToString(int i) {

        String strNum;

        if (i < 10) {
            strNum = "000" + i;
        } else if (i < 100) {
            strNum = "00" + i;
        } else if (i < 1000) {
            strNum = "0" + i;

        } else {
            strNum = String.valueOf(i);
        }

        return strNum;

    }

    /**
     * Grades slots 1 to 7 into judge: 1 when all match answer, 0 when all are filled but some
     * differ, and 2 when any slot is still empty. An empty slot stops the loop and wins over an
     * earlier mismatch, so no result screen starts until every slot is filled. For example, slot 3
     * wrong and slot 7 empty gives 2; filling slot 7 then gives 0.
     */
    private void CheckAnswer() {

        // Check answers.
        int judge = 1;
        // Starts at 1 because index 0 is unused in both mondai and answer.
        for (int i = 1; i <= 7; i++) {
            if (mondai[i] == 0) {
                judge = 2;
                break;
            } else if (mondai[i] != answer[i]) {
                judge = 0;
            }
        }

        // Judge 2 matches neither branch, so play simply continues.
        if (judge == 1) {
            // clear!
            // Move to clear...
            intent = new Intent(getApplication(), Clear01Activity.class);
            intent.putExtra("stage", stage);
            requestCode = 1000;
            // The request code tells onActivityResult which screen returned; only 1000 leads to
            // finishing with the next stage.
            startActivityForResult(intent, requestCode);
        } else if (judge == 0) {
            // gameover!
            // Move to gameover...
            intent = new Intent(getApplication(), Gameover01Activity.class);
            intent.putExtra("stage", stage);
            requestCode = 2000;
            startActivityForResult(intent, requestCode);
        }

    } // CheckAnswer()

    /**
     * Shows imageId on the button for the given slot. Buttons are numbered one ahead, so hole 1 is
     * mondai002 and hole 7 is mondai008. hole 0, meaning no slot, or any other value changes
     * nothing.
     */
    private void setmondai(int hole, int imageId) {

        switch (hole) {
            case 1:
                mondai002.setImageResource(imageId);
                break;
            case 2:
                mondai003.setImageResource(imageId);
                break;
            case 3:
                mondai004.setImageResource(imageId);
                break;
            case 4:
                mondai005.setImageResource(imageId);
                break;
            case 5:
                mondai006.setImageResource(imageId);
                break;
            case 6:
                mondai007.setImageResource(imageId);
                break;
            case 7:
                mondai008.setImageResource(imageId);
                break;
            default:
                break;
        }


    }

    /**
     * Maps a raw screen point to a slot number using fixed fractions of the display size. Slots 1
     * to 4 run left to right in the band from 40% to 50% of the height; slots 7, 6 and 5 run left
     * to right in the band from 20% to 30%, which has no slot in its leftmost column. Returns 0
     * outside every zone. On a 1080 by 1920 display, (400, 850) lies within 313.2..475.2 and
     * 768..960, so the result is 2.
     */
    private int putNumber(int xx, int yy) {

        // 0 means no slot. Bounds are inclusive, and the zones neither share a column range nor a
        // band, so at most one test below assigns this.
        int sw = 0;
        // 解答1
        if (xx >= full_width * 0.02 && xx <= full_width * 0.17) {
            if (yy >= full_height * 0.4 && yy <= full_height * 0.50) {
                sw = 1;
            }
        }
        // 解答2
        if (xx >= full_width * 0.29 && xx <= full_width * 0.44) {
            if (yy >= full_height * 0.4 && yy <= full_height * 0.50) {
                sw = 2;

            }
        }
        // 解答3
        if (xx >= full_width * 0.56 && xx <= full_width * 0.71) {
            if (yy >= full_height * 0.4 && yy <= full_height * 0.50) {
                sw = 3;

            }
        }
        // 解答4
        if (xx >= full_width * 0.83 && xx <= full_width * 0.98) {
            if (yy >= full_height * 0.4 && yy <= full_height * 0.50) {
                sw = 4;

            }
        }
        // 解答5
        if (xx >= full_width * 0.83 && xx <= full_width * 0.98) {
            if (yy >= full_height * 0.2 && yy <= full_height * 0.30) {
                sw = 5;

            }
        }
        // 解答6
        if (xx >= full_width * 0.56 && xx <= full_width * 0.71) {
            if (yy >= full_height * 0.2 && yy <= full_height * 0.30) {
                sw = 6;

            }
        }
        // 解答7
        if (xx >= full_width * 0.29 && xx <= full_width * 0.44) {
            if (yy >= full_height * 0.2 && yy <= full_height * 0.30) {
                sw = 7;
            }
        }
        return sw;
    }

    /**
     * Loads the data for stages 17 to 20; each case empties slots 1 to 4, gives the twelve tiles
     * their values and sets the seven expected values. It also shows the stage's picture in
     * mondai001 and loads each tile's drawable from its value. The slot buttons are not touched
     * here.
     */
    public void stagesetting(int stage) {


        switch (stage) {
            case 17:

                // Only slots 1 to 4 are reset. Slots 5 to 7 rely on the zeros of the newly created
                // array, which holds because onCreate calls this once, right after allocation.
                mondai[1] = 0;

                mondai[2] = 0;

                mondai[3] = 0;

                mondai[4] = 0;

                // Tile values are written in groups of three. In every case, seven of the twelve
                // values appear in answer and five appear nowhere in it, so those five tiles can
                // only fill a slot wrongly.
                kaitou[1] = 5032;
                kaitou[2] = 5068;
                kaitou[3] = 5072;

                kaitou[4] = 5033;
                kaitou[5] = 5069;
                kaitou[6] = 5023;

                kaitou[7] = 5066;
                kaitou[8] = 5073;
                kaitou[9] = 5067;

                kaitou[10] = 5071;
                kaitou[11] = 5070;
                kaitou[12] = 5047;

                // Slot 1 expects 5066, which is kaitou[7], so only kaitou007 completes slot 1.
                // Slot 7 expects 5072, held by kaitou003.
                answer[1] = 5066;
                answer[2] = 5067;
                answer[3] = 5068;
                answer[4] = 5069;
                answer[5] = 5070;
                answer[6] = 5071;
                answer[7] = 5072;


                // 問題のイメージ
                mondai001.setImageResource(R.drawable.moji0030);

                // 解答のイメージ
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[1]), "drawable", getPackageName());
                kaitou001.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[2]), "drawable", getPackageName());
                kaitou002.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[3]), "drawable", getPackageName());
                kaitou003.setImageResource(imageId);

                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[4]), "drawable", getPackageName());
                kaitou004.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[5]), "drawable", getPackageName());
                kaitou005.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[6]), "drawable", getPackageName());
                kaitou006.setImageResource(imageId);

                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[7]), "drawable", getPackageName());
                kaitou007.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[8]), "drawable", getPackageName());
                kaitou008.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[9]), "drawable", getPackageName());
                kaitou009.setImageResource(imageId);

                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[10]), "drawable", getPackageName());
                kaitou010.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[11]), "drawable", getPackageName());
                kaitou011.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[12]), "drawable", getPackageName());
                kaitou012.setImageResource(imageId);
                break;
            case 18:

                mondai[1] = 0;

                mondai[2] = 0;

                mondai[3] = 0;

                mondai[4] = 0;

                // For slots 1 to 7, the expected values 5074 to 5080 sit on tiles 12, 9, 6, 4, 1,
                // 8 and 11. The other five tiles hold values that match no slot.
                kaitou[1] = 5078;
                kaitou[2] = 5095;
                kaitou[3] = 5090;

                kaitou[4] = 5077;
                kaitou[5] = 5041;
                kaitou[6] = 5076;

                kaitou[7] = 5055;
                kaitou[8] = 5079;
                kaitou[9] = 5075;

                kaitou[10] = 5061;
                kaitou[11] = 5080;
                kaitou[12] = 5074;

                answer[1] = 5074;
                answer[2] = 5075;
                answer[3] = 5076;
                answer[4] = 5077;
                answer[5] = 5078;
                answer[6] = 5079;
                answer[7] = 5080;


                // 問題のイメージ
                mondai001.setImageResource(R.drawable.moji0031);

                // 解答のイメージ
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[1]), "drawable", getPackageName());
                kaitou001.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[2]), "drawable", getPackageName());
                kaitou002.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[3]), "drawable", getPackageName());
                kaitou003.setImageResource(imageId);

                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[4]), "drawable", getPackageName());
                kaitou004.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[5]), "drawable", getPackageName());
                kaitou005.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[6]), "drawable", getPackageName());
                kaitou006.setImageResource(imageId);

                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[7]), "drawable", getPackageName());
                kaitou007.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[8]), "drawable", getPackageName());
                kaitou008.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[9]), "drawable", getPackageName());
                kaitou009.setImageResource(imageId);

                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[10]), "drawable", getPackageName());
                kaitou010.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[11]), "drawable", getPackageName());
                kaitou011.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[12]), "drawable", getPackageName());
                kaitou012.setImageResource(imageId);
                break;


            case 19:

                mondai[1] = 0;

                mondai[2] = 0;

                mondai[3] = 0;

                mondai[4] = 0;

                // For slots 1 to 7, the expected values 5081 to 5087 sit on tiles 2, 10, 12, 6, 3,
                // 8 and 1.
                kaitou[1] = 5087;
                kaitou[2] = 5081;
                kaitou[3] = 5085;

                kaitou[4] = 5031;
                kaitou[5] = 5041;
                kaitou[6] = 5084;

                kaitou[7] = 5043;
                kaitou[8] = 5086;
                kaitou[9] = 5097;

                kaitou[10] = 5082;
                kaitou[11] = 5096;
                kaitou[12] = 5083;

                answer[1] = 5081;
                answer[2] = 5082;
                answer[3] = 5083;
                answer[4] = 5084;
                answer[5] = 5085;
                answer[6] = 5086;
                answer[7] = 5087;


                // 問題のイメージ
                mondai001.setImageResource(R.drawable.moji0032);

                // 解答のイメージ
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[1]), "drawable", getPackageName());
                kaitou001.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[2]), "drawable", getPackageName());
                kaitou002.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[3]), "drawable", getPackageName());
                kaitou003.setImageResource(imageId);

                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[4]), "drawable", getPackageName());
                kaitou004.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[5]), "drawable", getPackageName());
                kaitou005.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[6]), "drawable", getPackageName());
                kaitou006.setImageResource(imageId);

                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[7]), "drawable", getPackageName());
                kaitou007.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[8]), "drawable", getPackageName());
                kaitou008.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[9]), "drawable", getPackageName());
                kaitou009.setImageResource(imageId);

                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[10]), "drawable", getPackageName());
                kaitou010.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[11]), "drawable", getPackageName());
                kaitou011.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[12]), "drawable", getPackageName());
                kaitou012.setImageResource(imageId);
                break;
            case 20:

                mondai[1] = 0;

                mondai[2] = 0;

                mondai[3] = 0;

                mondai[4] = 0;

                // The expected values here are not consecutive: slot 4 expects 5015 (tile 5) and
                // slot 6 expects 5043 (tile 9). The others run 5088 to 5092 on tiles 7, 3, 10, 1
                // and 12.
                kaitou[1] = 5091;
                kaitou[2] = 5027;
                kaitou[3] = 5089;

                kaitou[4] = 5010;
                kaitou[5] = 5015;
                kaitou[6] = 5093;

                kaitou[7] = 5088;
                kaitou[8] = 5094;
                kaitou[9] = 5043;

                kaitou[10] = 5090;
                kaitou[11] = 5095;
                kaitou[12] = 5092;

                answer[1] = 5088;
                answer[2] = 5089;
                answer[3] = 5090;
                answer[4] = 5015;
                answer[5] = 5091;
                answer[6] = 5043;
                answer[7] = 5092;


                // 問題のイメージ
                mondai001.setImageResource(R.drawable.moji0033);

                // 解答のイメージ
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[1]), "drawable", getPackageName());
                kaitou001.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[2]), "drawable", getPackageName());
                kaitou002.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[3]), "drawable", getPackageName());
                kaitou003.setImageResource(imageId);

                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[4]), "drawable", getPackageName());
                kaitou004.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[5]), "drawable", getPackageName());
                kaitou005.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[6]), "drawable", getPackageName());
                kaitou006.setImageResource(imageId);

                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[7]), "drawable", getPackageName());
                kaitou007.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[8]), "drawable", getPackageName());
                kaitou008.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[9]), "drawable", getPackageName());
                kaitou009.setImageResource(imageId);

                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[10]), "drawable", getPackageName());
                kaitou010.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[11]), "drawable", getPackageName());
                kaitou011.setImageResource(imageId);
                imageId = getResources().getIdentifier("moji" + NumToString(kaitou[12]), "drawable", getPackageName());
                kaitou012.setImageResource(imageId);
                break;

            // Any other stage, including 0 when the extra is missing, leaves every array at zero.
            // A drop then writes 0 into its slot, so every slot still counts as empty and
            // CheckAnswer never starts a result screen.
            default:
                break;
        }


    }
}

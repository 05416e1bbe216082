/*
 * A two-box word puzzle screen. onCreate loads the banner ad, reads the stage from the launching
 * intent, and lets stagesetting fill in the clue image, the two draggable answer tiles and the
 * expected order. onTouch moves a tile with the finger; on release, putNumber maps the raw screen
 * point to box 1, box 2 or neither. A tile dropped on an empty box is hidden and its image appears
 * in that box, and tapping a filled box gives the tile back. CheckAnswer runs after every release
 * and opens the game-over or clear screen once both boxes are filled; a returning clear screen
 * makes this activity finish with result stage + 1.
 */
package jp.elletor.jukugonimoji;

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

public class Mondai0002Activity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Last request code passed to startActivityForResult: 2000 for the game-over screen, 1000 for
     * the clear screen, and only 1000 is acted on in onActivityResult.
     */
    int requestCode;

    Intent intent;

    /**
     * Drawable id of the tile image most recently placed into a box, resolved by name in onTouch.
     */
    int imageId;

    private AdView mAdView;

    ImageView image00;
    ImageView yajirushi001;
    ImageView yajirushi002;
    ImageView yajirushi003;
    ImageView mondai001;
    ImageView mondai002;

    ImageButton mondai003;
    ImageButton mondai004;

    private CustomImageView kaitou001;
    private CustomImageView kaitou002;

    TextView setumei001;

    ImageButton return01;

    /**
     * Display size captured at each touch-down; putNumber's percentage boundaries are measured
     * against it, so it must be set before the first ACTION_UP.
     */
    int full_width = 0;
    int full_height = 0;

    /**
     * Layout bounds of the touched tile captured at ACTION_DOWN, so ACTION_UP can snap the tile
     * back to where the drag started.
     */
    int firstLeft = 0;
    int firstTop = 0;
    int firstW = 0;
    int firstH = 0;

    /**
     * All three arrays use indexes 1 and 2 for the two boxes and tiles, and index 0 is unused.
     * mondai holds the tile value placed in each box (0 means empty), kaitou holds each tile's
     * value, and answer holds the value each box must get.
     */
    int [] mondai;
    int [] kaitou;
    int [] answer;

    /**
     * Overwritten in onCreate, where a missing "stage" extra gives 0; stagesetting then matches no
     * case and every array stays all zeros.
     */
    int stage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mondai0002);

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        //問題番号を取得
        intent = getIntent();
        stage = intent.getIntExtra("stage", 0);

        //ImageViewを取得
        image00 = findViewById(R.id.image00);

        yajirushi001 = findViewById(R.id.yajirushi001);
        yajirushi002 = findViewById(R.id.yajirushi002);
        yajirushi003 = findViewById(R.id.yajirushi003);


        mondai001 = findViewById(R.id.mondai001);
        mondai002 = findViewById(R.id.mondai002);

        mondai003 = findViewById(R.id.mondai003);
        mondai004 = findViewById(R.id.mondai004);

        //テキストを取得
        setumei001 = findViewById(R.id.setumei001);

        return01 = findViewById(R.id.return01);

        kaitou001 = findViewById(R.id.kaitou001);
        kaitou001.setOnTouchListener(this);
        kaitou002 = findViewById(R.id.kaitou002);
        kaitou002.setOnTouchListener(this);

        // Length 3 so that the box numbers 1 and 2 returned by putNumber can index the arrays
        // directly.
        mondai = new int [3];
        kaitou = new int [3];
        answer = new int [3];

        //問題文の変更
        stagesetting(stage);

        //問題選択画面に移動する
        return01.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //ImageViewを解放
                releaseImageView();
                //このActivityを終了する
                finish();
            }
        });

        //左枠の文字をクリック時
        mondai003.setOnClickListener (new View.OnClickListener() {
            // Finds which tile sits in the left box by comparing its value with both tile values.
            // An empty box holds 0, which matches neither tile value in stages 2 to 5, so tapping
            // an empty box does nothing.
            @Override
            public void onClick(View v) {
                //解答1が配置されていれば
                if(mondai[1] == kaitou[1]){
                    //配置している解答を取る
                    mondai[1] = 0;
                    //枠を空の画像に戻す
                    mondai003.setImageResource(R.drawable.box001);
                    //解答を表示する
                    kaitou001.setVisibility(ImageView.VISIBLE);
                //解答2が配置されていれば
                }else if(mondai[1] == kaitou[2]){
                    //配置している解答を取る
                    mondai[1] = 0;
                    //枠を空の画像に戻す
                    mondai003.setImageResource(R.drawable.box001);
                    //解答を表示する
                    kaitou002.setVisibility(ImageView.VISIBLE);
                }
            }
        });

        //右枠の文字をクリック時
        mondai004.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //解答1が配置されていれば
                if(mondai[2] == kaitou[1]){
                    //配置している解答を取る
                    mondai[2] = 0;
                    //枠を空の画像に戻す
                    mondai004.setImageResource(R.drawable.box001);
                    //解答を表示する
                    kaitou001.setVisibility(ImageView.VISIBLE);
                //解答2が配置されていれば
                }else if(mondai[2] == kaitou[2]){
                    //配置している解答を取る
                    mondai[2] = 0;
                    //枠を空の画像に戻す
                    mondai004.setImageResource(R.drawable.box001);
                    //解答を表示する
                    kaitou002.setVisibility(ImageView.VISIBLE);
                }
            }
        });
    }

    // 前回のタッチ座標
    private int preDx;
    private int preDy;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw screen coordinates are used rather than view-relative ones, because the view moves
        // under the finger during a drag and putNumber compares against the full display size.
        int dx = (int) event.getRawX();
        int dy = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 画面タッチ時
                if(v.getId() == kaitou001.getId()){
                    firstLeft = kaitou001.getLeft();
                    firstTop = kaitou001.getTop();
                    firstW = kaitou001.getWidth();
                    firstH = kaitou001.getHeight();
                }else if(v.getId() == kaitou002.getId()){
                    firstLeft = kaitou002.getLeft();
                    firstTop = kaitou002.getTop();
                    firstW = kaitou002.getWidth();
                    firstH = kaitou002.getHeight();
                }

                //画面サイズを取得する
                WindowManager manager = (WindowManager)getSystemService(WINDOW_SERVICE);
                Display disp = manager.getDefaultDisplay();
                Point point = new Point();
                disp.getSize(point);

                full_width = point.x;
                full_height = point.y;
                break;

            case MotionEvent.ACTION_UP:
                //画面を離したときの処理
                int flag = putNumber(dx, dy);

                if(v.getId() == kaitou001.getId()){
                    //答えを配置する
                    if(flag != 0){
                        // Only an empty box accepts a tile; dropping onto an occupied box leaves
                        // both unchanged and the tile just snaps back.
                        if(mondai[flag] == 0){
                            //答えを配置する
                            mondai[flag] = kaitou[1];
                            //解答を非表示にする
                            kaitou001.setVisibility(ImageView.INVISIBLE);
                            //解答を問題枠に設定する
                            String resName = "moji" + NumToString(kaitou[1]);
                            imageId = getResources().getIdentifier(resName, "drawable", getPackageName());
                            setmondai(flag, imageId);
                        }
                    }
                    //元の場所に戻す
                    kaitou001.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH);
                }else if(v.getId() == kaitou002.getId()){
                    //答えを配置する
                    if(flag != 0){
                        if(mondai[flag] == 0){
                            //答えを配置する
                            mondai[flag] = kaitou[2];
                            //解答を非表示にする
                            kaitou002.setVisibility(ImageView.INVISIBLE);
                            //解答を問題枠に設定する
                            String resName = "moji" + NumToString(kaitou[2]);
                            imageId = getResources().getIdentifier(resName, "drawable", getPackageName());
                            setmondai(flag, imageId);
                        }
                    }
                    //元の場所に戻す
                    kaitou002.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH);
                }

                //答えをチェックする
                CheckAnswer();
                break;

            case MotionEvent.ACTION_MOVE:

                v.performClick();

                //移動する
                if(v.getId() == kaitou001.getId()){
                    // New position is the current position plus the finger's movement since the
                    // last event; with left 100 and the finger moving from x 300 to 320, left
                    // becomes 120.
                    int left = kaitou001.getLeft() + (dx - preDx);
                    int top = kaitou001.getTop() + (dy - preDy);
                    int right = left + kaitou001.getWidth();
                    int bottom = top + kaitou001.getHeight();
                    kaitou001.layout(left, top, right, bottom);
                }else if(v.getId() == kaitou002.getId()){
                    int left = kaitou002.getLeft() + (dx - preDx);
                    int top = kaitou002.getTop() + (dy - preDy);
                    int right = left + kaitou002.getWidth();
                    int bottom = top + kaitou002.getHeight();
                    kaitou002.layout(left, top, right, bottom);
                }
                break;
            default:
                break;
        }
        preDx = dx;
        preDy = dy;
        // Returning true consumes ACTION_DOWN, which is what keeps the following MOVE and UP
        // events coming to this listener.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 1000 marks a return from the clear screen. The activity closes with result code stage +
        // 1, so clearing stage 3 reports 4 to the caller. Other request codes get no handling
        // here.
        if (requestCode == 1000) {
            //ImageViewを解放
            releaseImageView();

            intent = new Intent();
            setResult(stage + 1, intent);
            finish();
        }
    }

    /**
     * Detaches the drawables from every image view and the return button before the activity
     * finishes; the null checks skip any view that was not found.
     */
    private void releaseImageView() {
        //ImageViewを解放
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
        if (kaitou001 != null) {
            kaitou001.setImageDrawable(null);
        }
        if (kaitou002 != null) {
            kaitou002.setImageDrawable(null);
        }
        if (return01 != null) {
            return01.setImageDrawable(null);
        }
    }

    //数字を文字にする
    public String NumToString(int number){

        if( number < 10){
            return "000" + number;
        }else if( number < 100){
            return "00" + number;
        }else if( number < 1000){
            return "0" + number;
        }else{
            return "" + number;
        }
    }

    //答えをチェックする
    private void CheckAnswer() {
        // 0:不正解 1:正解 2:未設定
        int flag = 1;
        // Checks box 1 then box 2. An empty box sets 2 and stops at once, while a wrong box sets 0
        // and keeps checking. So box 1 wrong with box 2 empty ends as 2, and no screen opens until
        // both boxes are filled.
        for( int mondaiNumber = 1; mondaiNumber < 3 ; mondaiNumber++){
            if( mondai[mondaiNumber] == 0){
                //未設定なら
                flag = 2;
                break;
            }
            else if( mondai[mondaiNumber] == answer[mondaiNumber]){
            }else{
                //不正解なら
                flag = 0;
            }
        }
        // Flag 2 (a box still empty) falls through both branches and the puzzle continues.
        if( flag == 0){
            //ゲームオーバー画面に遷移する
            intent = new Intent(getApplication(), Gameover01Activity.class);
            intent.putExtra("stage", stage);
            requestCode = 2000;
            startActivityForResult(intent, requestCode);
        } else if( flag == 1){
            //クリア画面に遷移する
            intent = new Intent(getApplication(), Clear01Activity.class);
            intent.putExtra("stage", stage);
            requestCode = 1000;
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Maps box 1 to the left button and box 2 to the right button; any other index is ignored.
     */
    private void setmondai(int mondaiNumber, int setImageId) {
        switch (mondaiNumber) {
            case 1:
                mondai003.setImageResource(setImageId);
                break;
            case 2:
                mondai004.setImageResource(setImageId);
                break;
        }
    }

    /**
     * Boxes are fixed fractions of the display, bounds included. On a 1080 x 1920 screen, box 1
     * spans x 453.6 to 615.6 and y 768 to 960, and box 2 spans x 766.8 to 928.8 in the same height
     * band.
     */
    private int putNumber(int dx, int dy) {

        //1枠目
        if(dx >= full_width * 0.42 && dx <= full_width * 0.57
                && dy >= full_height * 0.40 && dy <= full_height * 0.50 ){
            return 1;
        }
        //2枠目
        if(dx >= full_width * 0.71 && dx <= full_width * 0.86
                && dy >= full_height * 0.40 && dy <= full_height * 0.50 ){
            return 2;
        }

        return 0;
    }

    //ステージ毎の問題文変更等
    public void stagesetting(int stage) {
        // Each stage resets both boxes to empty and sets tile values and the expected order. In
        // stages 5 and 4 the correct order is swapped, so box 1 needs tile 2. In stages 3 and 2
        // each tile goes to its own-numbered box. Stage 2 sets no images, so the images already on
        // those views stay. Any other stage changes nothing.
        switch (stage) {
            case 5:
                setumei001.setText(R.string.setumei005);
                mondai001.setImageResource(R.drawable.moji0016);
                kaitou001.setImageResource(R.drawable.moji5022);
                kaitou002.setImageResource(R.drawable.moji5023);
                mondai[1] = 0;
                mondai[2] = 0;
                kaitou[1] = 5022;
                kaitou[2] = 5023;
                answer[1] = 5023;
                answer[2] = 5022;
                break;
            case 4:
                setumei001.setText(R.string.setumei004);
                mondai001.setImageResource(R.drawable.moji0015);
                kaitou001.setImageResource(R.drawable.moji5020);
                kaitou002.setImageResource(R.drawable.moji5021);
                mondai[1] = 0;
                mondai[2] = 0;
                kaitou[1] = 5020;
                kaitou[2] = 5021;
                answer[1] = 5021;
                answer[2] = 5020;
                break;
            case 3:
                setumei001.setText(R.string.setumei003);
                mondai001.setImageResource(R.drawable.moji0017);
                kaitou001.setImageResource(R.drawable.moji5018);
                kaitou002.setImageResource(R.drawable.moji5019);
                mondai[1] = 0;
                mondai[2] = 0;
                kaitou[1] = 5018;
                kaitou[2] = 5019;
                answer[1] = 5018;
                answer[2] = 5019;
                break;
            case 2:
                setumei001.setText(R.string.setumei002);
                mondai[1] = 0;
                mondai[2] = 0;
                kaitou[1] = 5015;
                kaitou[2] = 5016;
                answer[1] = 5015;
                answer[2] = 5016;
                break;
            default:
                break;
        }
    }
}

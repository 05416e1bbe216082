/*
 * Runs one stage of a puzzle in which the player drags character tiles into three slots and wins
 * when each slot holds its expected code. onCreate reads the stage number from the starting
 * intent, binds the views and lets stagesetting fill in the tile codes (kaitou), the expected
 * codes (answer) and their images. onTouch drags a tile; on release, putNumber maps the finger's
 * screen position to slot 1 to 3, and the tile's code goes into mondai, its image goes onto the
 * slot button and the tile hides. Tapping a filled slot gives its tile back. After every release,
 * CheckAnswer opens the game-over screen if all slots are filled with any mismatch, or the clear
 * screen if all match; a clear result ends this screen and returns stage+1 as the result code.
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

/**
 * Registered as the touch listener of all eight tiles, so a single onTouch serves every drag and
 * tells the tiles apart by view id.
 */
public class Mondai0003Activity extends AppCompatActivity implements View.OnTouchListener{


    /**
     * Display size in pixels, refreshed on each ACTION_DOWN and read by putNumber to turn the slot
     * areas from fractions into pixels.
     */
    int full_width = 0 ;
    int full_height = 0 ;
    //  座標を保持
    int firstLeft = 0 ;
    /**
     * Together with firstLeft, the pressed tile's layout position and size taken at ACTION_DOWN;
     * one set is shared by all tiles, so ACTION_UP snaps back using whichever tile was pressed
     * last.
     */
    int firstTop = 0 ;
    int firstW = 0;
    int firstH = 0;

    /**
     * Raw screen coordinates of the previous touch event of any kind, saved at the end of onTouch;
     * each ACTION_MOVE shifts the tile by the difference from them.
     */
    private int preDx;
    private int preDy;

    ImageView image00;
    ImageView yajirushi001,yajirushi002, yajirushi003, yajirushi004;
    ImageView mondai001;
    ImageButton mondai002, mondai003, mondai004;
    TextView setumei001;
    ImageButton return01;

    /**
     * Draggable tiles; tile n shows the character whose code is kaitou[n].
     */
    private CustomImageView kaitou001, kaitou002, kaitou003, kaitou004, kaitou005, kaitou006, kaitou007, kaitou008;

    //  Google AdMob(バナー)
    private AdView mAdView;
    /**
     * Replaced in onCreate by the intent extra before stagesetting uses it; it is also the base of
     * the stage+1 result.
     */
    int stage = 1;

    /**
     * Code placed in each slot 1 to 3, with 0 meaning empty.
     */
    int[] mondai; // 0使わない
    /**
     * Code of each tile 1 to 8; stays 0 for tiles a stage does not use.
     */
    int[] kaitou; // 0使わない
    /**
     * Code each slot must hold for a clear, compared slot by slot in CheckAnswer.
     */
    int[] answer; // 0使わない
    /**
     * Scratch drawable id, resolved on each successful drop.
     */
    int imageId;

    // Stageクリア後の遷移
    Intent intent;
    /**
     * 1000 for the clear screen, 2000 for the game-over screen; onActivityResult gets the code
     * back as its own parameter of the same name, which hides this field there.
     */
    int requestCode;


    //  Create
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mondai0003);
        //  Google AdMob(バナー)
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //  ステージ
        intent = getIntent();
        // A missing extra yields 0, which stagesetting does not handle, so every code and answer
        // stays 0.
        stage = intent.getIntExtra("stage", 0);


        //  初期化
        image00 = findViewById(R.id.image00);

        yajirushi001 = findViewById(R.id.yajirushi001);
        yajirushi002 = findViewById(R.id.yajirushi002);
        yajirushi003 = findViewById(R.id.yajirushi003);
        yajirushi004 = findViewById(R.id.yajirushi004);

        mondai001 = findViewById(R.id.mondai001);

        mondai002 = findViewById(R.id.mondai002);
        mondai003 = findViewById(R.id.mondai003);
        mondai004 = findViewById(R.id.mondai004);

        setumei001 = findViewById(R.id.setumei001);

        return01 = findViewById(R.id.return01);

        kaitou001 = findViewById(R.id.kaitou001);
        // Each tile is a drag source; without this listener onTouch would never see its events.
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

        // Sizes are count+1 so indices match the 1-based slot and tile numbers; Java zero-fills
        // them, so every slot starts empty and unused tiles have code 0.
        mondai = new int[3+1];
        kaitou = new int[8+1];
        answer = new int[3+1];

        //  ステージ毎にStringおよびImageの設定
        stagesetting(stage);

        //  Return01ボタン
        return01.setOnClickListener(new View.OnClickListener() {
            // Releases drawables, then finishes without setting a result, so the caller receives
            // RESULT_CANCELED.
            @Override
            public void onClick(View v) {
                // ImageViewとImageに関連づいたリソースを解放する
                releaseImageView();
                //  元の画面に戻る
                finish();
            }
        });


        //  Mondai2 Function
        mondai002.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // Tapping slot 1 gives its tile back. It looks for the first tile whose code
                // equals the slot's code, in order 1 to 8. It then empties the slot, draws box001
                // and shows that tile again. Tile codes within a stage must be distinct, or an
                // earlier tile would be the one shown. An empty slot (0) gives nothing back, since
                // the hidden tiles of stage 6 keep code 0 too.
                if (mondai[1]==0){
                    return;
                }
                if (mondai[1]==kaitou[1]){
                    mondai[1] = 0;
                    mondai002.setImageResource(R.drawable.box001);
                    kaitou001.setVisibility(View.VISIBLE);
                }
                else if (mondai[1]==kaitou[2]){
                    mondai[1] = 0;
                    mondai002.setImageResource(R.drawable.box001);
                    kaitou002.setVisibility(View.VISIBLE);
                }
                else if (mondai[1]==kaitou[3]){
                    mondai[1] = 0;
                    mondai002.setImageResource(R.drawable.box001);
                    kaitou003.setVisibility(View.VISIBLE);
                }
                else if (mondai[1]==kaitou[4]){
                    mondai[1] = 0;
                    mondai002.setImageResource(R.drawable.box001);
                    kaitou004.setVisibility(View.VISIBLE);
                }
                else if (mondai[1]==kaitou[5]){
                    mondai[1] = 0;
                    mondai002.setImageResource(R.drawable.box001);
                    kaitou005.setVisibility(View.VISIBLE);
                }
                else if (mondai[1]==kaitou[6]){
                    mondai[1] = 0;
                    mondai002.setImageResource(R.drawable.box001);
                    kaitou006.setVisibility(View.VISIBLE);
                }
                else if (mondai[1]==kaitou[7]){
                    mondai[1] = 0;
                    mondai002.setImageResource(R.drawable.box001);
                    kaitou007.setVisibility(View.VISIBLE);
                }
                else if (mondai[1]==kaitou[8]){
                    mondai[1] = 0;
                    mondai002.setImageResource(R.drawable.box001);
                    kaitou008.setVisibility(View.VISIBLE);
                }

            }
        });


        //  Mondai3 Function
        mondai003.setOnClickListener(new View.OnClickListener(){
            // Same return logic as slot 1, applied to mondai[2] and its button mondai003; no
            // answer check runs here, so the board is judged again only on the next drop.
            @Override
            public void onClick(View v) {

                if (mondai[2]==0){
                    return;
                }
                if (mondai[2]==kaitou[1]){
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou001.setVisibility(View.VISIBLE);
                }
                else if (mondai[2]==kaitou[2]){
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou002.setVisibility(View.VISIBLE);
                }
                else if (mondai[2]==kaitou[3]){
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou003.setVisibility(View.VISIBLE);
                }

                else if (mondai[2]==kaitou[4]){
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou004.setVisibility(View.VISIBLE);
                }
                else if (mondai[2]==kaitou[5]){
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou005.setVisibility(View.VISIBLE);
                }
                else if (mondai[2]==kaitou[6]){
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou006.setVisibility(View.VISIBLE);
                }
                else if (mondai[2]==kaitou[7]){
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou007.setVisibility(View.VISIBLE);
                }
                else if (mondai[2]==kaitou[8]){
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou008.setVisibility(View.VISIBLE);
                }


            }
        });

        //  Mondai4 Function
        mondai004.setOnClickListener(new View.OnClickListener(){
            // Same return logic for slot 3, using mondai[3] and mondai004.
            @Override
            public void onClick(View v) {

                if (mondai[3]==0){
                    return;
                }
                if (mondai[3]==kaitou[1]){
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou001.setVisibility(View.VISIBLE);
                }
                else if (mondai[3]==kaitou[2]){
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou002.setVisibility(View.VISIBLE);
                }
                else if (mondai[3]==kaitou[3]){
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou003.setVisibility(View.VISIBLE);
                }
                else if (mondai[3]==kaitou[4]){
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou004.setVisibility(View.VISIBLE);
                }
                else if (mondai[3]==kaitou[5]){
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou005.setVisibility(View.VISIBLE);
                }
                else if (mondai[3]==kaitou[6]){
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou006.setVisibility(View.VISIBLE);
                }
                else if (mondai[3]==kaitou[7]){
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou007.setVisibility(View.VISIBLE);
                }
                else if (mondai[3]==kaitou[8]){
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou008.setVisibility(View.VISIBLE);
                }



            }
        });


    }


//  Activity Result

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the clear screen's return is handled; coming back from game over (2000) leaves this
        // stage on screen with its slots as they were.
        if (requestCode == 1000 ) { // クリア: 次のステージに移行
            // ImageViewとImageに関連づいたリソースを解放する
            releaseImageView();

            // The intent carries no data; the next stage number travels as the result code itself.
            Intent intent = new Intent();
            //  一つ上のstageを送る
            setResult(stage+1, intent);
            // Example: clearing stage 7 returns result code 8 to whatever started this activity.
            finish();
        }


    }


    //  ImageViewとImageに関連づいたリソースを解放する
    private void releaseImageView() {

        // Each view is null-checked so the release still runs if a lookup found nothing.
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


        if (return01 != null) {
            return01.setImageDrawable(null);
        }


    }


    //  ４桁の整数を文字列に変換
    public String NumToString(int number) {
        // Pads to four digits so codes match drawable names such as moji0019 and moji5025: 19
        // gives "0019", 5025 stays "5025".
        String str10;
        if (number<10){
            str10 = "000" + number;
        }
        else if (number<100){
            str10 = "00" + number;
        }
        else if (number<1000){
            str10 = "0" + number;
        }
        else {
            // Values of 1000 or more get no padding, so a five-digit value comes back with five
            // digits.
            str10 = "" + number;
        }
        return str10;
    }

    //  Check Answer
    private void CheckAnswer() {
        //  一問ずつ順次チェック
        boolean flag0 = true;
        // flag0 means every slot matches, flag1 every slot is filled, flag2 some slot is still
        // empty; flag1 only turns false together with flag0.
        boolean flag1 = true;
        boolean flag2 = false;

        // Scans slots 1 to 3; an empty slot stops the scan, so neither screen starts until all
        // three are filled.
        for (int i=1; i<3+1; i++){
            if (mondai[i]==0){ //まだ回答していない場合
                flag2 = true;
                flag1 = false;
                flag0 = false;
                break;
            }
            else{
                // A mismatch clears flag0, but the loop goes on, so a later empty slot still
                // counts as unfinished: slot 1 wrong with slot 2 empty starts nothing.
                if (mondai[i]!=answer[i]) { //各問ごとに不一致の場合
                    flag0 = false;
                }
            }
        }
        //  反映
        if (!flag0){
            // Reached with all slots filled and at least one mismatch. Example on stage 6: slots
            // 5024, 5026, 5025 against answers 5024, 5025, 5026 fail at slot 2, so game over
            // starts.
            if (!flag2){// 全部埋まっていて不一致あり
                intent = new Intent(getApplication(),Gameover01Activity.class);
                //  パラメータ
                intent.putExtra("stage", stage);
                requestCode = 2000;
                // The outcome returns to onActivityResult under 2000, which that method ignores.
                startActivityForResult(intent, requestCode);
            }
        }
        else if (flag1){// 全問正解
            // flag0 still true means every slot matched, e.g. 5024, 5025, 5026 on stage 6.
            intent = new Intent(getApplication(),Clear01Activity.class);
            //  パラメータ
            intent.putExtra("stage", stage);
            requestCode = 1000;
            // The clear screen's result returns under 1000 and ends this stage in
            // onActivityResult.
            startActivityForResult(intent, requestCode);
        }

    }



    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // Raw coordinates are relative to the screen, not to the tile, so they stay steady while
        // the tile itself moves under the finger.
        int eventX = (int) event.getRawX();
        int eventY = (int) event.getRawY();

        // Events other than DOWN, MOVE and UP do nothing here and only update preDx and preDy.
        switch (event.getAction()) {
            // 最初に指を置いた時の処理
            case MotionEvent.ACTION_DOWN: {
                //  ここで座標を保持
                if (view.getId() == kaitou001.getId()) {
                    // Layout position relative to the parent, kept so ACTION_UP can put the tile
                    // back exactly where it started.
                    firstLeft = kaitou001.getLeft();
                    firstTop = kaitou001.getTop();
                    firstW = kaitou001.getWidth();
                    firstH = kaitou001.getHeight();
                } else if(view.getId() == kaitou002.getId()) {
                    firstLeft = kaitou002.getLeft();
                    firstTop = kaitou002.getTop();
                    firstW = kaitou002.getWidth();
                    firstH = kaitou002.getHeight();
                }else if(view.getId() == kaitou003.getId()) {
                    firstLeft = kaitou003.getLeft();
                    firstTop = kaitou003.getTop();
                    firstW = kaitou003.getWidth();
                    firstH = kaitou003.getHeight();
                }
                else if(view.getId() == kaitou004.getId()) {
                    firstLeft = kaitou004.getLeft();
                    firstTop = kaitou004.getTop();
                    firstW = kaitou004.getWidth();
                    firstH = kaitou004.getHeight();
                }
                else if(view.getId() == kaitou005.getId()) {
                    firstLeft = kaitou005.getLeft();
                    firstTop = kaitou005.getTop();
                    firstW = kaitou005.getWidth();
                    firstH = kaitou005.getHeight();
                }
                else if(view.getId() == kaitou006.getId()) {
                    firstLeft = kaitou006.getLeft();
                    firstTop = kaitou006.getTop();
                    firstW = kaitou006.getWidth();
                    firstH = kaitou006.getHeight();
                }
                else if(view.getId() == kaitou007.getId()) {
                    firstLeft = kaitou007.getLeft();
                    firstTop = kaitou007.getTop();
                    firstW = kaitou007.getWidth();
                    firstH = kaitou007.getHeight();
                }
                else if(view.getId() == kaitou008.getId()) {
                    firstLeft = kaitou008.getLeft();
                    firstTop = kaitou008.getTop();
                    firstW = kaitou008.getWidth();
                    firstH = kaitou008.getHeight();
                }

                //  画面サイズの取得
                WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
                Display disp = wm.getDefaultDisplay();
                Point point = new Point();
                disp.getSize(point);
                full_width  = point.x;
                full_height = point.y;

            } break;

            // 指を置いたまま動かした時の処理
            case MotionEvent.ACTION_MOVE: {
                // Triggers the tile's click handling on every move event; no click listener is set
                // on the tiles in this code.
                view.performClick();
                if (view.getId() == kaitou001.getId()) {
                    //  移動後のViewの位置（left, top, right, bottom）をセット
                    int left = kaitou001.getLeft() + (eventX - preDx);
                    // Moves the tile by the finger's travel since the previous event, e.g. top 400
                    // with preDy 900 and eventY 930 gives top 430; right and bottom keep the
                    // tile's size.
                    int top = kaitou001.getTop() + (eventY - preDy);
                    int right = left + kaitou001.getWidth();
                    int bottom = top + kaitou001.getHeight();
                    kaitou001.layout(left, top, right, bottom);
                } else if(view.getId() == kaitou002.getId()) {
                    //  移動後のViewの位置（left, top, right, bottom）をセット
                    int left = kaitou002.getLeft() + (eventX - preDx);
                    int top = kaitou002.getTop() + (eventY - preDy);
                    int right = left + kaitou002.getWidth();
                    int bottom = top + kaitou002.getHeight();
                    kaitou002.layout(left, top, right, bottom);
                } else if(view.getId() == kaitou003.getId()) {
                    //  移動後のViewの位置（left, top, right, bottom）をセット
                    int left = kaitou003.getLeft() + (eventX - preDx);
                    int top = kaitou003.getTop() + (eventY - preDy);
                    int right = left + kaitou003.getWidth();
                    int bottom = top + kaitou003.getHeight();
                    kaitou003.layout(left, top, right, bottom);
                }else if(view.getId() == kaitou004.getId()) {
                    //  移動後のViewの位置（left, top, right, bottom）をセット
                    int left = kaitou004.getLeft() + (eventX - preDx);
                    int top = kaitou004.getTop() + (eventY - preDy);
                    int right = left + kaitou004.getWidth();
                    int bottom = top + kaitou004.getHeight();
                    kaitou004.layout(left, top, right, bottom);
                }else if(view.getId() == kaitou005.getId()) {
                    //  移動後のViewの位置（left, top, right, bottom）をセット
                    int left = kaitou005.getLeft() + (eventX - preDx);
                    int top = kaitou005.getTop() + (eventY - preDy);
                    int right = left + kaitou005.getWidth();
                    int bottom = top + kaitou005.getHeight();
                    kaitou005.layout(left, top, right, bottom);
                }else if(view.getId() == kaitou006.getId()) {
                    //  移動後のViewの位置（left, top, right, bottom）をセット
                    int left = kaitou006.getLeft() + (eventX - preDx);
                    int top = kaitou006.getTop() + (eventY - preDy);
                    int right = left + kaitou006.getWidth();
                    int bottom = top + kaitou006.getHeight();
                    kaitou006.layout(left, top, right, bottom);
                }
                else if(view.getId() == kaitou007.getId()) {
                    //  移動後のViewの位置（left, top, right, bottom）をセット
                    int left = kaitou007.getLeft() + (eventX - preDx);
                    int top = kaitou007.getTop() + (eventY - preDy);
                    int right = left + kaitou007.getWidth();
                    int bottom = top + kaitou007.getHeight();
                    kaitou007.layout(left, top, right, bottom);
                }
                else if(view.getId() == kaitou008.getId()) {
                    //  移動後のViewの位置（left, top, right, bottom）をセット
                    int left = kaitou008.getLeft() + (eventX - preDx);
                    int top = kaitou008.getTop() + (eventY - preDy);
                    int right = left + kaitou008.getWidth();
                    int bottom = top + kaitou008.getHeight();
                    kaitou008.layout(left, top, right, bottom);
                }



            } break;

            // 指を離した時の処理
            case MotionEvent.ACTION_UP: {

                // Uses the finger's release point, not the tile's position, so a drop counts
                // wherever the finger ends inside a slot area.
                int work = putNumber(eventX, eventY); // 0: 枠の外, 1～3: 枠の番号

                // A drop outside every slot or onto a filled slot changes nothing; the tile only
                // snaps back.
                if (view.getId() == kaitou001.getId()) {
                    //  指定場所の値を更新する
                    if (work != 0 && mondai[work] == 0){// 空いている場合
                        // The tile's code goes into the slot and the tile hides, so it cannot be
                        // placed twice until the slot button gives it back.
                        mondai[work] = kaitou[1];
                        kaitou001.setVisibility(View.INVISIBLE);
                        //  文字のimageを取得して変更する。
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[1]), "drawable", getPackageName());
                        // Example: kaitou[1] of 5028 resolves drawable moji5028, which is then
                        // shown on the button for slot work.
                        setmondai(work, imageId);
                    }
                    //  元の場所に戻す
                    kaitou001.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH);
                } else if (view.getId() == kaitou002.getId()) {
                    //  指定場所の値を更新する
                    if (work != 0 && mondai[work] == 0){// 空いている場合
                        mondai[work] = kaitou[2];
                        kaitou002.setVisibility(View.INVISIBLE);
                        //  文字のimageを取得して変更する。
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[2]), "drawable", getPackageName());
                        setmondai(work, imageId);
                    }

                    //  元の場所に戻す
                    kaitou002.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH);
                }else if (view.getId() == kaitou003.getId()) {
                    //  指定場所の値を更新する
                    if (work != 0 && mondai[work] == 0){// 空いている場合
                        mondai[work] = kaitou[3];
                        kaitou003.setVisibility(View.INVISIBLE);
                        //  文字のimageを取得して変更する。
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[3]), "drawable", getPackageName());
                        setmondai(work, imageId);
                    }

                    //  元の場所に戻す
                    kaitou003.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH);
                }
                else if (view.getId() == kaitou004.getId()) {
                    //  指定場所の値を更新する
                    if (work != 0 && mondai[work] == 0){// 空いている場合
                        mondai[work] = kaitou[4];
                        kaitou004.setVisibility(View.INVISIBLE);
                        //  文字のimageを取得して変更する。
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[4]), "drawable", getPackageName());
                        setmondai(work, imageId);
                    }

                    //  元の場所に戻す
                    kaitou004.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH);
                }
                else if (view.getId() == kaitou005.getId()) {
                    //  指定場所の値を更新する
                    if (work != 0 && mondai[work] == 0){// 空いている場合
                        mondai[work] = kaitou[5];
                        kaitou005.setVisibility(View.INVISIBLE);
                        //  文字のimageを取得して変更する。
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[5]), "drawable", getPackageName());
                        setmondai(work, imageId);
                    }

                    //  元の場所に戻す
                    kaitou005.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH);
                }
                else if (view.getId() == kaitou006.getId()) {
                    //  指定場所の値を更新する
                    if (work != 0 && mondai[work] == 0){// 空いている場合
                        mondai[work] = kaitou[6];
                        kaitou006.setVisibility(View.INVISIBLE);
                        //  文字のimageを取得して変更する。
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[6]), "drawable", getPackageName());
                        setmondai(work, imageId);
                    }

                    //  元の場所に戻す
                    kaitou006.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH);
                }
                else if (view.getId() == kaitou007.getId()) {
                    //  指定場所の値を更新する
                    if (work != 0 && mondai[work] == 0){// 空いている場合
                        mondai[work] = kaitou[7];
                        kaitou007.setVisibility(View.INVISIBLE);
                        //  文字のimageを取得して変更する。
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[7]), "drawable", getPackageName());
                        setmondai(work, imageId);
                    }

                    //  元の場所に戻す
                    kaitou007.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH);
                }
                else if (view.getId() == kaitou008.getId()) {
                    //  指定場所の値を更新する
                    if (work != 0 && mondai[work] == 0){// 空いている場合
                        mondai[work] = kaitou[8];
                        kaitou008.setVisibility(View.INVISIBLE);
                        //  文字のimageを取得して変更する。
                        imageId = getResources().getIdentifier("moji" + NumToString(kaitou[8]), "drawable", getPackageName());
                        setmondai(work, imageId);
                    }

                    //  元の場所に戻す
                    kaitou008.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH);
                }

                // Runs after every release, even one that placed nothing, so a full board is
                // judged again each time a tile is let go.
                CheckAnswer();

            } break;
        }

        // 座標を保持
        preDx = eventX;
        // Saved after every event so the next ACTION_MOVE measures travel from here; after
        // ACTION_DOWN they hold the press point.
        preDy = eventY;
        // Consuming every event keeps the MOVE and UP events that follow a DOWN coming to this
        // tile.
        return true;
    }


    //  枠の番号に応じて文字のimageを設定する
    private void setmondai(int work, int imageId) {
        // Slot 1 maps to mondai002, 2 to mondai003, 3 to mondai004; any other value, such as 0 for
        // outside, changes nothing.
        switch (work) {
            case 1: mondai002.setImageResource(imageId); break;
            case 2: mondai003.setImageResource(imageId); break;
            case 3: mondai004.setImageResource(imageId); break;
            default: break;
        }
    }

    //  指を離した位置から枠の番号を求める（範囲外は0）
    private int putNumber(int eventX, int eventY) {
        // Slot areas are fractions of the display, with inclusive bounds. Example on 1080 x 1920:
        // slot 1 spans x 270 to 432 and y 768 to 960, so a release at (350, 850) gives 1.
        if (eventX >= full_width*0.25 && eventX <= full_width*0.4 && eventY >= full_height*0.4 && eventY <= full_height*0.5) {
            return 1;
        } else if (eventX >= full_width*0.6 && eventX <= full_width*0.75 && eventY >= full_height*0.4 && eventY <= full_height*0.5) {
            return 2;
        } else if (eventX >= full_width*0.6 && eventX <= full_width*0.75 && eventY >= full_height*0.2 && eventY <= full_height*0.3) {
            return 3;
        } else {
            return 0;
        }
    }


    //  ステージ毎にStringおよびImageの設定
    public void stagesetting(int stage){
        // Each case sets, for one stage, the puzzle image, the tile images and codes, and the
        // answers.
        switch(stage){
            // Stage 6 uses only three tiles with fixed drawables; tiles 4 to 8 are hidden and
            // their codes stay 0.
            case 6:
                setumei001.setText(R.string.setumei006);
                mondai001.setImageResource(R.drawable.moji0019);

                kaitou001.setImageResource(R.drawable.moji5025);
                kaitou002.setImageResource(R.drawable.moji5026);
                kaitou003.setImageResource(R.drawable.moji5024);
                kaitou004.setVisibility(View.INVISIBLE);
                kaitou005.setVisibility(View.INVISIBLE);
                kaitou006.setVisibility(View.INVISIBLE);
                kaitou007.setVisibility(View.INVISIBLE);
                kaitou008.setVisibility(View.INVISIBLE);

                // Slot 3 is not reset here; it starts at 0 from the array's allocation in
                // onCreate.
                mondai[1] = 0;
                mondai[2] = 0;

                kaitou[1] = 5025;
                kaitou[2] = 5026;
                kaitou[3] = 5024;

                // The answer uses the same three codes in a different order from the tiles, so
                // tile 3, then tile 1, then tile 2 must fill slots 1 to 3.
                answer[1] = 5024;
                answer[2] = 5025;
                answer[3] = 5026;

                break;

            // From stage 7 on, all eight tiles are used: three carry the answer codes and five are
            // decoys.
            case 7:
                setumei001.setText(R.string.setumei007);


                mondai[1] = 0;
                mondai[2] = 0;

                kaitou[1] = 5028;
                kaitou[2] = 5033;
                kaitou[3] = 5047;
                kaitou[4] = 5022;
                kaitou[5] = 5056;
                kaitou[6] = 5027;
                kaitou[7] = 5030;
                kaitou[8] = 5029;

                // The answer codes sit on tiles 6, 1 and 8, in slot order.
                answer[1] = 5027;
                answer[2] = 5028;
                answer[3] = 5029;


                mondai001.setImageResource(R.drawable.moji0020);
                //  番号から文字のimageを取得して設定する
                kaitou001.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[1]), "drawable", getPackageName()));
                kaitou002.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[2]), "drawable", getPackageName()));
                kaitou003.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[3]), "drawable", getPackageName()));
                kaitou004.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[4]), "drawable", getPackageName()));
                kaitou005.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[5]), "drawable", getPackageName()));
                kaitou006.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[6]), "drawable", getPackageName()));
                kaitou007.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[7]), "drawable", getPackageName()));
                kaitou008.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[8]), "drawable", getPackageName()));


                break;

            // Unlike stages 6 and 7, this case does not set setumei001, so its text stays as the
            // layout has it.
            case 8:

                mondai[1] = 0;
                mondai[2] = 0;

                kaitou[1] = 5011;
                kaitou[2] = 5030;
                kaitou[3] = 5016;
                kaitou[4] = 5031;
                kaitou[5] = 5018;
                kaitou[6] = 5032;
                kaitou[7] = 5041;
                kaitou[8] = 5048;


                // The answer codes sit on tiles 2, 4 and 6, in slot order.
                answer[1] = 5030;
                answer[2] = 5031;
                answer[3] = 5032;


                mondai001.setImageResource(R.drawable.moji0021);
                //  番号から文字のimageを取得して設定する
                kaitou001.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[1]), "drawable", getPackageName()));
                kaitou002.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[2]), "drawable", getPackageName()));
                kaitou003.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[3]), "drawable", getPackageName()));
                kaitou004.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[4]), "drawable", getPackageName()));
                kaitou005.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[5]), "drawable", getPackageName()));
                kaitou006.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[6]), "drawable", getPackageName()));
                kaitou007.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[7]), "drawable", getPackageName()));
                kaitou008.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[8]), "drawable", getPackageName()));

                break;


            // As in stage 8, no description text is set here.
            case 9:

                mondai[1] = 0;
                mondai[2] = 0;

                kaitou[1] = 5033;
                kaitou[2] = 5018;
                kaitou[3] = 5030;
                kaitou[4] = 5010;
                kaitou[5] = 5035;
                kaitou[6] = 5032;
                kaitou[7] = 5034;
                kaitou[8] = 5020;


                // The answer codes sit on tiles 1, 7 and 5, in slot order.
                answer[1] = 5033;
                answer[2] = 5034;
                answer[3] = 5035;


                mondai001.setImageResource(R.drawable.moji0022);
                //  番号から文字のimageを取得して設定する
                kaitou001.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[1]), "drawable", getPackageName()));
                kaitou002.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[2]), "drawable", getPackageName()));
                kaitou003.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[3]), "drawable", getPackageName()));
                kaitou004.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[4]), "drawable", getPackageName()));
                kaitou005.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[5]), "drawable", getPackageName()));
                kaitou006.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[6]), "drawable", getPackageName()));
                kaitou007.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[7]), "drawable", getPackageName()));
                kaitou008.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[8]), "drawable", getPackageName()));

                break;

            // As in stages 8 and 9, no description text is set here.
            case 10:

                mondai[1] = 0;
                mondai[2] = 0;

                kaitou[1] = 5041;
                kaitou[2] = 5029;
                kaitou[3] = 5031;
                kaitou[4] = 5059;
                kaitou[5] = 5036;
                kaitou[6] = 5055;
                kaitou[7] = 5020;
                kaitou[8] = 5037;


                // The answer codes sit on tiles 5, 8 and 2, in slot order.
                answer[1] = 5036;
                answer[2] = 5037;
                answer[3] = 5029;


                mondai001.setImageResource(R.drawable.moji0023);
                //  番号から文字のimageを取得して設定する
                kaitou001.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[1]), "drawable", getPackageName()));
                kaitou002.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[2]), "drawable", getPackageName()));
                kaitou003.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[3]), "drawable", getPackageName()));
                kaitou004.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[4]), "drawable", getPackageName()));
                kaitou005.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[5]), "drawable", getPackageName()));
                kaitou006.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[6]), "drawable", getPackageName()));
                kaitou007.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[7]), "drawable", getPackageName()));
                kaitou008.setImageResource(getResources().getIdentifier("moji" + NumToString(kaitou[8]), "drawable", getPackageName()));

                break;

            // Any other stage, including 0 from a missing extra, sets nothing: codes and answers
            // stay 0 and the layout's images remain.
            default:
                break;
        }
    }

}

/*
 * Runs one stage of a drag-and-drop character puzzle: a question image, four target slots
 * (mondai002 to mondai005) and eight candidate tiles (kaitou001 to kaitou008). onCreate reads the
 * stage number from the launching intent, lets stagesetting fill the shared arrays and tile
 * images, then wires the touch and click listeners. Dragging a tile runs through onTouch:
 * ACTION_DOWN records its home box, ACTION_MOVE follows the finger, and ACTION_UP asks putNumber
 * which slot lies under the finger, records the tile's code in mondai and shows its image through
 * setmondai. CheckAnswer then compares the slots with answer and opens the clear or game-over
 * screen, and tapping a filled slot sends its tile back. When the clear screen returns,
 * onActivityResult passes stage+1 back to the caller and closes.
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

public class Mondai0004Activity extends AppCompatActivity implements View.OnTouchListener{

    /**
     * Home box of the tile being dragged, captured on ACTION_DOWN and used on ACTION_UP to put the
     * tile back; one set is shared by all eight tiles, so it always describes the most recently
     * pressed tile.
     */
    int firstLeft = 0;
    int firstTop  = 0;
    int firstW = 0;
    int firstH = 0;


    //スクリーンの横幅サイズ
    int full_width = 0;
    // スクリーンの縦幅サイズ
    int full_height = 0;

    /**
     * Banner ad view, loaded once in onCreate with a default AdRequest.
     */
    private AdView mAdView;

    ImageView image00;
    ImageView yajirushi001;
    ImageView yajirushi002;
    ImageView yajirushi003;
    ImageView yajirushi004;
    ImageView yajirushi005;
    TextView  setumei001;

    ImageView mondai001;
    ImageButton mondai002;
    ImageButton mondai003;
    ImageButton mondai004;
    ImageButton mondai005;
    private CustomImageView kaitou001;
    private CustomImageView kaitou002;
    private CustomImageView kaitou003;
    private CustomImageView kaitou004;
    private CustomImageView kaitou005;
    private CustomImageView kaitou006;
    private CustomImageView kaitou007;
    private CustomImageView kaitou008;
    ImageButton return01;

    /**
     * Raw screen coordinates of the previous touch event; onTouch overwrites them after every
     * event, so each ACTION_MOVE moves the tile only by the distance since the last event.
     */
    private int preDx;
    private int preDy;

    Intent intent;
    /**
     * The default of 1 is always replaced in onCreate by the intent extra, which falls back to 0
     * when absent.
     */
    int  stage = 1;
    int  imageId;
    /**
     * Slot contents for slots 1 to 4, where 0 means empty; index 0 is never written, because
     * putNumber returns 0 for a drop outside every slot and that case is filtered out.
     */
    int[] mondai;
    /**
     * Character codes of the eight candidate tiles, indexed 1 to 8 to match kaitou001 to
     * kaitou008; index 0 is unused.
     */
    int[] kaitou;
    /**
     * Expected code for each slot, indexed 1 to 4 like mondai, compared position by position in
     * CheckAnswer.
     */
    int[] answer;

    /**
     * Holds the request code of the last screen launched from CheckAnswer: 1000 for clear, 2000
     * for game over.
     */
    int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mondai0004);


        // アドバナー表示
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // 値を受け取るインテント
        intent = getIntent();
        // Only stages 11 to 16 are defined in stagesetting; any other value, including the
        // fallback 0, leaves every array at zero and the images unset.
        stage = intent.getIntExtra("stage",0);

        //  リソースIDの取得
        image00 = findViewById(R.id.image00);
        yajirushi001 = findViewById(R.id.yajirushi001);
        yajirushi002 = findViewById(R.id.yajirushi002);
        yajirushi003 = findViewById(R.id.yajirushi003);
        yajirushi004 = findViewById(R.id.yajirushi004);
        yajirushi005 = findViewById(R.id.yajirushi005);
        mondai001 = findViewById(R.id.mondai001);
        mondai002 = findViewById(R.id.mondai002);
        mondai003 = findViewById(R.id.mondai003);
        mondai004 = findViewById(R.id.mondai004);
        mondai005 = findViewById(R.id.mondai005);
        setumei001 = findViewById(R.id.setumei001);
        return01 = findViewById(R.id.return01);

        kaitou001 = findViewById(R.id.kaitou001);
        // All eight tiles share this activity's onTouch, which tells them apart by view id.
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

        //　問題　答え  配列の定義
        mondai  = new int[5];
        // The arrays are sized one larger than the number of slots or tiles so that the slot
        // numbers from putNumber and the tile numbers can be used directly as indices.
        kaitou  = new int[9];
        answer  = new int[5];

         // This call has to come after the arrays are created and the views are looked up, because
         // it writes to both.
         stagesetting(stage);

        // 戻るボタンをタップ
        return01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the drawables before finishing; no result is set here, unlike the clear
                // path in onActivityResult.
                releaseImageView();
                finish();
            }
        });

        // 問題 ２ をタップ
        mondai002.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Returns slot 1's tile: the first candidate whose code equals the slot's content is
             // made visible again, the slot is cleared to 0 and its picture reset to box001. On an
             // empty slot nothing matches as long as no candidate code is 0, which holds for
             // stages 11 to 16; if two candidates shared a code, the lower-numbered tile would be
             // the one that reappears.
             if(mondai[1] == kaitou[1]){
                 mondai[1] = 0;
                 mondai002.setImageResource(R.drawable.box001);
                 kaitou001.setVisibility(View.VISIBLE);
             }else if(mondai [1] == kaitou[2]){
                 mondai[1] = 0;
                 mondai002.setImageResource(R.drawable.box001);
                 kaitou002.setVisibility(View.VISIBLE);
             }else if(mondai [1] == kaitou[3]){
                 mondai[1] = 0;
                 mondai002.setImageResource(R.drawable.box001);
                 kaitou003.setVisibility(View.VISIBLE);
             }else if(mondai [1] == kaitou[4]){
                 mondai[1] = 0;
                 mondai002.setImageResource(R.drawable.box001);
                 kaitou004.setVisibility(View.VISIBLE);
             }else if(mondai [1] == kaitou[5]){
                 mondai[1] = 0;
                 mondai002.setImageResource(R.drawable.box001);
                 kaitou005.setVisibility(View.VISIBLE);
             }else if(mondai [1] == kaitou[6]){
                 mondai[1] = 0;
                 mondai002.setImageResource(R.drawable.box001);
                 kaitou006.setVisibility(View.VISIBLE);
             }else if(mondai [1] == kaitou[7]){
                 mondai[1] = 0;
                 mondai002.setImageResource(R.drawable.box001);
                 kaitou007.setVisibility(View.VISIBLE);
             }else if(mondai [1] == kaitou[8]){
                 mondai[1] = 0;
                 mondai002.setImageResource(R.drawable.box001);
                 kaitou008.setVisibility(View.VISIBLE);
             }
            }
        });

        // 問題 ３ をタップ
        mondai003.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same return-to-tray logic as for slot 1, applied to slot 2 (mondai[2] and
                // mondai003).
                if(mondai[2] == kaitou[1]){
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou001.setVisibility(View.VISIBLE);
                }else if(mondai [2] == kaitou[2]){
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou002.setVisibility(View.VISIBLE);
                }else if(mondai [2] == kaitou[3]){
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou003.setVisibility(View.VISIBLE);
                }else if(mondai [2] == kaitou[4]){
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou004.setVisibility(View.VISIBLE);
                }else if(mondai [2] == kaitou[5]){
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou005.setVisibility(View.VISIBLE);
                }else if(mondai [2] == kaitou[6]){
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou006.setVisibility(View.VISIBLE);
                }else if(mondai [2] == kaitou[7]){
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou007.setVisibility(View.VISIBLE);
                }else if(mondai [2] == kaitou[8]){
                    mondai[2] = 0;
                    mondai003.setImageResource(R.drawable.box001);
                    kaitou008.setVisibility(View.VISIBLE);
                }
            }
        });
        // 問題 ４ をタップ
        mondai004.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same return-to-tray logic, applied to slot 3 (mondai[3] and mondai004).
                if(mondai[3] == kaitou[1]){
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou001.setVisibility(View.VISIBLE);
                }else if(mondai [3] == kaitou[2]){
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou002.setVisibility(View.VISIBLE);
                }else if(mondai [3] == kaitou[3]){
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou003.setVisibility(View.VISIBLE);
                }else if(mondai [3] == kaitou[4]){
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou004.setVisibility(View.VISIBLE);
                }else if(mondai [3] == kaitou[5]){
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou005.setVisibility(View.VISIBLE);
                }else if(mondai [3] == kaitou[6]){
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou006.setVisibility(View.VISIBLE);
                }else if(mondai [3] == kaitou[7]){
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou007.setVisibility(View.VISIBLE);
                }else if(mondai [3] == kaitou[8]){
                    mondai[3] = 0;
                    mondai004.setImageResource(R.drawable.box001);
                    kaitou008.setVisibility(View.VISIBLE);
                }
            }
        });

        // 問題 ５ をタップ
        mondai005.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same return-to-tray logic, applied to slot 4 (mondai[4] and mondai005).
                if(mondai[4] == kaitou[1]){
                    mondai[4] = 0;
                    mondai005.setImageResource(R.drawable.box001);
                    kaitou001.setVisibility(View.VISIBLE);
                }else if(mondai [4] == kaitou[2]){
                    mondai[4] = 0;
                    mondai005.setImageResource(R.drawable.box001);
                    kaitou002.setVisibility(View.VISIBLE);
                }else if(mondai [4] == kaitou[3]){
                    mondai[4] = 0;
                    mondai005.setImageResource(R.drawable.box001);
                    kaitou003.setVisibility(View.VISIBLE);
                }else if(mondai [4] == kaitou[4]){
                    mondai[4] = 0;
                    mondai005.setImageResource(R.drawable.box001);
                    kaitou004.setVisibility(View.VISIBLE);
                }else if(mondai [4] == kaitou[5]){
                    mondai[4] = 0;
                    mondai005.setImageResource(R.drawable.box001);
                    kaitou005.setVisibility(View.VISIBLE);
                }else if(mondai [4] == kaitou[6]){
                    mondai[4] = 0;
                    mondai005.setImageResource(R.drawable.box001);
                    kaitou006.setVisibility(View.VISIBLE);
                }else if(mondai [4] == kaitou[7]){
                    mondai[4] = 0;
                    mondai005.setImageResource(R.drawable.box001);
                    kaitou007.setVisibility(View.VISIBLE);
                }else if(mondai [4] == kaitou[8]){
                    mondai[4] = 0;
                    mondai005.setImageResource(R.drawable.box001);
                    kaitou008.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        int num;
        // Raw screen coordinates are used so that the deltas are not thrown off by the tile itself
        // moving under the finger; putNumber also expects coordinates in this screen space.
        int nowDx = (int) motionEvent.getRawX();
        int nowDy = (int) motionEvent.getRawY();

        switch (motionEvent.getAction()) {
            // タッチ位置を取得
            case MotionEvent.ACTION_DOWN:
                // Only the touched tile's current layout box is captured, so ACTION_UP can restore
                // exactly that tile.
                if(view.getId() == kaitou001.getId()){
                    firstLeft = kaitou001.getLeft();
                    firstTop  = kaitou001.getTop();
                    firstW = kaitou001.getWidth();
                    firstH = kaitou001.getHeight();
                }else if(view.getId() == kaitou002.getId()){
                    firstLeft = kaitou002.getLeft();
                    firstTop  = kaitou002.getTop();
                    firstW = kaitou002.getWidth();
                    firstH = kaitou002.getHeight();

                }else if(view.getId() == kaitou003.getId()){
                    firstLeft = kaitou003.getLeft();
                    firstTop  = kaitou003.getTop();
                    firstW = kaitou003.getWidth();
                    firstH = kaitou003.getHeight();

                }else if(view.getId() == kaitou004.getId()){
                    firstLeft = kaitou004.getLeft();
                    firstTop  = kaitou004.getTop();
                    firstW = kaitou004.getWidth();
                    firstH = kaitou004.getHeight();
                }else if(view.getId() == kaitou005.getId()){
                    firstLeft = kaitou005.getLeft();
                    firstTop  = kaitou005.getTop();
                    firstW = kaitou005.getWidth();
                    firstH = kaitou005.getHeight();
                }else if(view.getId() == kaitou006.getId()){
                    firstLeft = kaitou006.getLeft();
                    firstTop  = kaitou006.getTop();
                    firstW = kaitou006.getWidth();
                    firstH = kaitou006.getHeight();
                }else if(view.getId() == kaitou007.getId()){
                    firstLeft = kaitou007.getLeft();
                    firstTop  = kaitou007.getTop();
                    firstW = kaitou007.getWidth();
                    firstH = kaitou007.getHeight();
                }else if(view.getId() == kaitou008.getId()){
                    firstLeft = kaitou008.getLeft();
                    firstTop  = kaitou008.getTop();
                    firstW = kaitou008.getWidth();
                    firstH = kaitou008.getHeight();
                }

                // The screen size is read again on every press; putNumber relies on full_width and
                // full_height, which stay 0 until the first ACTION_DOWN.
                Display disp = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
                Point point = new Point();
                disp.getSize(point);
                // スクリーンの横幅サイズ
                full_width = point.x;
                // スクリーンの縦幅サイズ
                full_height = point.y;

                break;
            case MotionEvent.ACTION_MOVE:
                //移動（押してるとき）
                view.performClick();

                if (view.getId() == kaitou001.getId()) {

                    // New position = current position + finger delta; for example, a tile at left
                    // 200 with preDx 300 and nowDx 320 moves to left 220, and right is recomputed
                    // from the unchanged width so the size stays the same.
                    int left = kaitou001.getLeft() + (nowDx - preDx);
                    int top = kaitou001.getTop() + (nowDy - preDy);
                    int right = kaitou001.getWidth() + left;
                    int bottom = kaitou001.getHeight() + top;

                    kaitou001.layout(left, top, right, bottom); // view の再配置

                } else if (view.getId() == kaitou002.getId()) {
                    int left = kaitou002.getLeft() + (nowDx - preDx);
                    int top = kaitou002.getTop() + (nowDy - preDy);
                    int right = kaitou002.getWidth() + left;
                    int bottom = kaitou002.getHeight() + top;
                    kaitou002.layout(left, top, right, bottom); // view の再配置

                } else if (view.getId() == kaitou003.getId()) {
                    int left = kaitou003.getLeft() + (nowDx - preDx);
                    int top = kaitou003.getTop() + (nowDy - preDy);
                    int right = kaitou003.getWidth() + left;
                    int bottom = kaitou003.getHeight() + top;
                    kaitou003.layout(left, top, right, bottom); // view の再配置

                } else if (view.getId() == kaitou004.getId()) {
                    int left = kaitou004.getLeft() + (nowDx - preDx);
                    int top = kaitou004.getTop() + (nowDy - preDy);
                    int right = kaitou004.getWidth() + left;
                    int bottom = kaitou004.getHeight() + top;

                    kaitou004.layout(left, top, right, bottom); // view の再配置

                } else if (view.getId() == kaitou005.getId()) {
                    int left = kaitou005.getLeft() + (nowDx - preDx);
                    int top = kaitou005.getTop() + (nowDy - preDy);
                    int right = kaitou005.getWidth() + left;
                    int bottom = kaitou005.getHeight() + top;

                    kaitou005.layout(left, top, right, bottom); // view の再配置

                } else if (view.getId() == kaitou006.getId()) {
                    int left = kaitou006.getLeft() + (nowDx - preDx);
                    int top = kaitou006.getTop() + (nowDy - preDy);
                    int right = kaitou006.getWidth() + left;
                    int bottom = kaitou006.getHeight() + top;

                    kaitou006.layout(left, top, right, bottom); // view の再配置

                } else if (view.getId() == kaitou007.getId()) {
                    int left = kaitou007.getLeft() + (nowDx - preDx);
                    int top = kaitou007.getTop() + (nowDy - preDy);
                    int right = kaitou007.getWidth() + left;
                    int bottom = kaitou007.getHeight() + top;

                    kaitou007.layout(left, top, right, bottom); // view の再配置

                } else if (view.getId() == kaitou008.getId()) {
                    int left = kaitou008.getLeft() + (nowDx - preDx);
                    int top = kaitou008.getTop() + (nowDy - preDy);
                    int right = kaitou008.getWidth() + left;
                    int bottom = kaitou008.getHeight() + top;

                    kaitou008.layout(left, top, right, bottom); // view の再配置

                }
                   break;
            case MotionEvent.ACTION_UP:
                //離した（押してない）
                num = putNumber(nowDx, nowDy);

                // チェック  num => mondai 設定場所   mondai[num] => テーブルの位置 未設定の場合のみセット
                if(view.getId() == kaitou001.getId()) {
                    // A tile is placed only on a real slot that is still empty; a drop on a filled
                    // slot leaves both the slot and the tile as they were.
                    if(num != 0 && mondai[num] == 0) {
                        mondai[num] = kaitou[1];
                        kaitou001.setVisibility(View.INVISIBLE);
                        // Builds the drawable name from the tile's code; for example, code 5048
                        // becomes "moji5048", which is then shown in the chosen slot.
                        imageId= getResources().getIdentifier("moji"+ NumToString(kaitou[1]),"drawable",getPackageName());
                        setmondai(num,imageId);
                    }
                    // The tile is always moved back to its home box; if it was placed it is now
                    // invisible there, ready to reappear when its slot is tapped.
                    kaitou001.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH); // view の再配置
                }else if (view.getId() == kaitou002.getId()) {

                    if(num != 0 && mondai[num] == 0) {
                        mondai[num] = kaitou[2];
                        kaitou002.setVisibility(View.INVISIBLE);
                        imageId= getResources().getIdentifier("moji"+ NumToString(kaitou[2]),"drawable",getPackageName());
                        setmondai(num,imageId);
                    }
                    kaitou002.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH); // view の再配置

                }else if (view.getId() == kaitou003.getId()) {

                    if(num != 0 && mondai[num] == 0) {
                        mondai[num] = kaitou[3];
                        kaitou003.setVisibility(View.INVISIBLE);
                        imageId= getResources().getIdentifier("moji"+NumToString(kaitou[3]),"drawable",getPackageName());
                        setmondai(num,imageId);
                    }
                    kaitou003.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH); // view の再配置

                }else if (view.getId() == kaitou004.getId()) {
                    if(num != 0 && mondai[num] == 0) {
                        mondai[num] = kaitou[4];
                        kaitou004.setVisibility(View.INVISIBLE);
                        imageId= getResources().getIdentifier("moji"+NumToString(kaitou[4]),"drawable",getPackageName());
                        setmondai(num,imageId);
                    }
                    kaitou004.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH); // view の再配置

                }else if (view.getId() == kaitou005.getId()) {

                    if(num != 0 && mondai[num] == 0) {
                        mondai[num] = kaitou[5];
                        kaitou005.setVisibility(View.INVISIBLE);
                        imageId= getResources().getIdentifier("moji"+NumToString(kaitou[5]),"drawable",getPackageName());
                        setmondai(num,imageId);
                    }
                    kaitou005.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH); // view の再配置

                }else if (view.getId() == kaitou006.getId()) {

                    if(num != 0 && mondai[num] == 0) {
                        mondai[num] = kaitou[6];
                        kaitou006.setVisibility(View.INVISIBLE);
                        imageId= getResources().getIdentifier("moji"+NumToString(kaitou[6]),"drawable",getPackageName());
                        setmondai(num,imageId);
                    }
                    kaitou006.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH); // view の再配置

                }else if (view.getId() == kaitou007.getId()) {

                    if(num != 0 && mondai[num] == 0) {
                        mondai[num] = kaitou[7];
                        kaitou007.setVisibility(View.INVISIBLE);
                        imageId= getResources().getIdentifier("moji"+NumToString(kaitou[7]),"drawable",getPackageName());
                        setmondai(num,imageId);
                    }
                    kaitou007.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH); // view の再配置

                }else if (view.getId() == kaitou008.getId()) {
                    if(num != 0 && mondai[num] == 0) {
                        mondai[num] = kaitou[8];
                        kaitou008.setVisibility(View.INVISIBLE);
                        imageId= getResources().getIdentifier("moji"+NumToString(kaitou[8]),"drawable",getPackageName());
                        setmondai(num,imageId);
                    }
                    kaitou008.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH); // view の再配置
                }

                // Runs after every release, even one that placed nothing, so the game checks
                // itself each time a drag ends.
                CheckAnswer();
                break;
        }
        //現在のドラッグ位置を設定
        preDx = nowDx;
        preDy = nowDy;

        // Returning true consumes the event, which keeps ACTION_MOVE and ACTION_UP arriving for
        // this view.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The requestCode parameter here shadows the field of the same name.
        super.onActivityResult(requestCode, resultCode, data);

        // クリア画面から戻った場合：1000
        if (requestCode == 1000) {
            releaseImageView();  // メモリー解放
            Intent intent = new Intent();
            // The result code carries the next stage number, e.g. 12 after clearing stage 11, with
            // an empty intent.
            setResult(stage+1,intent);
            finish(); // アクティビティ終了
        }
    }


    // メモリの解放
    private void releaseImageView(){
        // Clears the drawable of every view with an image, each guarded against a view that was
        // never found; this is called before every finish in this activity.
        if(image00 != null) image00.setImageDrawable(null);
        if(yajirushi001 != null) yajirushi001.setImageDrawable(null);
        if(yajirushi002 != null) yajirushi002.setImageDrawable(null);
        if(yajirushi003 != null) yajirushi003.setImageDrawable(null);
        if(yajirushi004 != null) yajirushi004.setImageDrawable(null);
        if(yajirushi005 != null) yajirushi005.setImageDrawable(null);
        if(mondai001 != null) mondai001.setImageDrawable(null);
        if(mondai002 != null) mondai002.setImageDrawable(null);
        if(mondai003 != null) mondai003.setImageDrawable(null);
        if(mondai004 != null) mondai004.setImageDrawable(null);
        if(mondai005 != null) mondai005.setImageDrawable(null);
        if(kaitou001 != null) kaitou001.setImageDrawable(null);
        if(kaitou002 != null) kaitou002.setImageDrawable(null);
        if(kaitou003 != null) kaitou003.setImageDrawable(null);
        if(kaitou004 != null) kaitou004.setImageDrawable(null);
        if(kaitou005 != null) kaitou005.setImageDrawable(null);
        if(kaitou006 != null) kaitou006.setImageDrawable(null);
        if(kaitou007 != null) kaitou007.setImageDrawable(null);
        if(kaitou008 != null) kaitou008.setImageDrawable(null);
        if(return01 != null) return01.setImageDrawable(null);

    }

    //  4桁の文字列に変換
    public String NumToString(int num){
        String strNum;
        if(num < 10){
            strNum = "000"+num;
        }else if(num < 100){
            strNum = "00"+num;
        }else if(num < 1000){
            strNum = "0"+num;
        }else{
            strNum = ""+num;
        }
        return strNum;
    }
    private void CheckAnswer(){
        // flag 1 means every slot matches, 2 means at least one slot is still empty, and 0 means
        // all slots are filled but at least one is wrong.
        int flag = 1;
        for(int i = 1; i < 5; i++){
            // Any empty slot stops the scan and wins over a mismatch found earlier; for example,
            // slots {5038, 9999, 0, 5041} give flag 2, so nothing is launched yet.
            if(mondai[i] == 0){
                flag = 2;
                break;
            }else if(mondai[i] != answer[i]){
                flag = 0;
            }
        }

        // Every slot holds its expected code: open the clear screen for this stage and wait for
        // its result in onActivityResult.
        if(flag == 1){
            intent = new Intent(getApplication(),Clear01Activity.class);
            intent.putExtra("stage",stage);
            // onActivityResult の requestCode
           requestCode = 1000;
            // 現在のActivityから、別のActivityを起動
            startActivityForResult(intent,requestCode);

        }else if(flag == 0){
             intent = new Intent(getApplication(),Gameover01Activity.class);
            intent.putExtra("stage",stage);
            // No branch of onActivityResult matches this code.
            requestCode = 2000;
            startActivityForResult(intent,requestCode);
        }
    }
    // 置き場決定時に イメージをセットする。
    private void setmondai(int num,int id){
        // Slot numbers are offset by one from the view names: slot 1 is mondai002 and slot 4 is
        // mondai005; any other number changes nothing.
        switch (num){
            case 1:
                mondai002.setImageResource(id);
                break;
            case 2:
                mondai003.setImageResource(id);
                break;
            case 3:
                mondai004.setImageResource(id);
                break;
            case 4:
                mondai005.setImageResource(id);
                break;
        }
    }

    //  置き場の判断
    private int  putNumber (int dx,int dy){
        // Each slot is a rectangle given as fractions of the screen size. For example, on a
        // 1080x1920 screen, slot 1 covers x 108 to 270 and y 768 to 960; the bounds are inclusive
        // and are tested in order, so the first match wins.
        if( dx >= full_width *0.1 && dx <= full_width * 0.25 && dy >= full_height * 0.4 && dy <= full_height *0.5){
            return  1 ;
        }else if( dx >= full_width *0.43 && dx <= full_width * 0.58 && dy >= full_height * 0.4 && dy <= full_height *0.5){
            return  2 ;
        }else if( dx >= full_width *0.75 && dx <= full_width * 0.9 && dy >= full_height * 0.4 && dy <= full_height *0.5){
            return  3 ;
        }else if( dx >= full_width *0.75 && dx <= full_width * 0.9  && dy >= full_height * 0.2 && dy <= full_height *0.3){
            return  4 ;
        }else{
            return  0 ;
        }
    }
    // 問題の設定
    public void stagesetting(int stage) {
        // Each defined stage empties the four slots, sets the eight candidate codes, sets the four
        // answer codes in slot order and loads the question image and the tile images. In every
        // stage each answer code appears among that stage's eight candidates, so a correct fill is
        // reachable; stages outside 11 to 16 fall through and change nothing.
        switch (stage) {
            case 11:
                mondai[1] = 0;
                mondai[2] = 0;
                mondai[3] = 0;
                mondai[4] = 0;
                // Candidate codes in tile order; the tile positions do not follow the answer
                // order, so the correct tiles are mixed in with extra ones.
                kaitou[1] = 5048;
                kaitou[2] = 5021;
                kaitou[3] = 5024;
                kaitou[4] = 5039;
                kaitou[5] = 5041;
                kaitou[6] = 5015;
                kaitou[7] = 5040;
                kaitou[8] = 5038;
                // Expected codes for slots 1 to 4; CheckAnswer needs each slot to match its own
                // entry, so order matters, not just the set of codes.
                answer[1] = 5038;
                answer[2] = 5039;
                answer[3] = 5040;
                answer[4] = 5041;

                // The question image is the only one chosen by a fixed resource id rather than
                // looked up from a code.
                mondai001.setImageResource(R.drawable.moji0024);
                // Each tile's image is found by name from its code, e.g. 5048 becomes "moji5048",
                // with the same lookup onTouch uses when it shows the tile in a slot.
                kaitou001.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[1]),"drawable",getPackageName()));
                kaitou002.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[2]),"drawable",getPackageName()));
                kaitou003.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[3]),"drawable",getPackageName()));
                kaitou004.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[4]),"drawable",getPackageName()));
                kaitou005.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[5]),"drawable",getPackageName()));
                kaitou006.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[6]),"drawable",getPackageName()));
                kaitou007.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[7]),"drawable",getPackageName()));
                kaitou008.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[8]),"drawable",getPackageName()));

                break;
            // Same setup as stage 11, with this stage's candidates, answers and question image.
            case 12:
                mondai[1] = 0;
                mondai[2] = 0;
                mondai[3] = 0;
                mondai[4] = 0;
                kaitou[1] = 5043;
                kaitou[2] = 5060;
                kaitou[3] = 5024;
                kaitou[4] = 5044;
                kaitou[5] = 5011;
                kaitou[6] = 5042;
                kaitou[7] = 5027;
                kaitou[8] = 5045;
                answer[1] = 5042;
                answer[2] = 5043;
                answer[3] = 5044;
                answer[4] = 5045;

                mondai001.setImageResource(R.drawable.moji0025);
                kaitou001.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[1]),"drawable",getPackageName()));
                kaitou002.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[2]),"drawable",getPackageName()));
                kaitou003.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[3]),"drawable",getPackageName()));
                kaitou004.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[4]),"drawable",getPackageName()));
                kaitou005.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[5]),"drawable",getPackageName()));
                kaitou006.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[6]),"drawable",getPackageName()));
                kaitou007.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[7]),"drawable",getPackageName()));
                kaitou008.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[8]),"drawable",getPackageName()));

                break;
            // Stage 13; here the answer codes are not all consecutive numbers (5031, 5033, 5046,
            // 5047).
            case 13:
                mondai[1] = 0;
                mondai[2] = 0;
                mondai[3] = 0;
                mondai[4] = 0;
                kaitou[1] = 5031;
                kaitou[2] = 5018;
                kaitou[3] = 5046;
                kaitou[4] = 5033;
                kaitou[5] = 5020;
                kaitou[6] = 5027;
                kaitou[7] = 5047;
                kaitou[8] = 5061;
                answer[1] = 5031;
                answer[2] = 5033;
                answer[3] = 5046;
                answer[4] = 5047;

                mondai001.setImageResource(R.drawable.moji0026);
                kaitou001.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[1]),"drawable",getPackageName()));
                kaitou002.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[2]),"drawable",getPackageName()));
                kaitou003.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[3]),"drawable",getPackageName()));
                kaitou004.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[4]),"drawable",getPackageName()));
                kaitou005.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[5]),"drawable",getPackageName()));
                kaitou006.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[6]),"drawable",getPackageName()));
                kaitou007.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[7]),"drawable",getPackageName()));
                kaitou008.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[8]),"drawable",getPackageName()));
                
                break;
            // Stage 14 set up the same way; the answers are 5048 to 5051 in slot order.
            case 14:
                mondai[1] = 0;
                mondai[2] = 0;
                mondai[3] = 0;
                mondai[4] = 0;
                kaitou[1] = 5051;
                kaitou[2] = 5056;
                kaitou[3] = 5048;
                kaitou[4] = 5052;
                kaitou[5] = 5047;
                kaitou[6] = 5050;
                kaitou[7] = 5036;
                kaitou[8] = 5049;
                answer[1] = 5048;
                answer[2] = 5049;
                answer[3] = 5050;
                answer[4] = 5051;
                mondai001.setImageResource(R.drawable.moji0027);
                kaitou001.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[1]),"drawable",getPackageName()));
                kaitou002.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[2]),"drawable",getPackageName()));
                kaitou003.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[3]),"drawable",getPackageName()));
                kaitou004.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[4]),"drawable",getPackageName()));
                kaitou005.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[5]),"drawable",getPackageName()));
                kaitou006.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[6]),"drawable",getPackageName()));
                kaitou007.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[7]),"drawable",getPackageName()));
                kaitou008.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[8]),"drawable",getPackageName()));

                break;
            // Stage 15 set up the same way; the answers are 5052 to 5055 in slot order.
            case 15:
                mondai[1] = 0;
                mondai[2] = 0;
                mondai[3] = 0;
                mondai[4] = 0;
                kaitou[1] = 5056;
                kaitou[2] = 5055;
                kaitou[3] = 5060;
                kaitou[4] = 5052;
                kaitou[5] = 5062;
                kaitou[6] = 5053;
                kaitou[7] = 5054;
                kaitou[8] = 5010;
                answer[1] = 5052;
                answer[2] = 5053;
                answer[3] = 5054;
                answer[4] = 5055;
                mondai001.setImageResource(R.drawable.moji0028);
                kaitou001.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[1]),"drawable",getPackageName()));
                kaitou002.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[2]),"drawable",getPackageName()));
                kaitou003.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[3]),"drawable",getPackageName()));
                kaitou004.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[4]),"drawable",getPackageName()));
                kaitou005.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[5]),"drawable",getPackageName()));
                kaitou006.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[6]),"drawable",getPackageName()));
                kaitou007.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[7]),"drawable",getPackageName()));
                kaitou008.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[8]),"drawable",getPackageName()));

                break;
            // Stage 16, the last stage defined here; the answers are 5056 to 5059 in slot order.
            case 16:
                mondai[1] = 0;
                mondai[2] = 0;
                mondai[3] = 0;
                mondai[4] = 0;
                kaitou[1] = 5056;
                kaitou[2] = 5059;
                kaitou[3] = 5063;
                kaitou[4] = 5057;
                kaitou[5] = 5064;
                kaitou[6] = 5027;
                kaitou[7] = 5065;
                kaitou[8] = 5058;
                answer[1] = 5056;
                answer[2] = 5057;
                answer[3] = 5058;
                answer[4] = 5059;
                mondai001.setImageResource(R.drawable.moji0029);
                kaitou001.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[1]),"drawable",getPackageName()));
                kaitou002.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[2]),"drawable",getPackageName()));
                kaitou003.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[3]),"drawable",getPackageName()));
                kaitou004.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[4]),"drawable",getPackageName()));
                kaitou005.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[5]),"drawable",getPackageName()));
                kaitou006.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[6]),"drawable",getPackageName()));
                kaitou007.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[7]),"drawable",getPackageName()));
                kaitou008.setImageResource(getResources().getIdentifier("moji"+NumToString(kaitou[8]),"drawable",getPackageName()));

                break;
        }
    }

}

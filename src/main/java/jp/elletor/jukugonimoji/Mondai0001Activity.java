/*
 * Runs one fill-in puzzle in which the player drags an answer piece onto a single blank, after
 * which the screen opens a clear or game-over screen. Each two-element array uses only index 1:
 * mondai holds what is in the blank (0 while empty), kaitou holds the piece's image number and
 * answer holds the correct one, all set by stagesetting for the stage. onTouch moves the piece,
 * tests the drop point through putNumber, fills the blank through setmondai and then calls
 * CheckAnswer. When the clear screen returns, this screen reports stage+1 as its result and
 * finishes.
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

public class Mondai0001Activity extends AppCompatActivity implements View.OnTouchListener {

    private AdView mAdView;
    /**
     * Screen size in pixels, read again on each ACTION_DOWN and used by putNumber.
     */
    int full_width = 0;
    int full_height = 0;

    // 現在の位置を保存する場所
    private int preDx;
    private int preDy;



    ImageView image00;
    ImageView yajirushi001;
    ImageView mondai001;
    ImageView mondai002;
    ImageButton mondai003;
    private CustomImageView kaitou001;
    TextView setumei001;
    ImageButton return01;

    /**
     * Piece bounds saved at ACTION_DOWN so the piece can snap back after any drop.
     */
    int firstLeft = 0;
    int firstTop = 0;

    int firstW = 0;
    int firstH = 0;

    /**
     * Fixed at 1 here; stagesetting knows stages 1 and 2, and any other value leaves all arrays at
     * 0.
     */
    int stage = 1;
    int imageId;

    Intent intent;
    int requestCode;

    int[] mondai;
    int[] kaitou;
    int[] answer;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mondai0001);

        //AD
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        image00 = findViewById(R.id.image00);
        yajirushi001 = findViewById(R.id.yajirushi001);
        mondai001 = findViewById(R.id.mondai001);
        mondai002 = findViewById(R.id.mondai002);
        mondai003 = findViewById(R.id.mondai003);
        setumei001 = findViewById(R.id.setumei001);
        kaitou001 = findViewById(R.id.kaitou001);
        return01 = findViewById(R.id.return01);

        //drag drop
        kaitou001.setOnTouchListener(this);

        // Size 2 lets the blank number from putNumber index the arrays directly; index 0 stays
        // unused.
        mondai = new int[2];
        kaitou = new int[2];
        answer = new int[2];



        /*-----------------------------------------*/
        /*        ステージ毎のセットアップメソッド        */
        /*-----------------------------------------*/
        stagesetting(stage);



        /*-----------------*/
        /*    左上ボタン     */
        /*-----------------*/
        return01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseImageView();
                finish();
            }
        });


    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // 現在のポインタの位置をget
        int currentX = (int) event.getRawX();
        int currentY = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                    // Example on a 1080 by 1920 screen: a release at (700, 850) lies within
                    // 637.2–799.2 and 768–960, so it gives 1.
                    int selectedNum = putNumber(currentX, currentY);
                    if (v.getId() == kaitou001.getId()) {
                        // Only an empty blank takes the piece; once the piece is placed it is
                        // hidden and can no longer be dragged.
                        if(selectedNum != 0 && mondai[selectedNum] == 0) {
                            mondai[selectedNum] = kaitou[1];
                            kaitou001.setVisibility(View.INVISIBLE);
                            // The drawable name is built from the four-digit image number, so 5011
                            // gives "moji5011".
                            imageId = getResources().getIdentifier("moji" + NumToString(kaitou[1]), "drawable", getPackageName());
                            setmondai(selectedNum, imageId);
                        }
                        // 座標をもとに戻す
                        kaitou001.layout(firstLeft, firstTop, firstLeft + firstW, firstTop + firstH);
                    }
                    // Runs on every release, even a miss; while the blank is still empty it
                    // returns without opening anything.
                    CheckAnswer();
                break;
            case MotionEvent.ACTION_DOWN:
                if (v.getId() == kaitou001.getId()) {
                    firstLeft = kaitou001.getLeft();
                    firstTop = kaitou001.getTop();
                    firstW = kaitou001.getWidth();
                    firstH = kaitou001.getHeight();
                }


                WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
                Display disp = wm.getDefaultDisplay();
                Point size = new Point();
                disp.getSize(size);
                full_width = size.x;
                full_height = size.y;

                break;
            case MotionEvent.ACTION_MOVE:
                v.performClick();
                // タッチ中のviewがkaitou001かどうかを判定
                if (v.getId() == kaitou001.getId()){

                    // ポインタ移動量の計算(増分値を加算する)
                    int l = kaitou001.getLeft() + (currentX - preDx);
                    int t = kaitou001.getTop() + (currentY - preDy);
                    int r = kaitou001.getWidth() + l;
                    int b = kaitou001.getHeight() + t;
                    // 移動する
                    kaitou001.layout(l, t, r, b);
                }
                break;
        }

        // 現在の位置を描画座標の更新
        preDx = currentX;
        preDy = currentY;

        // Returning true keeps this listener receiving the MOVE and UP events of the gesture.
        return true;
    }


    /*
    *  「正解」「ゲームオーバー」画面から復帰時の処理
    * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 正解画面からの復帰時
        if (requestCode == 1000) {
            releaseImageView();
            Intent intent1 = new Intent();
            // The result code is stage+1, e.g. 2 after stage 1, sent with an empty intent.
            setResult(stage+1, intent1);
            finish();
        }

        }


    //メモリ解放
    private void releaseImageView(){
        if (image00!=null){
            image00.setImageDrawable(null);
        }
        if (yajirushi001!=null){
            yajirushi001.setImageDrawable(null);
        }
        if (mondai001!=null){
            mondai001.setImageDrawable(null);
        }
        if (mondai002!=null){
            mondai002.setImageDrawable(null);
        }
        if (mondai003!=null){
            mondai003.setImageDrawable(null);
        }
        if (kaitou001!=null){
            kaitou001.setImageDrawable(null);
        }
        if (return01!=null){
            return01.setImageDrawable(null);
        }
    }



/*-----------------------*/
/*         Method        */
/*-----------------------*/

    /*
    *    画像IDを文字列4桁に変換
    */
    public String NumToString(int num){
        // Left-pads with zeros to four digits: 7 gives "0007" and 5011 stays "5011".
        if(num < 10){
            return "000" + num;
        }else if(num < 100){
            return "00" + num;
        }else if(num < 1000) {
            return "0" + num;
        }else {
            return  "" + num;
        }
    }


    /*
    *    問題入力中の正解確認メソッド
    */
    private void CheckAnswer(){
        // 1 means every blank matches, 2 that one is still empty and 0 a mismatch; an empty blank
        // breaks the loop at once, so it wins over an earlier mismatch.
        int chkFlg = 1;
        // Starts at 1 because index 0 is never used; the bound of 2 covers the one blank.
        for(int i = 1; i < 2; i++){
            if(mondai[i] == 0){
                chkFlg = 2;
                break;
            }
            else if(mondai[i] != answer[i]){
                chkFlg = 0;
            }
        }
        // 正解またはゲームオーバー画面へ遷移
        if(chkFlg == 0){
            intent = new Intent(getApplication(),Gameover01Activity.class);
            intent.putExtra("stage",stage);
            requestCode = 2000;
            startActivityForResult(intent,requestCode);
        }
        else if(chkFlg == 1){
            intent = new Intent(getApplication(),Clear01Activity.class);
            intent.putExtra("stage",stage);
            requestCode = 1000;
            startActivityForResult(intent,requestCode);
        }
    }

    /*
    *    問題の入力マスにセットするメソッド
    */
    private void setmondai(int selectedNum, int imageId){
        // Only blank 1 exists, and its image goes into mondai003.
        if(selectedNum == 1) {
            mondai003.setImageResource(imageId);
        }
    }


    /*
    *    回答ボタンから問題の入力するメソッド
    */
    private int putNumber(int x, int y){
        // The drop area is 59–74% of the screen width and 40–50% of its height, in the same raw
        // screen pixels as getRawX and getRawY.
        if( x>= full_width * 0.59 && x<= full_width * 0.74
                && y>=full_height * 0.4 && y<=full_height * 0.5) {
            return 1;
        }else{
            return 0;
        }
    }


    /*
    *  ステージ毎のセットアップメソッド
    */
    public void stagesetting(int stage){
        // Both stages use the same piece and answer, 5011, and differ only in their text, so the
        // piece is right whenever it lands on the blank.
        switch(stage){
            case 1:
                setumei001.setText(R.string.setumei001);
                mondai[1] = 0;
                kaitou[1] = 5011;
                answer[1] = 5011;
                break;
            case 2:
                setumei001.setText(R.string.setumei002);
                mondai[1] = 0;
                kaitou[1] = 5011;
                answer[1] = 5011;
                break;
        }

    }

}

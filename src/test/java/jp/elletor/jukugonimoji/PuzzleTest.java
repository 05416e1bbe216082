package jp.elletor.jukugonimoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The board rules of every puzzle screen, played with touches on its real views. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

    private Activity puzzle;
    private int[] kaitou;

    private View tileFor(int code) {
        int n = 1;
        while (kaitou[n] != code) {
            n++;
        }
        return Play.tile(puzzle, n);
    }

    private int visibleTiles() {
        int shown = 0;
        for (int n = 1; n < kaitou.length; n++) {
            shown += Play.tile(puzzle, n).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }

    @Test
    public void wrongBoardOpensGameOverAndFilledSlotsGiveTilesBack() throws Exception {
        play(Mondai0001Activity.class, 1);
        play(Mondai0002Activity.class, 4);
        play(Mondai0003Activity.class, 6);
        play(Mondai0004Activity.class, 14);
        play(Mondai0005Activity.class, 19);
    }

    private void play(Class<? extends Activity> screen, int stage) throws Exception {
        puzzle = Robolectric.buildActivity(screen, Play.stage(stage)).setup().get();
        kaitou = (int[]) screen.getDeclaredField("kaitou").get(puzzle);
        int[] answer = (int[]) screen.getDeclaredField("answer").get(puzzle);
        View[] slots = Play.slots(puzzle);
        int box = Play.drawable(puzzle, "box001");
        String at = screen.getSimpleName();

        // a tap on an empty slot gives no tile back, not even a hidden one (stage 6 hides five)
        int shownTiles = visibleTiles();
        slots[0].performClick();
        assertEquals(at, shownTiles, visibleTiles());

        // let go outside every slot: the tile comes back and nothing is placed
        View first = tileFor(answer[1]);
        Play.drag(first, Play.view(puzzle, "mondai001"));
        assertEquals(at, View.VISIBLE, first.getVisibility());
        assertEquals(at, box, Play.shown(slots[0]));
        assertNull(at, shadowOf(puzzle).getNextStartedActivityForResult());
        if (slots.length == 1) {
            return;
        }

        // a tap on a filled slot gives its tile back
        View second = tileFor(answer[2]);
        Play.drag(second, slots[0]);
        assertEquals(at, View.INVISIBLE, second.getVisibility());
        slots[0].performClick();
        assertEquals(at, View.VISIBLE, second.getVisibility());
        assertEquals(at, box, Play.shown(slots[0]));

        // a filled slot takes no other tile, and a wrong slot beside an empty one starts nothing
        Play.drag(second, slots[0]);
        Play.drag(first, slots[0]);
        assertEquals(at, View.VISIBLE, first.getVisibility());
        assertEquals(at, Play.drawable(puzzle, "moji" + answer[2]), Play.shown(slots[0]));
        assertNull(at, shadowOf(puzzle).getNextStartedActivityForResult());

        // full, with the first two swapped: game over, and back from it the stage stays
        Play.drag(first, slots[1]);
        for (int i = 3; i <= slots.length; i++) {
            Play.drag(tileFor(answer[i]), slots[i - 1]);
        }
        ShadowActivity.IntentForResult gameOver = Play.started(puzzle, Gameover01Activity.class, 2000);
        assertEquals(at, stage, gameOver.intent.getIntExtra("stage", 0));
        shadowOf(puzzle).receiveResult(gameOver.intent, Activity.RESULT_CANCELED, null);
        assertFalse(at, puzzle.isFinishing());
    }
}

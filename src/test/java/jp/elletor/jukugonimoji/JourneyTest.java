/*
 * Plays the whole game under Robolectric, from the launcher intent through the title and stage
 * select screens into each puzzle, which is solved from its own answer arrays read by reflection.
 * The test hands every result back by hand with receiveResult, first from the clear screen to the
 * puzzle and then from the puzzle to the select screen. The puzzle's result code of stage + 1 is
 * what makes the select screen start the next stage. The loop carries that started intent in
 * toStage from one pass to the next.
 */
package jp.elletor.jukugonimoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** A player starts the app, opens stage 1 and clears all 20 stages, each clear leading to the next. */
@RunWith(RobolectricTestRunner.class)
public class JourneyTest {

    @Test
    public void clearingEveryStageFromTheTitleScreen() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("jp.elletor.jukugonimoji");
        // setup() runs the activity through create, start and resume, so its views exist before
        // the start button is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Play.view(main, "start01").performClick();
        // The title screen opens stage select with request code 1000, the same code the clear
        // screen is opened with below.
        ShadowActivity.IntentForResult toSelect = Play.started(main, Select01Activity.class, 1000);
        Select01Activity select = Robolectric.buildActivity(Select01Activity.class, toSelect.intent).setup().get();

        Play.view(select, "ButtonNum0001").performClick();
        // Only the first screen class is named here; later stages take their class from the intent
        // the select screen starts.
        ShadowActivity.IntentForResult toStage = Play.started(select, Mondai0001Activity.class, 2000);
        for (int stage = 1; stage <= 20; stage++) {
            assertEquals(stage, toStage.intent.getIntExtra("stage", 0));
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(toStage.intent.getComponent().getClassName());
            Activity puzzle = Robolectric.buildActivity(screen, toStage.intent).setup().get();
            solve(puzzle);

            ShadowActivity.IntentForResult toClear = Play.started(puzzle, Clear01Activity.class, 1000);
            assertEquals(stage, toClear.intent.getIntExtra("stage", 0));
            Clear01Activity clear = Robolectric.buildActivity(Clear01Activity.class, toClear.intent).setup().get();
            Play.view(clear, "return01").performClick();
            assertTrue(clear.isFinishing());
            // The clear screen's cancel is passed back to the puzzle, which must then finish with
            // stage + 1 as its result code, so stage 3 finishes with 4.
            shadowOf(puzzle).receiveResult(toClear.intent, Activity.RESULT_CANCELED, null);
            assertTrue(puzzle.isFinishing());
            assertEquals(stage + 1, shadowOf(puzzle).getResultCode());

            // The puzzle's code is forwarded as the select screen's result; after stage 20 this is
            // 21, which must start nothing, as the last line checks.
            shadowOf(select).receiveResult(toStage.intent, stage + 1, shadowOf(puzzle).getResultIntent());
            if (stage < 20) {
                // An opened stage shows its numbered button and hides the twin whose id ends in n.
                assertEquals(View.VISIBLE, Play.view(select, String.format("ButtonNum%04d", stage + 1)).getVisibility());
                assertEquals(View.INVISIBLE, Play.view(select, String.format("ButtonNum%04dn", stage + 1)).getVisibility());
                // This intent is the next pass's toStage, whose stage extra is checked at the top
                // of the loop.
                toStage = shadowOf(select).getNextStartedActivityForResult();
                assertEquals(2000, toStage.requestCode);
            }
        }
        assertNull(shadowOf(select).getNextStartedActivityForResult());
    }

    /** Drops, for each slot, the visible tile whose code is that slot's answer. */
    private static void solve(Activity puzzle) throws Exception {
        // getDeclaredField(...).get without setAccessible needs both fields reachable from this
        // package. Both arrays count from 1: kaitou[n] is the code shown on tile n, answer[i] the
        // code slot i wants.
        int[] kaitou = (int[]) puzzle.getClass().getDeclaredField("kaitou").get(puzzle);
        int[] answer = (int[]) puzzle.getClass().getDeclaredField("answer").get(puzzle);
        View[] slots = Play.slots(puzzle);
        // Index 0 of kaitou is skipped, so a board with tiles 1 to 8 has kaitou.length 9.
        for (int n = 1; n < kaitou.length; n++) {
            View tile = Play.tile(puzzle, n);
            if (tile.getVisibility() == View.VISIBLE) {
                assertEquals("tile " + n, Play.drawable(puzzle, "moji" + kaitou[n]), Play.shown(tile));
            }
        }
        for (int i = 1; i <= slots.length; i++) {
            int n = 1;
            // Takes the first tile holding the wanted code; if answer[1] equals kaitou[3], tile
            // kaitou003 goes to slots[0].
            while (kaitou[n] != answer[i]) {
                n++;
            }
            Play.drag(Play.tile(puzzle, n), slots[i - 1]);
            // A nonzero id keeps the next check from passing as 0 equals 0 when the drawable name
            // does not exist.
            assertNotEquals(0, Play.drawable(puzzle, "moji" + answer[i]));
            assertEquals(Play.drawable(puzzle, "moji" + answer[i]), Play.shown(slots[i - 1]));
            // A tile dropped into a slot is hidden rather than moved.
            assertEquals(View.INVISIBLE, Play.tile(puzzle, n).getVisibility());
        }
    }
}

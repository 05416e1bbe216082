/*
 * Checks stage select against the DataSave preferences: which buttons are open, what each open
 * button starts, and how a puzzle's result code moves play on. Every stage screen is started with
 * request code 2000 and a stage extra. Button 1 is opened from stage select in every test, even
 * with nothing saved. Tests write preferences with commit before opening the screen, or before a
 * result comes back, because the screen reads them then.
 */
package jp.elletor.jukugonimoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class Select01ActivityTest {

    private static SharedPreferences.Editor saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("DataSave", Context.MODE_PRIVATE).edit();
    }

    private static Select01Activity open() {
        // Built with no intent, as the select screen needs no extras.
        return Robolectric.buildActivity(Select01Activity.class).setup().get();
    }

    /**
     * Saving clears for 1 to 19 opens buttons 2 to 20; no clear of stage 20 is needed for that.
     */
    private static void unlockAll() {
        SharedPreferences.Editor editor = saved();
        for (int stage = 1; stage <= 19; stage++) {
            editor.putInt(String.format("STAGE%03d", stage), 1);
        }
        editor.commit();
    }

    /**
     * Stages map to five screen classes: 1, 2 to 5, 6 to 10, 11 to 16, and 17 to 20.
     */
    private static Class<?> screenOf(int stage) {
        return stage == 1 ? Mondai0001Activity.class : stage <= 5 ? Mondai0002Activity.class
                : stage <= 10 ? Mondai0003Activity.class : stage <= 16 ? Mondai0004Activity.class : Mondai0005Activity.class;
    }

    /**
     * Each stage has a numbered button and a locked twin whose id ends in n; exactly one of the
     * two is visible.
     */
    private static void assertOpen(Activity select, int button, boolean open) {
        assertEquals("stage " + button, open ? View.VISIBLE : View.INVISIBLE,
                Play.view(select, String.format("ButtonNum%04d", button)).getVisibility());
        assertEquals("stage " + button, open ? View.INVISIBLE : View.VISIBLE,
                Play.view(select, String.format("ButtonNum%04dn", button)).getVisibility());
    }

    @Test
    public void locksFollowTheSavedClears() {
        // STAGE002 holds 2, not 1, and button 3 stays locked below, so a saved 2 does not open the
        // next stage; button 4 is locked as nothing is saved for stage 3.
        saved().putInt("STAGE001", 1).putInt("STAGE002", 2).commit();
        Select01Activity select = open();
        assertOpen(select, 2, true);
        assertOpen(select, 3, false);
        assertOpen(select, 4, false);
        // Tapping a locked twin starts nothing.
        Play.view(select, "ButtonNum0003n").performClick();
        assertNull(shadowOf(select).getNextStartedActivityForResult());

        Play.view(select, "ButtonNum0001").performClick();
        Intent stage1 = Play.started(select, Mondai0001Activity.class, 2000).intent;
        // The clears are saved while a stage is running, and all buttons are open once its result
        // comes back, so the lock state is read again on return without reopening the screen.
        unlockAll();
        shadowOf(select).receiveResult(stage1, Activity.RESULT_CANCELED, null);
        for (int button = 2; button <= 20; button++) {
            assertOpen(select, button, true);
        }
    }

    @Test
    public void eachStageButtonOpensItsScreen() {
        unlockAll();
        Select01Activity select = open();
        for (int stage = 1; stage <= 20; stage++) {
            Play.view(select, String.format("ButtonNum%04d", stage)).performClick();
            ShadowActivity.IntentForResult next = Play.started(select, screenOf(stage), 2000);
            assertEquals(stage, next.intent.getIntExtra("stage", 0));
        }
    }

    @Test
    public void resultCodeOpensThatStage() {
        Select01Activity select = open();
        Play.view(select, "ButtonNum0001").performClick();
        Intent running = Play.started(select, Mondai0001Activity.class, 2000).intent;
        for (int stage = 1; stage <= 20; stage++) {
            // A result code of N starts stage N, so a code of 6 starts Mondai0003Activity with
            // stage 6.
            shadowOf(select).receiveResult(running, stage, null);
            ShadowActivity.IntentForResult next = Play.started(select, screenOf(stage), 2000);
            assertEquals(stage, next.intent.getIntExtra("stage", 0));
            running = next.intent;
        }
        // A code of 21 lies past the last stage and starts nothing.
        shadowOf(select).receiveResult(running, 21, null);
        assertNull(shadowOf(select).getNextStartedActivityForResult());
    }

    @Test
    public void returnClosesTheScreen() {
        Select01Activity select = open();
        Play.view(select, "return01").performClick();
        assertTrue(select.isFinishing());
    }
}

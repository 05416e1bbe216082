/*
 * Checks that the return button closes the clear and game over screens, and what each writes to
 * the DataSave preferences. A clear stores 1 under STAGE plus the stage padded to three digits, so
 * stage 7 becomes STAGE007 and stage 12 becomes STAGE012. A game over leaves the preferences
 * empty.
 */
package jp.elletor.jukugonimoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {

    private static SharedPreferences saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("DataSave", Context.MODE_PRIVATE);
    }

    private static void openAndReturn(Class<? extends Activity> screen, int stage) {
        Activity activity = Robolectric.buildActivity(screen, Play.stage(stage)).setup().get();
        Play.view(activity, "return01").performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clearSavesTheStageUnderAThreeDigitKey() {
        openAndReturn(Clear01Activity.class, 7);
        openAndReturn(Clear01Activity.class, 12);
        assertEquals(1, saved().getInt("STAGE007", 0));
        assertEquals(1, saved().getInt("STAGE012", 0));
        // Exactly two keys, one per clear, with nothing else written.
        assertEquals(2, saved().getAll().size());
    }

    @Test
    public void gameOverSavesNothing() {
        openAndReturn(Gameover01Activity.class, 7);
        // This relies on the preferences starting empty in each test, as Robolectric builds a
        // fresh application for every test.
        assertTrue(saved().getAll().isEmpty());
    }
}

/*
 * Checks the title screen started from the launcher intent and its two buttons. Its seven art
 * views show their drawables on launch, are cleared while stage select is open, and show them
 * again once stage select returns. The rate button starts a plain view intent for the app's store
 * page.
 */
package jp.elletor.jukugonimoji;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Each pair is a view id name and the drawable name that view must show.
     */
    private static final String[][] TITLE_ART = {{"start01", "start2"}, {"hyoka01", "icon_pen"},
            {"image00", "titleimage"}, {"title01", "moji0001"}, {"title02", "moji0002"},
            {"title03", "moji0005"}, {"title04", "moji0006"}};

    private static MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("jp.elletor.jukugonimoji");
        // Confirms that the manifest's launcher entry resolves to MainActivity.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private static void assertArt(MainActivity main, boolean shown) {
        for (String[] art : TITLE_ART) {
            // Hidden art is expected as 0, which Play.shown returns when the image view holds no
            // drawable.
            assertEquals(art[0], shown ? Play.drawable(main, art[1]) : 0, Play.shown(Play.view(main, art[0])));
        }
    }

    @Test
    public void launcherOpensTitleAndStageSelect() {
        MainActivity main = launch();
        assertArt(main, true);

        Play.view(main, "start01").performClick();
        ShadowActivity.IntentForResult select = Play.started(main, Select01Activity.class, 1000);
        assertArt(main, false);

        // A cancelled result from stage select is enough to bring the art back.
        shadowOf(main).receiveResult(select.intent, Activity.RESULT_CANCELED, null);
        assertArt(main, true);
    }

    @Test
    public void rateOpensTheStoreListing() {
        MainActivity main = launch();
        Play.view(main, "hyoka01").performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=jp.elletor.jukugonimoji", view.getDataString());
    }
}

package jp.elletor.jukugonimoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowActivity;

/** Drives the app as a player does: touches on the real views, screens started as the app starts them. */
final class Play {

    private Play() {
    }

    /** The slot views of a puzzle screen, slot 1 first, as its setmondai fills them. */
    static View[] slots(Activity a) {
        int first = a instanceof Mondai0001Activity || a instanceof Mondai0002Activity ? 3 : 2;
        int count = a instanceof Mondai0001Activity ? 1 : a instanceof Mondai0002Activity ? 2
                : a instanceof Mondai0003Activity ? 3 : a instanceof Mondai0004Activity ? 4 : 7;
        View[] slots = new View[count];
        for (int i = 0; i < count; i++) {
            slots[i] = view(a, String.format("mondai%03d", first + i));
        }
        return slots;
    }

    static View tile(Activity a, int n) {
        return view(a, String.format("kaitou%03d", n));
    }

    static View view(Activity a, String idName) {
        View v = a.findViewById(a.getResources().getIdentifier(idName, "id", a.getPackageName()));
        assertNotNull(idName, v);
        return v;
    }

    /** Presses the tile, drags it and lets go at the centre of the target view as laid out on screen. */
    static void drag(View tile, View target) {
        int[] from = new int[2];
        int[] to = new int[2];
        tile.getLocationOnScreen(from);
        target.getLocationOnScreen(to);
        float x = to[0] + target.getWidth() / 2f;
        float y = to[1] + target.getHeight() / 2f;
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from[0] + 2, from[1] + 2, 0));
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y, 0));
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The screen the activity started last, checked for its class and request code. */
    static ShadowActivity.IntentForResult started(Activity a, Class<?> screen, int requestCode) {
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        return next;
    }

    /** The drawable resource a view shows, or 0. */
    static int shown(View v) {
        android.graphics.drawable.Drawable d = ((android.widget.ImageView) v).getDrawable();
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    static int drawable(Activity a, String name) {
        return a.getResources().getIdentifier(name, "drawable", a.getPackageName());
    }

    static Intent stage(int stage) {
        return new Intent().putExtra("stage", stage);
    }
}

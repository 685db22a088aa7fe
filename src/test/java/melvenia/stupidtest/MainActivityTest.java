/*
 * Robolectric test of the level menu. It writes one unlock flag into the "lol" prefs, starts
 * MainActivity through the launcher intent, and then taps an open button and a locked one. tap
 * sends real touch events, so the enabled state is what decides whether a MainQuestions intent is
 * started.
 */
package melvenia.stupidtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** A finger's tap, which a disabled button ignores. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // performClick would call the listener even on a disabled view, whereas touch events go
        // through onTouchEvent, which drops clicks on disabled views.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // The click is posted to the main looper, so it runs only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unlockedLevelsOpenTheirQuiz() {
        // commit writes synchronously, so the flag is in place before onCreate reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("lol", Context.MODE_PRIVATE)
                .edit().putBoolean("level2Unlocked", true).commit();
        // Started as the launcher starts the app.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("melvenia.stupidtest");
        // This checks that the manifest makes MainActivity the launcher entry.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        LinearLayout levels = main.findViewById(R.id.levels);
        assertEquals(100, levels.getChildCount());
        Button level2 = (Button) levels.getChildAt(1);
        Button level3 = (Button) levels.getChildAt(2);
        assertEquals("LEVEL 2", level2.getText().toString());
        assertTrue(levels.getChildAt(0).isEnabled());
        assertTrue(level2.isEnabled());
        // Level 3 has no flag, and only level 1 is open without one.
        assertFalse(level3.isEnabled());

        tap(level2);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MainQuestions.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("quiz", -1));
        tap(level3);
        // Nothing is started because the disabled button ignored the tap.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}

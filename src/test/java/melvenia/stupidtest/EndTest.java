/*
 * Robolectric tests that start End the way MainQuestions does, with "quiz" and "score" extras, and
 * check its result text, the unlock flag in the "lol" prefs, the next started activity and the
 * banner layout. finish idles the paused main looper so End's counter reaches its last frame
 * before anything is asserted. The stubbed MaxAdView fails every load, so the tests see only the
 * banner's placement. The stubbed Analytics writes each event to the log, where ShadowLog can read
 * it.
 */
package melvenia.stupidtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EndTest {

    /**
     * setup drives create, start and resume, so End's views exist when the activity is returned.
     */
    private static End start(Intent intent) {
        return Robolectric.buildActivity(End.class, intent).setup().get();
    }

    /** Starts End as MainQuestions does and lets the counter run to its last frame. */
    private static End finish(int quiz, int score) {
        Intent intent = new Intent().putExtra("quiz", quiz).putExtra("score", score);
        End end = start(intent);
        // The main looper is paused, so delayed posts run only when it is idled; ten seconds of
        // fake clock covers the whole count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return end;
    }

    private static String text(End end, int id) {
        return ((TextView) end.findViewById(id)).getText().toString();
    }

    private static boolean unlocked(End end, int level) {
        return end.getSharedPreferences("lol", Context.MODE_PRIVATE)
                .getBoolean("level" + level + "Unlocked", false);
    }

    private static Intent next(End end) {
        end.findViewById(R.id.nextQuiz).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only the newest
        // start.
        return shadowOf(end).getNextStartedActivity();
    }

    /**
     * The cast truncates, whereas the stub's dpToPx rounds, so the two agree only when the pixel
     * value comes out whole.
     */
    private static int dp(End end, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                end.getResources().getDisplayMetrics());
    }

    @Test
    public void passUnlocksAndOpensTheNextLevel() {
        // A score of 7 on level 7 passes, so level 8 is unlocked and offered.
        End end = finish(7, 7);
        assertEquals("7/10", text(end, R.id.per));
        assertEquals("Next Level Unlocked!", text(end, R.id.question));
        assertEquals("LEVEL 8", text(end, R.id.nextQuiz));
        assertEquals(View.VISIBLE, end.findViewById(R.id.nextQuiz).getVisibility());
        assertTrue(unlocked(end, 8));
        Intent intent = next(end);
        assertEquals(MainQuestions.class.getName(), intent.getComponent().getClassName());
        assertEquals(8, intent.getIntExtra("quiz", -1));
    }

    @Test
    public void failReplaysTheSameLevel() {
        // A score of 5 is one below the 6 the message asks for, so the button replays level 7.
        End end = finish(7, 5);
        assertEquals("5/10", text(end, R.id.per));
        assertEquals("TRY AGAIN?", text(end, R.id.nextQuiz));
        assertEquals("Score 6/10 to unlock the next level!", text(end, R.id.question));
        assertFalse(unlocked(end, 8));
        assertEquals(7, next(end).getIntExtra("quiz", -1));
    }

    @Test
    public void aScoreOfTwoEndsOnTwo() {
        // The counter must end exactly on the score, neither stopping short nor running on to 10.
        assertEquals("2/10", text(finish(4, 2), R.id.per));
    }

    @Test
    public void passingLevel100EndsTheGame() {
        // Clearing the log makes get(0) the first event of this run.
        ShadowLog.clear();
        End end = finish(100, 10);
        assertEquals(View.INVISIBLE, end.findViewById(R.id.share).getVisibility());
        assertEquals(View.INVISIBLE, end.findViewById(R.id.nextQuiz).getVisibility());
        assertEquals(View.VISIBLE, end.findViewById(R.id.share2).getVisibility());
        assertEquals("Congratulations! You have beat the Stupid Test!", text(end, R.id.question));
        // The level-101 flag is written even though the menu only draws buttons up to level 100.
        assertTrue(unlocked(end, 101));
        assertEquals("BeatGame", ShadowLog.getLogsForTag("Analytics").get(0).msg);
    }

    @Test
    public void missingScoreFailsAtOnce() {
        // No looper idling here: a missing score is read as 0, and the failed result is in place
        // straight after setup.
        End end = start(new Intent().putExtra("quiz", 3));
        assertEquals("0/10", text(end, R.id.per));
        assertEquals("TRY AGAIN?", text(end, R.id.nextQuiz));
        assertEquals(View.VISIBLE, end.findViewById(R.id.nextQuiz).getVisibility());
    }

    @Test
    public void menuButtonsAndBackOpenTheMenu() {
        End end = finish(100, 10);
        // On the last level both share buttons lead back to the menu.
        for (int id : new int[] {R.id.share, R.id.share2}) {
            end.findViewById(id).performClick();
            assertEquals(MainActivity.class.getName(),
                    shadowOf(end).getNextStartedActivity().getComponent().getClassName());
        }
        end.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(end).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerIsPinnedBelowTheButtons() {
        End end = finish(1, 6);
        ViewGroup root = end.findViewById(android.R.id.content);
        // The banner is expected as the last child of the content frame, on top of the inflated
        // layout.
        View banner = root.getChildAt(root.getChildCount() - 1);
        assertTrue(banner instanceof MaxAdView);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.BOTTOM, params.gravity);
        // 50 dp matches the banner height given by the ad-size stubs.
        assertEquals(dp(end, 50), params.height);
        Button share = end.findViewById(R.id.share);
        // The 25 dp gap plus the 50 dp banner height keeps the share button above the banner.
        assertEquals(dp(end, 25 + 50), ((RelativeLayout.LayoutParams) share.getLayoutParams()).bottomMargin);
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void largeScreensGetALargerGap() {
        End end = finish(1, 6);
        Button share2 = end.findViewById(R.id.share2);
        // On the 800 dp by 1280 dp screen the gap grows from 25 to 40 dp.
        assertEquals(dp(end, 40 + 50), ((RelativeLayout.LayoutParams) share2.getLayoutParams()).bottomMargin);
    }
}

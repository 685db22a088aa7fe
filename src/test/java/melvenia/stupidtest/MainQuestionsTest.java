/*
 * Robolectric tests of MainQuestions. They read the same item array to work out the expected
 * question and the right button for each step, answer ten times, and check the intent handed to
 * End. They also check that two neighbouring levels open on different items.
 */
package melvenia.stupidtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainQuestionsTest {

    private static MainQuestions start(int quiz) {
        return Robolectric.buildActivity(MainQuestions.class, new Intent().putExtra("quiz", quiz)).setup().get();
    }

    private static String question(MainQuestions quiz) {
        return ((TextView) quiz.findViewById(R.id.question)).getText().toString();
    }

    @Test
    public void tenAnswersOpenEndWithTheScore() {
        MainQuestions quiz = start(1);
        int[] ids = {R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4};
        String[] items = quiz.getResources().getStringArray(R.array.questions);
        for (int i = 0; i < 10; i++) {
            // This mirrors showQuestion's wrap-around for level 1.
            String[] item = items[i % items.length].split("\\|");
            assertEquals(item[0], question(quiz));
            // right - 1 is the right button's index. right % 4 maps 1 to 4 onto indexes 1, 2, 3
            // and 0, which is always another button, so the last three answers are wrong and the
            // score is 7.
            int right = Integer.parseInt(item[5]);
            // The first seven right, the last three wrong.
            quiz.findViewById(ids[i < 7 ? right - 1 : right % 4]).performClick();
        }
        Intent intent = shadowOf(quiz).getNextStartedActivity();
        assertEquals(End.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("quiz", -1));
        assertEquals(7, intent.getIntExtra("score", -1));
    }

    @Test
    public void neighbouringLevelsAskOtherQuestions() {
        // Level 1 opens on item 0 and level 2 on item 10, wrapped by the array length; this holds
        // only while those two items differ.
        assertNotEquals(question(start(1)), question(start(2)));
    }
}

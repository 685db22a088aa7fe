/*
 * Runs one level's quiz. onCreate reads the level, loads the item array and wires the four answer
 * buttons. showQuestion then fills the views from the item picked by quiz and asked. Each click
 * compares its button's 1-based position with the item's last field, updates score and asked, and
 * either shows the next item or hands quiz and score to End. The click handlers read current, so
 * showQuestion has to run once before any click can arrive.
 */
package melvenia.stupidtest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

/**
 * The quiz for the level in the int extra "quiz": ten questions from the "questions" array, each
 * item "question|answer|answer|answer|answer|number of the right answer". After the tenth answer
 * End is started with "quiz" and "score", the number answered right.
 */
public class MainQuestions extends Activity {
    public int quiz;
    int score = 0;
    /**
     * Count of questions answered so far; it is also the offset of the next item within the
     * level's block of ten.
     */
    int asked = 0;
    String[] questions;
    /**
     * Fields of the item now on screen; null until the first showQuestion.
     */
    String[] current;
    TextView question;
    final Button[] answers = new Button[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main_questions);
        // With no extra the quiz runs level 1.
        quiz = getIntent().getIntExtra("quiz", 1);
        questions = getResources().getStringArray(R.array.questions);

        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/cool.ttf");
        Typeface myCustomFont2 = Typeface.createFromAsset(getAssets(), "fonts/bg.ttf");
        question = findViewById(R.id.question);
        question.setTypeface(myCustomFont2);
        answers[0] = findViewById(R.id.answer1);
        answers[1] = findViewById(R.id.answer2);
        answers[2] = findViewById(R.id.answer3);
        answers[3] = findViewById(R.id.answer4);

        for(int a = 0; a < 4; a++){
            // Kept 1-based so it compares directly with the number stored as the item's sixth
            // field.
            final int answer = a + 1;
            answers[a].setTypeface(myCustomFont);
            answers[a].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // The last field must parse as an int, or the click throws
                    // NumberFormatException.
                    if(answer == Integer.parseInt(current[5])){
                        score++;
                    }
                    asked++;
                    if(asked < 10){
                        showQuestion();
                    }else{
                        Intent i = new Intent(MainQuestions.this, End.class);
                        i.putExtra("quiz", quiz);
                        i.putExtra("score", score);
                        startActivity(i);
                    }
                }
            });
        }
        // Shows the first item, which also sets current so the handlers have something to check.
        showQuestion();
    }

    // Level n asks items (n - 1) * 10 to (n - 1) * 10 + 9, wrapping around the array.
    void showQuestion() {
        // The pipe is escaped because split takes a regex and a bare pipe would match the empty
        // string. For example, with 50 items, level 7 at asked 3 reads item (60 + 3) % 50 = 13.
        current = questions[((quiz - 1) * 10 + asked) % questions.length].split("\\|");
        question.setText(current[0]);
        for(int a = 0; a < 4; a++){
            // Fields 1 to 4 label the buttons in order; an item with fewer than six fields throws
            // here or at the click check.
            answers[a].setText(current[a + 1]);
        }
    }
}

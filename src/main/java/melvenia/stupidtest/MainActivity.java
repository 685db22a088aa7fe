package melvenia.stupidtest;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The launcher: one button per level. Level 1 is always open; level n opens once End has stored
 * "level" + n + "Unlocked" in the prefs file "lol".
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);
        SharedPreferences settings = getSharedPreferences("lol",MODE_PRIVATE);
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/cool.ttf");
        LinearLayout levels = findViewById(R.id.levels);

        for(int n = 1; n <= 100; n++){
            final int level = n;
            Button levelBtn = new Button(this);
            levelBtn.setText("LEVEL " + level);
            levelBtn.setTypeface(myCustomFont);
            // A disabled button takes the theme's disabled look.
            levelBtn.setEnabled(level == 1 || settings.getBoolean("level" + level + "Unlocked", false));
            levelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent i = new Intent(MainActivity.this, MainQuestions.class);
                    i.putExtra("quiz", level);
                    startActivity(i);
                }
            });
            levels.addView(levelBtn);
        }
    }
}

/*
 * Shows the end-of-quiz screen. The score from the starting intent is counted up on screen as
 * "n/10", and when the counter reaches the final value a text watcher reveals the buttons and
 * picks the message; for a score of 6 or more it also stores an unlock flag for the next level in
 * the "lol" preferences. onCreate wires it all: it pins an adaptive banner to the bottom of the
 * content view and lifts both share buttons by the banner height plus a screen-size margin from
 * getMarginBottom. It attaches the watcher before animateTextView starts posting frames, then sets
 * click handlers that open MainActivity or MainQuestions. The tryAgain field is written by the
 * watcher and read by the next button, so it decides whether the same quiz or the following one
 * starts.
 */
package melvenia.stupidtest;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdSize;
import com.microsoft.appcenter.analytics.Analytics;

/**
 * Registers itself as the banner's listener in createBannerAd; every callback at the end of the
 * class has an empty body, so ad events change nothing on this screen.
 */
public class End extends Activity implements MaxAdViewAdListener {
    /**
     * Quiz number taken from the "quiz" extra in onCreate; the watcher uses it to choose the
     * unlock key and to treat 100 as the last level, and the next button uses it to start a quiz.
     */
    public int quiz;
    /**
     * Set to true only by the watcher when the final score is below 6, and never reset, so the
     * next button restarts the same quiz instead of advancing.
     */
    boolean tryAgain = false;
    /**
     * Filled from the "noAd" preference in onCreate, false when the key is absent.
     */
    boolean noAd = false;
    /**
     * Created in createBannerAd during onCreate and released in onDestroy, so it is non-null for
     * the whole visible life of the activity.
     */
    private MaxAdView adView;

    /**
     * Builds the banner, sizes it from the adaptive banner height, and adds it as the last child
     * of the activity's content frame. onCreate calls it after setContentView, so the inflated
     * layout is already in that frame and the banner is drawn on top of it.
     */
    void createBannerAd() {
        adView = new MaxAdView( "YOUR_AD_UNIT_ID", this );
        adView.setListener( this );

        // Stretch to the width of the screen
        int width = ViewGroup.LayoutParams.MATCH_PARENT;

        // getAdaptiveSize gives a height in dp for this screen, but layout params take pixels; at
        // a density of 2.625, for example, a 50 dp banner becomes about 131 px.
        int heightPx = AppLovinSdkUtils.dpToPx( this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight() );

        // Pin the banner to the bottom of the screen
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( width, heightPx );
        // Gravity takes effect because the view at android.R.id.content lays out its children as a
        // FrameLayout, which is also why FrameLayout.LayoutParams are used.
        params.gravity = Gravity.BOTTOM;
        adView.setLayoutParams( params );

        // Asks the SDK for an adaptive banner, matching the adaptive height already used for the
        // layout params above.
        adView.setExtraParameter("adaptive_banner", "true");
        // Lets the screen show through the banner area while the ad loads or if it never fills.
        adView.setBackgroundColor(Color.TRANSPARENT);

        // The window's content root holds the layout set by setContentView, so adding here
        // overlays the banner without touching activity_end.
        ViewGroup rootView = findViewById( android.R.id.content );
        rootView.addView( adView );

        // Load the ad
        adView.loadAd();
    }

    /**
     * Sets up the window, banner, preferences, views, watcher and click handlers, then starts the
     * score count-up last, once every listener that reacts to it is in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView so the layout is first measured at
        // full-screen size.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must come before createBannerAd and before any findViewById call, because both need the
        // inflated layout in the content frame.
        setContentView(R.layout.activity_end);
        createBannerAd();
        // Same "lol" preferences file that the unlock flags are written to below.
        SharedPreferences settings = getSharedPreferences("lol",MODE_PRIVATE);
        noAd = settings.getBoolean("noAd",false);


        // If the intent carries no extras at all, b is null and the next call throws; a missing
        // key only gives 0 from getInt, so a missing score reads as 0 and shows TRY AGAIN.
        Bundle b = getIntent().getExtras();
        quiz = b.getInt("quiz");
        int score = b.getInt("score");


        // The editor is captured by the text watcher; each unlock writes through it and commits at
        // once.
        SharedPreferences mPrefs = getSharedPreferences("lol",MODE_PRIVATE);
        SharedPreferences.Editor ed= mPrefs.edit();


        // Final so the anonymous watcher and click listeners can use these views after onCreate
        // returns.
        final Button shareBtn = findViewById(R.id.share);
        final Button shareBtn2 = findViewById(R.id.share2);
        final Button nextQuiz = findViewById(R.id.nextQuiz);
        final TextView question = findViewById(R.id.question);
        TextView per = findViewById(R.id.per);



        // Returns pixels: the banner height plus a size-dependent gap, so the buttons sit above
        // the ad.
        int marginBottom = getMarginBottom();
        // The cast requires the buttons' parent in activity_end to be a RelativeLayout; any other
        // parent gives a ClassCastException here.
        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) shareBtn.getLayoutParams();
        // Keeps the side margins from the layout, clears the top margin and replaces only the
        // bottom one.
        layout.setMargins(layout.leftMargin, 0, layout.rightMargin, marginBottom);
        shareBtn.setLayoutParams(layout);
        // Asks for a new layout pass so the changed margin is applied.
        shareBtn.requestLayout();

        // Same lift for the second share button, which replaces the first one on the last level,
        // so both must clear the banner.
        RelativeLayout.LayoutParams layout2 = (RelativeLayout.LayoutParams) shareBtn2.getLayoutParams();
        layout2.setMargins(layout2.leftMargin, 0, layout2.rightMargin, marginBottom);
        shareBtn2.setLayoutParams(layout2);
        shareBtn2.requestLayout();


        // Once the counter animation reaches the final score, show the result and unlock the next level
        per.addTextChangedListener(new TextWatcher() {

            // Unused; all the logic runs in onTextChanged.
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on every setText of per, including each "0/10" reset inside animateTextView,
            // and only the exact text of the final score goes on. For a score of 7 the frames are
            // "1/10" to "7/10" and only "7/10" matches. For a score of 0 no frames are posted, but
            // the reset text "0/10" matches at once, so the result shows immediately. Because a
            // match can repeat, everything below must give the same outcome when run twice.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips empty text before the string comparison.
                if(s.length() != 0){
                    // Compared as a string built the same way the frames are, so the comparison
                    // holds only while the counter and this format stay identical.
                    if(s.toString().equals(score + "/10")){
                        nextQuiz.setVisibility(View.VISIBLE);
                        shareBtn.setVisibility(View.VISIBLE);
                        question.setVisibility(View.VISIBLE);
                        // Pass mark is 6: a score of 5 gives TRY AGAIN and no unlock, while 6
                        // unlocks the next level.
                        if(score<6){
                            nextQuiz.setText("TRY AGAIN?");
                            tryAgain = true;
                            question.setText("Score 6/10 to unlock the next level!");
                        }else{
                            question.setText("Next Level Unlocked!");
                            // Quiz 100 is treated as the end of the game: the normal share and
                            // next buttons are hidden and shareBtn2 takes their place. The
                            // analytics event is sent each time the final text matches.
                            if(quiz == 100){
                                shareBtn.setVisibility(View.INVISIBLE);
                                nextQuiz.setVisibility(View.INVISIBLE);
                                shareBtn2.setVisibility(View.VISIBLE);
                                question.setText("Congratulations! You have beat the Stupid Test!");
                                Analytics.trackEvent("BeatGame");
                            }else{
                            // Shows the first share button again; it was already made visible
                            // above, so this changes nothing new.
                            shareBtn.setVisibility(View.VISIBLE);
                            // Label names the following level, for example quiz 7 gives "LEVEL 8".
                            nextQuiz.setText("LEVEL " + (quiz+1));
                            nextQuiz.setVisibility(View.VISIBLE);}

                            // Each case n stores "level(n+1)Unlocked" as true; quiz 12 writes
                            // "level13Unlocked". Quiz numbers outside 1 to 100 fall to default and
                            // store nothing, and quiz 100 still writes "level101Unlocked" even
                            // though the last-level branch ran.
                            switch (quiz){
                                case 1:
                                    // Only true is ever written, so failing a level later never
                                    // takes an unlock back.
                                    ed.putBoolean("level2Unlocked", true);
                                    // commit writes to disk synchronously on the UI thread before
                                    // the next line runs; its boolean result is ignored.
                                    ed.commit();
                                    break;
                                case 2:
                                    ed.putBoolean("level3Unlocked", true);
                                    ed.commit();
                                    break;

                                case 3:
                                    ed.putBoolean("level4Unlocked", true);
                                    ed.commit();
                                    break;

                                case 4:
                                    ed.putBoolean("level5Unlocked", true);
                                    ed.commit();
                                    break;
                                case 5:
                                    ed.putBoolean("level6Unlocked", true);
                                    ed.commit();
                                    break;
                                case 6:
                                    ed.putBoolean("level7Unlocked", true);
                                    ed.commit();
                                    break;
                                case 7:
                                    ed.putBoolean("level8Unlocked", true);
                                    ed.commit();
                                    break;
                                case 8:
                                    ed.putBoolean("level9Unlocked", true);
                                    ed.commit();
                                    break;
                                case 9:
                                    ed.putBoolean("level10Unlocked", true);
                                    ed.commit();
                                    break;
                                case 10:
                                    ed.putBoolean("level11Unlocked", true);
                                    ed.commit();
                                    break;
                                case 11:
                                    ed.putBoolean("level12Unlocked", true);
                                    ed.commit();
                                    break;
                                case 12:
                                    ed.putBoolean("level13Unlocked", true);
                                    ed.commit();
                                    break;
                                case 13:
                                    ed.putBoolean("level14Unlocked", true);
                                    ed.commit();
                                    break;
                                case 14:
                                    ed.putBoolean("level15Unlocked", true);
                                    ed.commit();
                                    break;
                                case 15:
                                    ed.putBoolean("level16Unlocked", true);
                                    ed.commit();
                                    break;
                                case 16:
                                    ed.putBoolean("level17Unlocked", true);
                                    ed.commit();
                                    break;
                                case 17:
                                    ed.putBoolean("level18Unlocked", true);
                                    ed.commit();
                                    break;
                                case 18:
                                    ed.putBoolean("level19Unlocked", true);
                                    ed.commit();
                                    break;
                                case 19:
                                    ed.putBoolean("level20Unlocked", true);
                                    ed.commit();
                                    break;
                                case 20:
                                    ed.putBoolean("level21Unlocked", true);
                                    ed.commit();
                                    break;
                                case 21:
                                    ed.putBoolean("level22Unlocked", true);
                                    ed.commit();
                                    break;
                                case 22:
                                    ed.putBoolean("level23Unlocked", true);
                                    ed.commit();
                                    break;
                                case 23:
                                    ed.putBoolean("level24Unlocked", true);
                                    ed.commit();
                                    break;
                                case 24:
                                    ed.putBoolean("level25Unlocked", true);
                                    ed.commit();
                                    break;
                                case 25:
                                    ed.putBoolean("level26Unlocked", true);
                                    ed.commit();
                                    break;
                                case 26:
                                    ed.putBoolean("level27Unlocked", true);
                                    ed.commit();
                                    break;
                                case 27:
                                    ed.putBoolean("level28Unlocked", true);
                                    ed.commit();
                                    break;
                                case 28:
                                    ed.putBoolean("level29Unlocked", true);
                                    ed.commit();
                                    break;
                                case 29:
                                    ed.putBoolean("level30Unlocked", true);
                                    ed.commit();
                                    break;
                                case 30:
                                    ed.putBoolean("level31Unlocked", true);
                                    ed.commit();
                                    break;
                                case 31:
                                    ed.putBoolean("level32Unlocked", true);
                                    ed.commit();
                                    break;
                                case 32:
                                    ed.putBoolean("level33Unlocked", true);
                                    ed.commit();
                                    break;
                                case 33:
                                    ed.putBoolean("level34Unlocked", true);
                                    ed.commit();
                                    break;
                                case 34:
                                    ed.putBoolean("level35Unlocked", true);
                                    ed.commit();
                                    break;
                                case 35:
                                    ed.putBoolean("level36Unlocked", true);
                                    ed.commit();
                                    break;
                                case 36:
                                    ed.putBoolean("level37Unlocked", true);
                                    ed.commit();
                                    break;
                                case 37:
                                    ed.putBoolean("level38Unlocked", true);
                                    ed.commit();
                                    break;
                                case 38:
                                    ed.putBoolean("level39Unlocked", true);
                                    ed.commit();
                                    break;
                                case 39:
                                    ed.putBoolean("level40Unlocked", true);
                                    ed.commit();
                                    break;
                                case 40:
                                    ed.putBoolean("level41Unlocked", true);
                                    ed.commit();
                                    break;
                                case 41:
                                    ed.putBoolean("level42Unlocked", true);
                                    ed.commit();
                                    break;
                                case 42:
                                    ed.putBoolean("level43Unlocked", true);
                                    ed.commit();
                                    break;
                                case 43:
                                    ed.putBoolean("level44Unlocked", true);
                                    ed.commit();
                                    break;
                                case 44:
                                    ed.putBoolean("level45Unlocked", true);
                                    ed.commit();
                                    break;
                                case 45:
                                    ed.putBoolean("level46Unlocked", true);
                                    ed.commit();
                                    break;
                                case 46:
                                    ed.putBoolean("level47Unlocked", true);
                                    ed.commit();
                                    break;
                                case 47:
                                    ed.putBoolean("level48Unlocked", true);
                                    ed.commit();
                                    break;
                                case 48:
                                    ed.putBoolean("level49Unlocked", true);
                                    ed.commit();
                                    break;
                                case 49:
                                    ed.putBoolean("level50Unlocked", true);
                                    ed.commit();
                                    break;
                                case 50:
                                    ed.putBoolean("level51Unlocked", true);
                                    ed.commit();
                                    break;
                                case 51:
                                    ed.putBoolean("level52Unlocked", true);
                                    ed.commit();
                                    break;
                                case 52:
                                    ed.putBoolean("level53Unlocked", true);
                                    ed.commit();
                                    break;
                                case 53:
                                    ed.putBoolean("level54Unlocked", true);
                                    ed.commit();
                                    break;
                                case 54:
                                    ed.putBoolean("level55Unlocked", true);
                                    ed.commit();
                                    break;
                                case 55:
                                    ed.putBoolean("level56Unlocked", true);
                                    ed.commit();
                                    break;
                                case 56:
                                    ed.putBoolean("level57Unlocked", true);
                                    ed.commit();
                                    break;
                                case 57:
                                    ed.putBoolean("level58Unlocked", true);
                                    ed.commit();
                                    break;
                                case 58:
                                    ed.putBoolean("level59Unlocked", true);
                                    ed.commit();
                                    break;
                                case 59:
                                    ed.putBoolean("level60Unlocked", true);
                                    ed.commit();
                                    break;
                                case 60:
                                    ed.putBoolean("level61Unlocked", true);
                                    ed.commit();
                                    break;
                                case 61:
                                    ed.putBoolean("level62Unlocked", true);
                                    ed.commit();
                                    break;
                                case 62:
                                    ed.putBoolean("level63Unlocked", true);
                                    ed.commit();
                                    break;
                                case 63:
                                    ed.putBoolean("level64Unlocked", true);
                                    ed.commit();
                                    break;
                                case 64:
                                    ed.putBoolean("level65Unlocked", true);
                                    ed.commit();
                                    break;
                                case 65:
                                    ed.putBoolean("level66Unlocked", true);
                                    ed.commit();
                                    break;
                                case 66:
                                    ed.putBoolean("level67Unlocked", true);
                                    ed.commit();
                                    break;
                                case 67:
                                    ed.putBoolean("level68Unlocked", true);
                                    ed.commit();
                                    break;
                                case 68:
                                    ed.putBoolean("level69Unlocked", true);
                                    ed.commit();
                                    break;
                                case 69:
                                    ed.putBoolean("level70Unlocked", true);
                                    ed.commit();
                                    break;
                                case 70:
                                    ed.putBoolean("level71Unlocked", true);
                                    ed.commit();
                                    break;
                                case 71:
                                    ed.putBoolean("level72Unlocked", true);
                                    ed.commit();
                                    break;
                                case 72:
                                    ed.putBoolean("level73Unlocked", true);
                                    ed.commit();
                                    break;
                                case 73:
                                    ed.putBoolean("level74Unlocked", true);
                                    ed.commit();
                                    break;
                                case 74:
                                    ed.putBoolean("level75Unlocked", true);
                                    ed.commit();
                                    break;
                                case 75:
                                    ed.putBoolean("level76Unlocked", true);
                                    ed.commit();
                                    break;
                                case 76:
                                    ed.putBoolean("level77Unlocked", true);
                                    ed.commit();
                                    break;
                                case 77:
                                    ed.putBoolean("level78Unlocked", true);
                                    ed.commit();
                                    break;
                                case 78:
                                    ed.putBoolean("level79Unlocked", true);
                                    ed.commit();
                                    break;
                                case 79:
                                    ed.putBoolean("level80Unlocked", true);
                                    ed.commit();
                                    break;
                                case 80:
                                    ed.putBoolean("level81Unlocked", true);
                                    ed.commit();
                                    break;
                                case 81:
                                    ed.putBoolean("level82Unlocked", true);
                                    ed.commit();
                                    break;
                                case 82:
                                    ed.putBoolean("level83Unlocked", true);
                                    ed.commit();
                                    break;
                                case 83:
                                    ed.putBoolean("level84Unlocked", true);
                                    ed.commit();
                                    break;
                                case 84:
                                    ed.putBoolean("level85Unlocked", true);
                                    ed.commit();
                                    break;
                                case 85:
                                    ed.putBoolean("level86Unlocked", true);
                                    ed.commit();
                                    break;
                                case 86:
                                    ed.putBoolean("level87Unlocked", true);
                                    ed.commit();
                                    break;
                                case 87:
                                    ed.putBoolean("level88Unlocked", true);
                                    ed.commit();
                                    break;
                                case 88:
                                    ed.putBoolean("level89Unlocked", true);
                                    ed.commit();
                                    break;
                                case 89:
                                    ed.putBoolean("level90Unlocked", true);
                                    ed.commit();
                                    break;
                                case 90:
                                    ed.putBoolean("level91Unlocked", true);
                                    ed.commit();
                                    break;
                                case 91:
                                    ed.putBoolean("level92Unlocked", true);
                                    ed.commit();
                                    break;
                                case 92:
                                    ed.putBoolean("level93Unlocked", true);
                                    ed.commit();
                                    break;
                                case 93:
                                    ed.putBoolean("level94Unlocked", true);
                                    ed.commit();
                                    break;
                                case 94:
                                    ed.putBoolean("level95Unlocked", true);
                                    ed.commit();
                                    break;
                                case 95:
                                    ed.putBoolean("level96Unlocked", true);
                                    ed.commit();
                                    break;
                                case 96:
                                    ed.putBoolean("level97Unlocked", true);
                                    ed.commit();
                                    break;
                                case 97:
                                    ed.putBoolean("level98Unlocked", true);
                                    ed.commit();
                                    break;
                                case 98:
                                    ed.putBoolean("level99Unlocked", true);
                                    ed.commit();
                                    break;
                                case 99:
                                    ed.putBoolean("level100Unlocked", true);
                                    ed.commit();
                                    break;
                                // Reached on the last level, after the branch that shows the
                                // congratulation text.
                                case 100:
                                    ed.putBoolean("level101Unlocked", true);
                                    ed.commit();
                                    break;
                                // Quiz numbers with no case, including 0 from a missing extra,
                                // unlock nothing.
                                default:
                                    break;

                            }
                        }
                    }
                }
            }
        });



        // Starts MainActivity on top without finishing this activity, so the end screen stays in
        // the back stack.
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(End.this, MainActivity.class);
                startActivity(i);
            }
        });
        // Same target as the first share button; this one is only visible after quiz 100.
        shareBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(End.this, MainActivity.class);
                startActivity(i);
            }
        });

        // Reads tryAgain when clicked rather than when registered, so it sees the value the
        // watcher set once the counter finished.
        nextQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(End.this, MainQuestions.class);
                // Example: quiz 7 with a score of 4 sends quiz 7 again, while a score of 8 sends
                // quiz 8.
                if(tryAgain == true){
                    i.putExtra("quiz", quiz);
                }else{
                    i.putExtra("quiz", quiz+1);
                }

                // This activity is not finished, so Back from the quiz screen returns here.
                startActivity(i);
            }
        });

        // Loaded from the app's assets folder; the path must match a file packaged there.
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/cool.ttf");

        // Starts at 1, so for any score above 0 the first visible frame after the "0/10" reset is
        // "1/10".
        animateTextView(1,score, per);


        // Final is not needed for its use here; it is applied directly below.
        final Typeface myCustomFont2 = Typeface.createFromAsset(getAssets(), "fonts/bg.ttf");
        // Both fonts are set after the animation has been scheduled; this still happens before any
        // posted frame runs, since all frames are delayed on the same thread.
        per.setTypeface(myCustomFont2);
        shareBtn.setTypeface(myCustomFont);
        shareBtn2.setTypeface(myCustomFont);
        nextQuiz.setTypeface(myCustomFont);
        question.setTypeface(myCustomFont2);




    }

    // Counts the score up in the text view with decelerating delays
    public void animateTextView(int initialValue, int finalValue, final TextView textview) {
        // With factor 4 the curve is 1 - (1 - x)^8, which climbs fast and flattens near x = 1, so
        // the gaps between frames grow toward the end.
        DecelerateInterpolator acc = new DecelerateInterpolator(4);
        // start and end order the range so the loop always runs upward, whichever of the two
        // values is larger.
        int start = Math.min(initialValue, finalValue);
        int end = Math.max(initialValue, finalValue);
        // diff is the divisor below; when both values are equal it is 0, and the float division
        // gives infinity, which the cap turns into 1, so a score of 1 posts one frame at 400 ms.
        int diff = Math.abs(finalValue - initialValue);
        // A no-argument Handler binds to the calling thread's looper; called from onCreate, that
        // is the main thread, so the posted runnables may touch the view.
        Handler handler = new Handler();
        // Loops over every value from start to end inclusive, scheduling one delayed frame each;
        // nothing is drawn until after the method returns.
        for(int count = start; count <= end; count++){
            // Example for a score of 5: start 1, end 5, diff 4. Inputs 0.25, 0.5, 0.75, 1 and 1
            // (1.25 capped) give delays of about 360, 796, 1200, 1600 and 2000 ms. The frames
            // arrive in count order, and the last one lands near 2 s. The cap keeps the input in
            // the curve's 0 to 1 range: past 1 it falls again, to 0 at an input of 2.
            int time = Math.round(acc.getInterpolation(Math.min(1f, ((float)count)/diff))*400) * count;
            // Counting up, the frame shows count itself; the one call in this class passes 1 as
            // the initial value, so only this case is used.
            final int finalCount = (initialValue > finalValue) ? initialValue - count : count;
            // Runs on every loop pass before any frame fires, so "0/10" is shown first; each call
            // also fires the text watcher.
            textview.setText("0/10");
            // With a final value of 0 no frame is posted, and the screen stays at "0/10", which
            // the watcher already matched.
            if(finalValue>0){
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Values from 100 upward are shown as "10/10"; scores from 0 to 10 never
                        // reach this limit, so their frames show the count itself.
                        if(finalCount < 100){
                            textview.setText(finalCount+"/10");
                        }else{
                            textview.setText("10/10");
                        }
                    }
                }, time);
            }
        }
    }

    /**
     * Converts the screen width to dp and asks the Google ads library for an anchored adaptive
     * banner size at that width in the current orientation; getMarginBottom uses only its height.
     */
    private AdSize getAdSize()
    {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics( outMetrics );

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Truncates to whole dp: 1080 px at density 2.625 is 411.43, so 411 is passed.
        int adWidth = (int) (widthPixels / density);

        // Returns a size in dp, not pixels.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Picks a gap in dp from the screen's smaller dimension, adds the adaptive banner height in
     * dp, and converts the sum to pixels for use as a layout margin.
     */
    private int getMarginBottom()
    {
        int marginBottomSize = 0;
        DisplayMetrics outMetrics = new DisplayMetrics ();
        getWindowManager().getDefaultDisplay().getMetrics( outMetrics );

        float widthPixels = outMetrics.widthPixels;
        float heightPixels = outMetrics.heightPixels;
        float density = outMetrics.density;

        float dpWidth = widthPixels / density;
        float dpHeight = heightPixels / density;
        // Uses the smaller of width and height so the bucket is the same in portrait and
        // landscape.
        float smallestWidth = Math.min( dpWidth, dpHeight );

        // Buckets by smaller dimension in dp: 720 or more gives 40, 600 to under 720 gives 33, and
        // anything smaller gives 25; a 411 dp phone gets 25.
        if ( smallestWidth >= 720)
        {
            marginBottomSize = 40;
        }
        else if ( smallestWidth >= 600)
        {
            marginBottomSize = 33;
        }
        else
        {
            marginBottomSize = 25;
        }

        // Height comes from getAdSize, the Google size, while the banner itself takes its height
        // from the AppLovin adaptive size, so the margin matches the ad only if both give the same
        // value.
        AdSize results = getAdSize();
        int heightAd = results.getHeight();
        // applyDimension multiplies dp by density; with a 25 dp gap and an assumed 50 dp ad height
        // at density 2.625, 75 dp becomes 196.875, and the cast truncates it to 196 px.
        return (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginBottomSize + heightAd, getResources().getDisplayMetrics()));
    }

    /**
     * super is not called, so Back does not finish this activity; it starts MainActivity on top
     * and the end screen stays in the stack.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(End.this, MainActivity.class);
        startActivity(i);
    }

    // Releases the banner and its listener, which hold this activity.
    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy while the banner is still attached; adView is set in
        // onCreate, so it is non-null here.
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Left empty: the banner is already in the layout and visible, so a successful load needs no
     * action here.
     */
    @Override
    public void onAdLoaded(final MaxAd maxAd)
    {


    }

    /**
     * A failed load is ignored; the transparent banner area and the bottom margins stay in place.
     */
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {}

    /**
     * Display, hide and click callbacks are required by the listener interface and do nothing on
     * this screen.
     */
    @Override
    public void onAdDisplayed(final MaxAd maxAd) {}

    @Override
    public void onAdHidden(final MaxAd maxAd) {}

    @Override
    public void onAdClicked(final MaxAd maxAd) {}

    /**
     * Expand and collapse events likewise leave the layout unchanged.
     */
    @Override
    public void onAdExpanded(final MaxAd ad) {}

    @Override
    public void onAdCollapsed(final MaxAd ad) {}

    /**
     * A display failure is ignored the same way as a load failure.
     */
    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }
}

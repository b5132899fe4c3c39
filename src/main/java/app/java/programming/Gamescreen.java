/*
 * Runs one multiple-choice quiz game and hands its outcome back to the screen that started it. On
 * creation it binds the views and resets the stored lives on a fresh start. It also starts Unity
 * Ads when supported, shows a rules dialog, and sends answer and cancel clicks to separate
 * listener classes. loadNextQuestion reads the current row of questionCursor, shuffles its four
 * options and records which radio button holds the answer. Score, streak, bonus and question count
 * live in fields kept across recreation, while lives live in preferences.
 */
package app.java.programming;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Gamescreen extends android.support.v7.a.u implements IUnityAdsListener {
    Button cancelButton,submitButton;
    RadioGroup optionsGroup;
    RadioButton option1Button,option2Button,option3Button,option4Button;
    TextView questionText,pointsText,lifeText;
    /**
     * questionCount, score, streak and maxBonus are written in onSaveInstanceState and read back
     * in onRestoreInstanceState. correctOptionId is the view id of the radio button that shows the
     * current answer.
     */
    int questionCount=0,score=0,correctOptionId,streak=0,maxBonus=0;
    /**
     * adShown is kept across recreation with the saved state. adCompleted is set only in
     * onVideoCompleted, and onHide reads it to decide whether the game closes.
     */
    boolean adShown=false,adCompleted=false;
    String correctAnswer,currentQuestion;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    DatabaseHelper dbHelper;
    /**
     * Each row gives the question text in column 1, four options in columns 2 to 5 and the answer
     * text in column 6. The cursor moves one row on per question loaded.
     */
    Cursor questionCursor;
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamescreen);
        initViews(savedInstanceState);
        showRules();
        submitButton.setOnClickListener(new AnswerClickListener(this));
        cancelButton.setOnClickListener(new CancelQuizClickListener(this));
    }

    /**
     * Returns score as "result" and maxBonus plus one as "maxbonus", so a best streak value of 2
     * reports 3. The caller reads these extras only for RESULT_OK.
     */
    final void finishWithResult()
    {
        Intent resultIntent=new Intent();
        resultIntent.putExtra("result",score);
        resultIntent.putExtra("maxbonus",maxBonus+1);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void initViews(Bundle savedInstanceState){
        cancelButton=(Button)findViewById(R.id.cancle_btn);
        submitButton=(Button)findViewById(R.id.submit_btn);
        optionsGroup=(RadioGroup)findViewById(R.id.optiongroup);
        option1Button=(RadioButton)findViewById(R.id.option1);
        option2Button=(RadioButton)findViewById(R.id.option2);
        option3Button=(RadioButton)findViewById(R.id.option3);
        option4Button=(RadioButton)findViewById(R.id.option4);
        questionText=(TextView)findViewById(R.id.question);
        lifeText=(TextView)findViewById(R.id.life_no);
        pointsText=(TextView)findViewById(R.id.user_points);
        //Initialize my user preferences xml
        prefs=new com.a.a(getBaseContext(), String.valueOf(R.string.app_name),  "my_user_prefs.xml");
        prefsEditor=prefs.edit();
        // With the default of 2, the first stored value is (1+2)%3 = 0, then 1, 2, 0. The counter
        // takes one step each time this screen is created, including recreation.
        prefsEditor.putInt("uads",(1+prefs.getInt("uads",2))%3);//cycle the ad counter through 0..2
        prefsEditor.apply();
        //now initializing unity ads
        if (UnityAds.isSupported())
        {
            UnityAds.init(this, "YOUR_UNITY_GAME_ID", this);
            UnityAds.changeActivity(this);
        }
        // A recreated game (after rotation) keeps the lives it had, like its restored score.
        if(savedInstanceState==null) {
            // Lives sit in preferences rather than fields, so loadNextQuestion, onResume and the
            // ad callbacks all read one count. commit writes synchronously, so the 5 is stored
            // before the rules dialog is shown.
            prefsEditor.putInt("lifes",5);
            prefsEditor.commit();//Overwrite existing lifes
        }
    }

    private void showRules(){
        android.support.v7.a.t rulesAlertDialog=new android.support.v7.a.t(this);
        rulesAlertDialog.a("Rules :");
        rulesAlertDialog.b("1. Attempting a questions is compulsory.\n\n" +
                "2. You'll get 1 Point for each correct answer & bonus for consecutive correct answers.\n\n" +
                "3. Only 5 lifes available, each wrong answer will reduce 1 life.\n\n" +
                "4. If you leave game at any stage the current progress will get discarded.");
        rulesAlertDialog.a(false);
        rulesAlertDialog.a("Ok", new RulesAcceptedListener(this));
        rulesAlertDialog.c();
    }

    final void confirmExit()
    {
        android.support.v7.a.t exitAlertDialog=new android.support.v7.a.t(this);
        exitAlertDialog.a("Exit Quiz ?");
        exitAlertDialog.b("Your current progress will be lost");
        exitAlertDialog.a("Exit", new ExitQuizListener(this));
        exitAlertDialog.b("Cancel",new ContinueQuizListener(this));
        exitAlertDialog.c();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode==KeyEvent.KEYCODE_BACK) {
            confirmExit();
            //the dialog decides whether to leave, so the back key is consumed here
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fills the screen from the cursor's current row, then advances the cursor, so questionCount
     * counts questions shown. Example: options A, B, C, D with answer C, shuffled to D, C, A, B,
     * put C at index 1 and give option2. The answer is matched without case against the first
     * three positions only, and any other outcome falls to option4.
     */
    final void loadNextQuestion()
    {
        try
        {
            currentQuestion=questionCursor.getString(1);//load question string
            List<String> optionList = new ArrayList<String>();
            optionList.add(questionCursor.getString(2));//option 1 for shuffle
            optionList.add(questionCursor.getString(3));//option 2 for shuffle
            optionList.add(questionCursor.getString(4));//option 3 for shuffle
            optionList.add(questionCursor.getString(5));//option 4 for shuffle
            correctAnswer=questionCursor.getString(6);//Following set current question answer
            Collections.shuffle(optionList);//shuffle list to randomize options
            questionCount++;
            questionCursor.moveToNext(); //get ready for next question
            if(correctAnswer.equalsIgnoreCase(optionList.get(0)))
                correctOptionId=R.id.option1;
            else if(correctAnswer.equalsIgnoreCase(optionList.get(1)))
                correctOptionId=R.id.option2;
            else if(correctAnswer.equalsIgnoreCase(optionList.get(2)))
                correctOptionId=R.id.option3;
            else
                correctOptionId=R.id.option4;
            questionText.setText(Html.fromHtml(currentQuestion));//set question
            option1Button.setText(optionList.get(0));//SET question link option1
            option2Button.setText(optionList.get(1));//SET question link option 2
            option3Button.setText(optionList.get(2));//SET question link option 3
            option4Button.setText(optionList.get(3));//SET question link option 4
            // One life shows "Last life"; any other count, including 0, shows the number followed
            // by " lifes".
            if(prefs.getInt("lifes",5)==1)
                lifeText.setText("Last life");//display 1life
            else
                lifeText.setText(prefs.getInt("lifes",5)+" lifes");//Display total lifes
            pointsText.setText(score + "  points");
        }
        catch(Exception e)
        {
            // On any failure, such as a cursor past its last question, the game ends with the
            // score so far rather than go on with the previous question.
            e.printStackTrace();
            Toast.makeText(this, "Oops. Something went wrong! Please try again.", Toast.LENGTH_SHORT).show();
            finishWithResult();
        }
    }

    /**
     * Unity Ads callbacks
     */
    @Override
    public void onHide() {
        //close the game if the ad was closed before it completed
        if(!adCompleted)
        {
            // Reached when the ad closed without onVideoCompleted having run; the game then ends
            // with its current score.
            Toast.makeText(this, "Something went wrong.\nClosing Game now", Toast.LENGTH_SHORT).show();
            finishWithResult();
        }
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onVideoStarted() {

    }

    @Override
    public void onVideoCompleted(String itemPlacementId, boolean wasSkipped) {
        // Set first, so a later onHide call sees a finished ad and leaves the game open.
        adCompleted=true;
        if(!wasSkipped)
        {
            // A fully watched ad lets the game go on with exactly one life, whatever count was
            // stored, and shows the next question at once.
            prefsEditor.putInt("lifes",1).commit();//Restore atleast 1 life
            loadNextQuestion();
        }
        else
        {
            Toast.makeText(this, "Ad not viewed properly.\nClosing Game now", Toast.LENGTH_SHORT).show();
            finishWithResult();
        }
    }

    @Override
    public void onFetchCompleted() {

    }

    @Override
    public void onFetchFailed() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lives are not saved here: they stay in preferences, and initViews leaves them unchanged
        // when a saved state exists.
        outState.putInt("score",score);
        outState.putInt("bonus",streak);
        outState.putInt("maxbonus",maxBonus);
        outState.putInt("que",questionCount);
        outState.putBoolean("adshown",adShown);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Keys match those written in onSaveInstanceState; "bonus" holds the streak.
        score=savedInstanceState.getInt("score");
        streak=savedInstanceState.getInt("bonus");
        maxBonus=savedInstanceState.getInt("maxbonus");
        questionCount=savedInstanceState.getInt("que");
        adShown=savedInstanceState.getBoolean("adshown");
    }

    @Override
    public void onResume() {
        super.onResume();
        //Finish the game when no lifes are left
        if(prefs.getInt("lifes",5)<=0){
            // Checked on every resume, so returning to this screen with 0 or fewer lives stored
            // ends the game with the current score.
            finishWithResult();
        }
        // Repeated on each resume so the ad library is given the instance now in the foreground.
        UnityAds.changeActivity(this);
    }

}

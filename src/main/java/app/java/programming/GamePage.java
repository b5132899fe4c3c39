package app.java.programming;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.event.Events;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;

/**
 * Game hub screen: signs in to Play Games, shows the locally stored name and score, and opens the
 * quiz, leaderboard and achievement screens.
 */
public class GamePage extends android.support.v7.a.u
        implements View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {


    SharedPreferences prefs;
    MediaPlayer clickSound;
    boolean soundEnabled;
    /**
     * Matched in onActivityResult. It must differ from 1, which the game, achievements and
     * leaderboard screens use.
     */
    private static int signInRequestCode = 9001;
    /**
     * Client used to interact with Google APIs.
     */
    GoogleApiClient client;
    /**
     * Determine if an attempt to resolve an error is in progress.
     */
    private boolean isResolving = false;
    /**
     * Determined if the client should attempt to resolve any error that occurs
     */
    private boolean shouldResolve = true;
    /**
     * Set when the user pressed the sign in button.
     */
    private boolean signInRequested = false;
    boolean userSignedOut=false;
    boolean signInDisabled=false;
    //TextView to display welcome name to user
    TextView welcomeText,scoreText;
    ImageView profileImage;//used to display image of the current user

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamepage);
        c().a(true);
        // my_user_prefs.xml  stores score of the user
        prefs =new com.a.a(getBaseContext(), String.valueOf(R.string.app_name),  "my_user_prefs.xml");
        //get the two text views
        welcomeText=(TextView)findViewById(R.id.welcome_text);
        scoreText=(TextView)findViewById(R.id.user_scrore);
        profileImage=(ImageView)findViewById(R.id.genderimg);
        //Set up views by assigning listeners
        findViewById(R.id.sign_in_button).setOnClickListener(this);
        findViewById(R.id.sign_out_button).setOnClickListener(this);
        findViewById(R.id.playgame).setOnClickListener(this);
        findViewById(R.id.leaderboard).setOnClickListener(this);
        findViewById(R.id.achievements).setOnClickListener(this);
        //Load click sound
        clickSound = MediaPlayer.create(this ,R.raw.click);
        soundEnabled=PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("sound",true);
        //Build the google api client and specify integrate GameServices,Identity API
        client = new GoogleApiClient.Builder(this)
                 .addConnectionCallbacks(this)
                 .addOnConnectionFailedListener(this)
                 .addApi(Games.API).addScope(Games.SCOPE_GAMES)
                 .addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN)
                 .build();
        //default text dislayed
        welcomeText.setText(prefs.getString("username","New User"));
        // Initial score text comes from local prefs and is 0 when none is stored.
        scoreText.setText("Your score is\n\n" + prefs.getInt("score", 0) + "\npoints");
    }

    //Inflate the settings menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.settingmenu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            case R.id.settings:
                startActivity(new Intent(GamePage.this, Settings.class));
                break;
        }
        // Every menu item is reported as handled, including ids not listed.
        return true;
    }

    @Override
    protected void onResume() {
        // Refreshed here because a finished game can raise the stored score while this screen is
        // paused.
        scoreText.setText("Your score is\n\n" + prefs.getInt("score", 0) + "\npoints");
        // Re-read on every resume so a change made in Settings takes effect on return.
        soundEnabled=PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("sound",true);
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //Auto signin user
        if(!signInDisabled && !userSignedOut && NetworkUtils.isNetworkAvailable(this)) {
            client.connect();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnects only a client that is still connected.
        if(client.isConnected()){
            client.disconnect();
        }
        // The click player is released with its screen.
        if(clickSound!=null)
            clickSound.release();
    }

    @Override
    public void onConnected(Bundle bundle) {
        //Hide sign in button and show sign out button
        findViewById(R.id.sign_in_button).setVisibility(View.INVISIBLE);
        findViewById(R.id.sign_out_button).setVisibility(View.VISIBLE);
        // Loading starts only while connected, and each load checks again before calling the API.
        if(client.isConnected()) {
            loadPlayerData();
            loadAchievements();
        }
    }
    /**
     * Reconnect when the connection is suspended.
     */
    @Override
    public void onConnectionSuspended(int i) {
        client.connect();
    }

    /**
     * Try to resolve a connection failure once,
     * if sign in was requested or resolving is still allowed
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Only one resolution runs at a time. shouldResolve is cleared here and never set back in
        // this class, so without a sign-in click only the first failure in this activity is
        // resolved.
        if(!isResolving && (signInRequested || shouldResolve)){
            shouldResolve = false;
            signInRequested=false;
            isResolving=true;
            // A false return clears isResolving at once, so a later failure can try again.
            if(!com.google.a.a.a.a.a(GamePage.this,client, connectionResult, signInRequestCode, getString(R.string.signin_other_error)))
                isResolving=false;
        }
    }

    /**
     * Update the current user's informations
     * And also load the leaderboard details and events
     */
    private void loadPlayerData(){
        //load current user's score from leaderboard
        try{
            // Each load sits in its own try block, so a failure in one still lets the others run.
            // Results arrive later in the callbacks.
            if(client.isConnected()){
                Games.Leaderboards.loadCurrentPlayerLeaderboardScore(
                        client,
                        getString(R.string.leaderboard_java_quiz),
                        com.google.android.gms.games.leaderboard.LeaderboardVariant.TIME_SPAN_ALL_TIME,
                        com.google.android.gms.games.leaderboard.LeaderboardVariant.COLLECTION_SOCIAL).setResultCallback(new ScoreCallback(this));
            }
        }
        catch(Exception e){
            e.printStackTrace();
            Toast.makeText(getBaseContext(),"error loading current player leaderboard details",Toast.LENGTH_SHORT).show();
        }
        try{
            if(client.isConnected()){
                //get current google plus user name and image
                if(Plus.PeopleApi.getCurrentPerson(client)!=null){
                    Person currentPerson=Plus.PeopleApi.getCurrentPerson(client);
                    String userName=currentPerson.getDisplayName();
                    //Store the user display name
                    SharedPreferences.Editor editor=prefs.edit();
                    //delete previous users score if new user signed in
                    if(!prefs.getString("username","New User").equalsIgnoreCase(userName)
                    && !prefs.getString("username","New User").equalsIgnoreCase("New User")){
                        editor.putInt("score",0);
                        editor.putInt("gamesplayed",0);
                        editor.putInt("maxbonus",0);
                    }
                    editor.putString("username",userName);
                    editor.apply();
                    //display the user welcome text
                    welcomeText.setText(prefs.getString("username","New User"));
                    //user information exists so get user profile image
                    String imgUrl=currentPerson.getImage().getUrl();
                    // Drops the last two characters of the image URL and appends "80", so a URL
                    // ending "sz=50" becomes one ending "sz=80". A URL shorter than two characters
                    // throws here, and the catch below handles it.
                    String urlToPassIn=imgUrl.substring(0,imgUrl.length()-2)+"80";
                    //loading users image only if network is available
                    if(NetworkUtils.isNetworkAvailable(this))
                        new ProfileImageLoader(this, profileImage).execute(new String[] { urlToPassIn });
                }
                else{
                    Toast.makeText(getApplicationContext(), "Person information is not available", Toast.LENGTH_LONG).show();
                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
            Toast.makeText(getBaseContext(),"Error Fetching user details",Toast.LENGTH_SHORT).show();
        }
        //Load game events
        try{
            if(client.isConnected()){
                EventsCallback eventsCallback=new EventsCallback(this);
                PendingResult<Events.LoadEventsResult> result= Games.Events.load(client, true);
                result.setResultCallback(eventsCallback);
            }
        }
        catch(Exception e){
            e.printStackTrace();
            Toast.makeText(getBaseContext(),"Error Fetching user event details",Toast.LENGTH_SHORT).show();
        }
    }

    //Handle click events on the menu buttons
    @Override
    public void onClick(View v) {
        // The click sound plays for every button before the click is dispatched.
        if(soundEnabled){
            clickSound.start();
        }
        if (v.getId() == R.id.sign_in_button) {
            if(NetworkUtils.isNetworkAvailable(this)) {
                userSignedOut=false;
                if (!signInDisabled && !userSignedOut) {
                    client.connect();
                    // Marks the request so onConnectionFailed still resolves a failure after the
                    // automatic attempt has been used.
                    signInRequested=true;
                }
            }
            else{
                Toast.makeText(this,"No internet connection",Toast.LENGTH_SHORT).show();
            }
        }
        else if (v.getId() == R.id.sign_out_button) {
            signInRequested=false;
            userSignedOut=true;
            if (client != null && client.isConnected()) {
                Games.signOut(client);
                client.disconnect();
            }
            //Show the sign in button and hide the sign out button
            findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
            findViewById(R.id.sign_out_button).setVisibility(View.INVISIBLE);
        }
        else if(v.getId() == R.id.playgame) {
            // Request code 1 sends the finished game to the score dialog in onActivityResult.
            startActivityForResult(new Intent(GamePage.this, Gamescreen.class), 1);
        }
        else if(v.getId()==R.id.achievements){
            if(client.isConnected())
                startActivityForResult(Games.Achievements.getAchievementsIntent(client), 1);
            else
                Toast.makeText(this,"sign in required",Toast.LENGTH_SHORT).show();
        }
        else if(v.getId()==R.id.leaderboard){
            if(client.isConnected()){
                //first update the score by submitting to leaderboard API
                Games.Leaderboards.submitScore(client, getString(R.string.leaderboard_java_quiz), prefs.getInt("score", 0));
                //show the leaderboard to user
                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(client, getString(R.string.leaderboard_java_quiz)), 1);
            }
            else
                Toast.makeText(this,"sign in required",Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Handles the sign in resolution result and the finished game
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == signInRequestCode){
            //attempting to resolve errors is complete
            signInRequested=false;
            isResolving=false;
            if(resultCode==RESULT_OK){
                //connect the client again
                client.connect();
            }else{
                // Any result other than RESULT_OK leaves the client disconnected; the flags above
                // are cleared either way.
                com.google.a.a.a.a.a(this,requestCode,resultCode,R.string.signin_other_error);
            }
        }
        if(requestCode==1){
            //check game results and display score card to user
            if(resultCode==RESULT_OK){
                // Extras set by Gamescreen.finishWithResult; both fall back to 0 when absent.
                int currentScore=data.getIntExtra("result",0);
                int maxBonusAchieved=data.getIntExtra("maxbonus",0);
                //Now display the dialog
                final Dialog dialog=new Dialog(GamePage.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.game_dialog);
                TextView currentScoreText,bestScoreText,shareScoreBtn;
                Button playButton,achievementsButton,leaderboardButton;
                currentScoreText=(TextView)dialog.findViewById(R.id.current_score);
                bestScoreText=(TextView)dialog.findViewById(R.id.best_score);
                shareScoreBtn=(TextView)dialog.findViewById(R.id.share_friends);
                playButton=(Button)dialog.findViewById(R.id.playgame);
                achievementsButton=(Button)dialog.findViewById(R.id.achievements);
                leaderboardButton=(Button)dialog.findViewById(R.id.leaderboard);
                //set the score value in the result dialog
                currentScoreText.setText("Score   "+currentScore);
                // Shows the larger of this run's score and the stored best.
                if(currentScore>prefs.getInt("score",0))
                    bestScoreText.setText("Best   "+currentScore);
                else
                    bestScoreText.setText("Best   "+prefs.getInt("score",0));
                shareScoreBtn.setOnClickListener(new ShareScoreListener(this, currentScore));
                playButton.setOnClickListener(new StartGameListener(this, dialog));
                achievementsButton.setOnClickListener(new AchievementsClickListener(this));
                leaderboardButton.setOnClickListener(new LeaderboardClickListener(this));
                SharedPreferences.Editor editor=prefs.edit();
                //count the games played
                editor.putInt("gamesplayed",prefs.getInt("gamesplayed",0)+1);
                // Written and applied before refreshAchievements runs, so the stored max bonus
                // already holds the new value when the load starts.
                if(prefs.getInt("maxbonus",0)<maxBonusAchieved){
                    editor.putInt("maxbonus",maxBonusAchieved);
                    editor.apply();
                    if(client.isConnected())
                        refreshAchievements();
                }
                if(client.isConnected()){
                    //Games played event
                    Games.Events.increment(client, getString(R.string.event_gamesplayed), 1);
                    //Increment the incremental achievements
                    Games.Achievements.increment(client, getString(R.string.achievement_i_got_this), 1);
                    Games.Achievements.increment(client, getString(R.string.achievement_knowing_the_basics), 1);
                    Games.Achievements.increment(client, getString(R.string.achievement_lets_gear_up), 1);
                    Games.Achievements.increment(client, getString(R.string.achievement_endure__survive), 1);
                    Games.Achievements.increment(client, getString(R.string.achievement_master_of_unlocking), 1);
                    // prefs still holds the previous best here, because score is only put on the
                    // editor inside this block.
                    if(currentScore>prefs.getInt("score", 0)) {
                        //update networks score only if current score is better
                        editor.putInt("score", currentScore);
                        // Applied before loadAchievements, so its callback reads the new best.
                        editor.apply();
                        Games.Leaderboards.submitScore(client, getString(R.string.leaderboard_java_quiz), currentScore);
                        //check and unlock achievements
                        loadAchievements();
                    }
                }
                // Signed out or offline, a better score is still kept locally.
                if(currentScore>prefs.getInt("score", 0))
                    editor.putInt("score", currentScore);
                // Saves the games played count, and an offline best, when no branch above has
                // applied the editor.
                editor.apply();//save the preferences
                dialog.show();
            }
        }
    }
    /**
     * Load the achievements form google play services
     */
    private void loadAchievements(){
        // false lets cached achievement data be used. Results go to ScoreAchievementsCallback.
        PendingResult<Achievements.LoadAchievementsResult> result= Games.Achievements.load(client, false);
        result.setResultCallback(new ScoreAchievementsCallback(this));
    }

    public void refreshAchievements(){
        // Same load as loadAchievements, but results go to BonusAchievementsCallback.
        PendingResult<Achievements.LoadAchievementsResult> result= Games.Achievements.load(client, false);
        result.setResultCallback(new BonusAchievementsCallback(this));
    }

}

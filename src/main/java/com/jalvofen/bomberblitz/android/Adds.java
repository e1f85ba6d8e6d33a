/*
 * Declares the calls the game makes to its host platform, named for sign-in, scores, achievements,
 * ads, rating and opening a URI, plus queries for sign-in and ad state.
 */
package com.jalvofen.bomberblitz.android;

public interface Adds {
    public void signIn();
    public void signOut();
    public void rateGame();
    public void showScores();
    public boolean isSignedIn();
    public void submitScore(long highScore);
    public void UnlockAchevement(String achievementId);
    public void LoadInTheAddsAtStartOfGame();
    public void GameOverDisplayAdds();
    public boolean AreWeShowingTheAdds();
    public void displayInterstitial();
    public void openURI(String youtube_intro);

}

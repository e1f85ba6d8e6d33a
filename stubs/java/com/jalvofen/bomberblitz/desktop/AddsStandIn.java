/*
 * A plain stand-in for the phone's services behind Adds: sign-in, leaderboard, achievements, ads,
 * rating and links. Those services are not rebuilt here; this class keeps the little state the
 * game can ask back for and prints one line a call, so that a run can be followed.
 */
package com.jalvofen.bomberblitz.desktop;

import com.jalvofen.bomberblitz.android.Adds;

import java.util.LinkedHashSet;
import java.util.Set;

public class AddsStandIn implements Adds {

    boolean signedIn;
    long bestScore;
    final Set<String> achievements = new LinkedHashSet<String>();

    private void say(String line) {
        System.out.println(line);
    }

    @Override
    public void signIn() {
        signedIn = true;
        say("signIn");
    }

    @Override
    public void signOut() {
        signedIn = false;
        say("signOut");
    }

    @Override
    public void rateGame() {
        say("rateGame");
    }

    @Override
    public void showScores() {
        say("showScores");
    }

    @Override
    public boolean isSignedIn() {
        return signedIn;
    }

    @Override
    public void submitScore(long highScore) {
        say("submitScore " + highScore);
        if (signedIn && highScore > bestScore) {
            bestScore = highScore;
        }
    }

    @Override
    public void UnlockAchevement(String achievementId) {
        say("UnlockAchevement " + achievementId);
        if (signedIn) {
            achievements.add(achievementId);
        }
    }

    @Override
    public void LoadInTheAddsAtStartOfGame() {
        say("LoadInTheAddsAtStartOfGame");
    }

    @Override
    public void GameOverDisplayAdds() {
        say("GameOverDisplayAdds");
    }

    @Override
    public boolean AreWeShowingTheAdds() {
        // Nothing has paid the ads away.
        return true;
    }

    @Override
    public void displayInterstitial() {
        say("displayInterstitial");
    }

    @Override
    public void openURI(String youtube_intro) {
        say("openURI " + youtube_intro);
    }
}

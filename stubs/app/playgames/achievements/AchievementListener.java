// Stand-in for Play Games' achievement-unlocked listener (compile only).
package app.playgames.achievements;

public interface AchievementListener {
    void onAchievementUnlocked();
}

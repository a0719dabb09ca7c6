// Stand-in for Play Games' quest (compile only).
package app.playgames.achievements;

public final class QuestInfo {
}

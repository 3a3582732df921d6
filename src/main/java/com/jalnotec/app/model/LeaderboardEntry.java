/*
 * Holds one leaderboard row as three strings. The constructor sets them and nothing in the class
 * changes them afterwards, since it has getters but no setters.
 */
package com.jalnotec.app.model;

public class LeaderboardEntry {
    private String Pos;
    private String TopPlayerName;
    private String TopRecords;

    public LeaderboardEntry(String pos, String topPlayerName, String topRecords) {
        Pos = pos;
        TopPlayerName = topPlayerName;
        TopRecords = topRecords;
    }

    public String getPos() {
        return Pos;
    }
    public String getTopPlayerName() {
        return TopPlayerName;
    }
    public String getTopRecords() {
        return TopRecords;
    }
}

/*
 * Records one goal with a type code and score text, and toString prints the type as its raw
 * number.
 */
package com.pelvetec.value;

public class GoalDetails extends PlayerDetails {
	public static final int OWN_GOAL = 0;
	public static final int GOAL = 1;
	public static final int PENALTY_GOAL = 2;

	/**
	 * Holds OWN_GOAL, GOAL or PENALTY_GOAL, but nothing checks the range.
	 */
	public int type;
	public String score;

	@Override
	public String toString() {
		String teamStr = (team == HOME) ? "HOME" : "AWAY";
		return "[team]" + teamStr + " [type 0-OG, 1-G, 2-PG]" + type
				+ " [time]" + time + " [player]" + playerName + " [score]"
				+ score;
	}
}

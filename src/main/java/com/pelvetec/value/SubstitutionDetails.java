/*
 * Records one substitution, naming the players coming on and going off as strings, and toString
 * prints the team, the time and both names.
 */
package com.pelvetec.value;

/**
 * Substitution Player details
 * 
 */
public class SubstitutionDetails extends PlayerDetails {
	public String playerOn;
	public String playerOff;

	@Override
	public String toString() {
		String teamStr = (team == HOME) ? "HOME" : "AWAY";
		return "[team]" + teamStr + " [time]" + time + " [playerOn]"
				+ playerOn + " [playerOff]" + playerOff;
	}
}

/*
 * Base fields shared by booking, goal and substitution records.
 */
package com.pelvetec.value;

public class PlayerDetails {
	public static final int HOME = 1;
	public static final int AWAY = 2;

	public String playerName;
	public int playerNo;
	/**
	 * Subclasses print any value other than HOME as AWAY, including the default 0.
	 */
	public int team;
	public Integer time;
}

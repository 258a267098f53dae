/*
 * Records one card booking for a player, and toString prints its team, card colour, minute and
 * name.
 */
package com.pelvetec.value;

/**
 * Yellow Card/Red Card booking
 *
 */
public class BookingDetails extends PlayerDetails {
	public static int RED = 1;
	public static int YELLOW = 2;

	public int card;
	@Override
	public String toString() {
		String teamStr = (team == HOME) ? "HOME" : "AWAY";
		// Any card value other than RED prints as YELLOW, including the default 0.
		String cardStr = (card == RED) ? "RED" : "YELLOW";
		return "[team]" + teamStr+ " [card]" + cardStr + " [time]" + time + " [player]" + playerName;
	}
}

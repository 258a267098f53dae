/*
 * Pairs one home and one away lineup entry, each with a name and a shirt number as strings, and
 * toString prints both.
 */
package com.pelvetec.value;

public class LineupDetails {

	public String homePlayerName;
	public String homePlayerNo;
	public String awayPlayerName;
	public String awayPlayerNo;

	@Override
	public String toString() {
		return "[HomeNo]" + homePlayerNo + " [Name] " + homePlayerName
				+ "[AwayNo]" + awayPlayerNo + " [Name] " + awayPlayerName;
	}
}

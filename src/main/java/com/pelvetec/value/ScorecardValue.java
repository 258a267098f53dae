/*
 * Holds one scorecard's display values as public fields that callers fill and read directly.
 */
package com.pelvetec.value;

public class ScorecardValue {

	public String homeName;
	public String awayName;
	public String homeScore;
	public String awayScore;
	public String homeTeamId;
	public String awayTeamId;
	public String matchStatus;
	public String matchTime;
	public String stadium;
	public String matchDate;
	public String penaltyScore;
	/**
	 * Starts true on each new instance until a caller clears it.
	 */
	public boolean isPenaltyPresent =  true;
}

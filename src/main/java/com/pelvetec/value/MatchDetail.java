/*
 * Holds one match's data as public mutable fields, mostly strings, with team images as Android
 * Drawables. It has no behaviour, so callers fill and read every field directly.
 */
package com.pelvetec.value;

import android.graphics.drawable.Drawable;

import java.util.HashMap;

public class MatchDetail {
	public  String match_code;

	public  String home_team_id;
	public  String home_team_name;
	public  String home_team_score;
	/**
	 * The image is kept as a Drawable object, not as a path or a URL.
	 */
	public  Drawable home_team_image;
	public  String away_team_id;
	public  String away_team_name;
	public  String away_team_score;
	public  Drawable away_team_image;

	public  String match_status;
	public  String venue;
	public  String date_time_for_pre_match;
	public  String time_as_per_country;
	public  String is_commentary_available;
	public  String time_in_gmt;
	public  String date_time_for_scorecard;
	public  String data_needs_update;
	public  String is_scoreboard_dataavailabale;
	public  String is_match_live;
	public  String level_of_coverage;
	public  String pre_match_date;

	public String home_team_penalty_shootout_score;
	public String away_team_penalty_shootout_score;
	public String aggregate_score;
	public String aggregate_score_1;

	public String dateOfMatch;
	public String ScoreDateTime;
	/**
	 * A long that stays 0 until a caller sets it.
	 */
	public long diff_dates;
	/**
	 * Each instance creates its own empty map, so callers can put string entries without a null
	 * check.
	 */
	public HashMap<String,String> hash =  new HashMap<String, String>();

	public String group_name;

	public String live_league;
}

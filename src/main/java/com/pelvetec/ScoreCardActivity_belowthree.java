package com.pelvetec;

/**
 * The scorecard that Arabic opens below API level 11; it shows the same as ScoreCardActivity.
 */
public class ScoreCardActivity_belowthree extends ScoreCardActivity {
}

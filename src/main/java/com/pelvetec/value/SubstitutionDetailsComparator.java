/*
 * Sorts substitutions by ascending time, and equal times compare as 0, so a stable sort keeps
 * their input order.
 */
package com.pelvetec.value;

import java.util.Comparator;

public class SubstitutionDetailsComparator implements
		Comparator<SubstitutionDetails> {

	@Override
	public int compare(SubstitutionDetails substitution1,
			SubstitutionDetails substitution2) {
		// Unboxing the Integer time throws NullPointerException when it is null.
		int time1 = substitution1.time;
		int time2 = substitution2.time;

		if (time1 > time2) {
			return 1;
		} else if (time1 < time2) {
			return -1;
		} else {
			return 0;
		}
	}
}

/*
 * Orders bookings by ascending time, so sorting a list with it puts earlier bookings first.
 */
package com.pelvetec.value;

import java.util.Comparator;

public class BookingDetailsComparator implements Comparator<BookingDetails>{
	@Override
	public int compare(BookingDetails booking1, BookingDetails booking2) {
		// Unboxing throws NullPointerException if either time is null.
		int time1 = booking1.time;
		int time2 = booking2.time;
		
		if (time1 > time2) { 
			return 1;
		} else if (time1 < time2) {
			return -1;
		} else {
			return 0;
		}
	}
}

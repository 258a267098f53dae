package com.pelvetec.value;

import java.util.Comparator;

public class BookingDetailsComparator implements Comparator<BookingDetails>{
	@Override
	public int compare(BookingDetails goalDetail1, BookingDetails goalDetail2) {
		// Orders bookings by ascending time; a null time throws NullPointerException here.
		int time1 = goalDetail1.time;
		int time2 = goalDetail2.time;
		
		if (time1 > time2) { 
			return 1;
		} else if (time1 < time2) {
			return -1;
		} else {
			return 0;
		}
	}
}

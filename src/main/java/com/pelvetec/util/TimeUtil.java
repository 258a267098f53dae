/*
 * Converts date text between layouts: the two convert methods read "dd-MM-yyyy HH:mm" or
 * "dd-MM-yyyy" text as GMT and reformat it in a caller-given pattern, while the other two split
 * compact yyyyMMdd strings into display forms.
 */
package com.pelvetec.util;

import android.text.format.DateUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil {

	public static String convertGMTtoLocalTime1(String TimeinGMT,String requiredDateFormat)
	{
		SimpleDateFormat dateFormatGmt = new SimpleDateFormat("dd-MM-yyyy HH:mm");
	    dateFormatGmt.setTimeZone(TimeZone.getTimeZone("GMT"));

	    Date localDate;
		try {
			// A string that does not parse yields an empty string rather than null.
			localDate = dateFormatGmt.parse(TimeinGMT);
		} catch (final ParseException e) {
			Log.e("TimeUtil", "Exception", e);
			return "";
		}

	    dateFormatGmt.setTimeZone(TimeZone.getDefault());

	    // A new SimpleDateFormat uses the device's default zone, so the GMT instant is written in
	    // local time.
	    SimpleDateFormat spf=new SimpleDateFormat(requiredDateFormat);           
	    return spf.format(localDate);
	}
	
	public static String convertGMTtoLocalTime_New(String TimeinGMT,String requiredDateFormat)
	{
		SimpleDateFormat dateFormatGmt = new SimpleDateFormat("dd-MM-yyyy");
	    dateFormatGmt.setTimeZone(TimeZone.getTimeZone("GMT"));

	    Date localDate;
		try {
			localDate = dateFormatGmt.parse(TimeinGMT);
		} catch (final ParseException e) {
			Log.e("TimeUtil", "Exception", e);
			return "";
		}

	    dateFormatGmt.setTimeZone(TimeZone.getDefault());

	    SimpleDateFormat spf=new SimpleDateFormat(requiredDateFormat);           
	    return spf.format(localDate);
	}
	
	public static String getDateInFormat(String Date){
		// Expects at least eight characters as yyyyMMdd; shorter input throws
		// StringIndexOutOfBoundsException.
		String year = Date.substring(0, 4);
		String month = Date.substring(4, 6);
		String day = Date.substring(6, 8);
		// getMonthString is zero-based, so month "03" becomes index 2.
		String tmp = DateUtils.getMonthString(Integer.parseInt(month)-1, DateUtils.LENGTH_LONG);
		Log.d("TimeUtil","tmp   @#@#@#   :" +tmp);
		return day+" "+tmp+", "+year;
	}
	

	public static String getDateInFormatForMatch(String Date){
		String year = Date.substring(0, 4);
		String month = Date.substring(4, 6);
		String day = Date.substring(6, 8);
		// Produces dd-MM-yyyy, the layout convertGMTtoLocalTime_New parses.
		return day+"-"+month+"-"+year;
	}
	
}

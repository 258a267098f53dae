/*
 * Supplies rows for a date spinner from a copied Vector of strings in the form Day,dd-MM-yyyy.
 * Position 0 is drawn with zero height, and every other entry is split into weekday, day, month
 * and year, then shown as weekday name, day number, month name and year. getDay and getMonth swap
 * the weekday and month parts for names stored in the demopref shared preferences, falling back to
 * short English names. Rows are reused through a ViewHolder kept as each view's tag.
 */
package com.pelvetec;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Vector;

public class Schedule_SpinnerAdapter extends BaseAdapter{

	Activity act;
	/**
	 * Filled by the constructor with the caller's elements, so later changes to the caller's
	 * vector do not change the count.
	 */
	Vector vector = new Vector();
	String result[];
	String copy[];
	Typeface tf;
	SharedPreferences prefs ;

	Schedule_SpinnerAdapter(Vector v,Activity act){
		vector.addAll(v);
		this.act = act;

		tf = Typeface.createFromAsset(act.getAssets(),"fonts/tahoma.ttf");
		
		// Holds the localized day and month names that getDay and getMonth look up.
		prefs = act.getSharedPreferences("demopref", Context.MODE_PRIVATE);
	}

	@Override
	public int getCount() {
		return vector.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position itself, boxed, not the vector element.
		return arg0;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {


		ViewHolder holder;
		// A holder is created once per inflated view and stored as its tag, so reused views skip
		// findViewById.
		if(convertView == null) {
			convertView = act.getLayoutInflater().inflate(R.layout.schedule_spinner, null);
			holder = new ViewHolder();

			holder.spi_txt = (TextView) convertView.findViewById(R.id.spinnertext);

			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Height is set on both branches because a recycled view may have been the zero-height
		// first row; reused for position 2, for example, it goes back to 50 pixels.
		if(position == 0){
			holder.spi_txt.setHeight(0);
		}else{


			convertView.setVisibility(View.VISIBLE);

			holder.spi_txt.setHeight(50);
			holder.spi_txt.setTypeface(tf);
			holder.spinner_date = vector.elementAt(position).toString();
			// format: Day,dd-MM-yyyy
			
			String[] vector_date = holder.spinner_date.split(",");
			
			// For "Mon,dd-MM-yyyy" the comma split gives "Mon" and "dd-MM-yyyy", and the dash
			// split gives dd, MM and yyyy; a string missing either separator throws here.
			String[] vector_month = vector_date[1].split("-");
			
			Log.d("vector_month",getMonth(vector_month[1]));
			Log.d("vector_date",getDay(vector_date[0]));
			
			// The getDay result is joined to the day number with no space, and the month name and
			// year follow with single spaces.
			holder.spi_txt.setText(Farsi.Convert(getDay(vector_date[0])+vector_month[0]+" "+getMonth(vector_month[1])+" "+vector_month[2] ));
			
			// spinner_date ends up holding the shown text, which is what toString reports.
			holder.spinner_date = Farsi.Convert(getDay(vector_date[0])+vector_month[0]+" "+getMonth(vector_month[1])+" "+vector_month[2]);
			

		}
		
		return convertView;

	}

	/**
	 * Caches the row's text view and its last formatted date so a recycled view needs no lookup.
	 */
	static class ViewHolder {
		TextView spi_txt;
		String spinner_date;

		@Override
		public String toString() {
			return "[spinner_date]"+spinner_date;
		}

	}
	
	/**
	 * Accepts months 1 to 9 with or without a leading zero, and 10 to 12 only in two-digit form;
	 * each maps to a preference key such as "jan" whose default is the key itself.
	 */
	public String getMonth(String Month){
		String Monthformatted = new String();
		
		if(Month.equalsIgnoreCase("01") || Month.equalsIgnoreCase("1")){
			Monthformatted = prefs.getString("jan","jan");
		}
		else if(Month.equalsIgnoreCase("02") || Month.equalsIgnoreCase("2")){
			Monthformatted = prefs.getString("feb","feb");
		}
		else if(Month.equalsIgnoreCase("03") || Month.equalsIgnoreCase("3")){
			Monthformatted = prefs.getString("mar","mar");
		}
		else if(Month.equalsIgnoreCase("04") || Month.equalsIgnoreCase("4")){
			Monthformatted = prefs.getString("apr","apr");
		}
		else if(Month.equalsIgnoreCase("05") || Month.equalsIgnoreCase("5")){
			Monthformatted = prefs.getString("may","may");
		}
		else if(Month.equalsIgnoreCase("06") || Month.equalsIgnoreCase("6")){
			Monthformatted = prefs.getString("jun","jun");
		}
		else if(Month.equalsIgnoreCase("07") || Month.equalsIgnoreCase("7")){
			Monthformatted = prefs.getString("jul","jul");
		}
		else if(Month.equalsIgnoreCase("08") || Month.equalsIgnoreCase("8")){
			Monthformatted = prefs.getString("aug","aug");
		}
		else if(Month.equalsIgnoreCase("09") || Month.equalsIgnoreCase("9")){
			Monthformatted = prefs.getString("sep","sep");
		}
		else if(Month.equalsIgnoreCase("10")){
			Monthformatted = prefs.getString("oct","oct");
		}else if(Month.equalsIgnoreCase("11")){
			Monthformatted = prefs.getString("nov","nov");
		}
		else if(Month.equalsIgnoreCase("12")){
			Monthformatted = prefs.getString("dec","dec");
		}
		else {
			Monthformatted = Month.substring(1, 2).toUpperCase()+ Month.substring(2);
			
		}
		
		return Monthformatted;
	}
	
	/**
	 * Accepts a three-letter weekday in any case, or a number from 1 to 7 counted from Sunday, so
	 * "1" is Sun and "2" is Mon; Thursday uses the key "thur", and input that matches nothing is
	 * returned unchanged.
	 */
	public String getDay(String Day){
		String Dayformatted = new String();
		
		Log.d("Month",Day);
		
		if(Day.equalsIgnoreCase("Mon") || Day.equalsIgnoreCase("02") || Day.equalsIgnoreCase("2")){
			Dayformatted = prefs.getString("mon","Mon");
		}
		else if(Day.equalsIgnoreCase("Tue") || Day.equalsIgnoreCase("03") || Day.equalsIgnoreCase("3")){
			Dayformatted = prefs.getString("tue","Tue");
		}
		else if(Day.equalsIgnoreCase("Wed") || Day.equalsIgnoreCase("04") || Day.equalsIgnoreCase("4")){
			Dayformatted = prefs.getString("wed","Wed");
		}
		else if(Day.equalsIgnoreCase("Thu") || Day.equalsIgnoreCase("05") || Day.equalsIgnoreCase("5")){
			Dayformatted = prefs.getString("thur","Thu");
		}
		else if(Day.equalsIgnoreCase("Fri") || Day.equalsIgnoreCase("06") || Day.equalsIgnoreCase("6")){
			Dayformatted = prefs.getString("fri","Fri");
		}
		else if(Day.equalsIgnoreCase("Sat") || Day.equalsIgnoreCase("07") || Day.equalsIgnoreCase("7")){
			Dayformatted = prefs.getString("sat","Sat");
		}
		else if(Day.equalsIgnoreCase("Sun") || Day.equalsIgnoreCase("01") || Day.equalsIgnoreCase("1")){
			Dayformatted = prefs.getString("sun","Sun");
		}else{
			Dayformatted = Day;
		}
			
		return Dayformatted;
	}

}

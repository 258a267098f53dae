/*
 * Shows one league's match schedule a day at a time, and keeps the day on screen up to date while
 * a match on it is live. onCreate downloads a match list that names result, live and fixture
 * dates, sorts them into fixtures, builds the date lists behind the spinner and asks for the live
 * date's results. parseAndPutDataInHashmap runs DownloadSchedule_Details, whose onPostExecute
 * turns the text into MatchDetail rows for the adapter. When a match is live, it also posts
 * RefreshRunnable on handler_sch to fetch again after refresh_secs. The spinner and the left and
 * right buttons move current_date_index, index and dateOnUI, which RefreshRunnable and the next
 * parse read to pick the date.
 */
package com.pelvetec;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelvetec.util.HttpUtil;
import com.pelvetec.util.TimeUtil;
import com.pelvetec.value.MatchDetail;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TreeSet;
import java.util.Vector;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ScheduleActivity extends AFCActivity   {
	
	String league_code,title_name,match_shortcode,url_;
	Handler hand_Main = new Handler();
	ListView listView;
	ScheduleAdapter adapter;
	/**
	 * Date lists behind the spinner. txtfile_dates and matchdate hold each date code and its label
	 * in match-list order, and formatted_dates holds the local "EE, dd-MM-yyyy" text the spinner
	 * shows. date_of_match holds the date codes read back by spinner position, so the blank entry
	 * each gets at index 0 keeps the positions lined up.
	 */
	Vector datas,datas2,matchdate,date_of_match,txtfile_dates,formatted_dates;
	TextView date_indicator,dateView;
	String league_name;
	/**
	 * Parsed matches keyed by their yyyyMMdd date code, filled on the UI thread after each
	 * download.
	 */
	HashMap<String,ArrayList<MatchDetail>> scheduledata = new HashMap<String,ArrayList<MatchDetail>>();
	ArrayList<HashMap<String,String>> scheduleList = new ArrayList<HashMap<String,String>>();
	Schedule_SpinnerAdapter  baseAdapter;
	Spinner sp;
	/**
	 * Counts onItemSelected calls so that the first one, which a Spinner fires on its own once it
	 * has an adapter, is ignored.
	 */
	int isNotSelect=0;
	/**
	 * current_date_index is the position in fixtures of the day shown. live_date_index starts at
	 * the live date's position, and after a spinner choice the buttons move it along with index.
	 */
	private int current_date_index,live_date_index;
	/**
	 * All result, live and fixture date codes, sorted. yyyyMMdd strings sort lexically in date
	 * order, and Arrays.binarySearch in the spinner listener relies on that order.
	 */
	private String fixtures[];
	/**
	 * live_match_date is the live date from the match list. currentDateURL is the results file for
	 * the day first shown, which RefreshRunnable reloads while no spinner choice has been made.
	 */
	private String live_match_date,currentDateURL,url;
	private Timer requestIntervalTimer;
	/**
	 * Set while parsing when any match is "Live". It makes that parse schedule one more refresh
	 * and is then reset.
	 */
	boolean refresh=false;
	/**
	 * A single shared instance, so removeCallbacks can cancel a pending refresh before a new one
	 * is posted.
	 */
	RefreshRunnable displayRunnable = new RefreshRunnable();
	/**
	 * dateOnUI is the date code on screen, and a timed refresh continues only while it equals
	 * live_match_date.
	 */
	String dateOnUI = "",liveDate = "";
	private static String SUBDOMAIN ="YOUR_SUBDOMAIN" ;
	private static String SITEID = "YOUR_SITE_ID";
	private static String SUBSITE = "";
	String spinner_value;
	private static boolean medialetsInitialized = false;
	Settings_refresh gs;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	/**
	 * Created with the activity, so the delayed refreshes posted on it run on the UI thread.
	 * onPause clears it.
	 */
	Handler handler_sch = new Handler();
	/**
	 * index is the position in fixtures of the spinner's choice, from Arrays.binarySearch, and is
	 * negative when the code is absent. Once spin_data is set, the buttons and RefreshRunnable
	 * step from it instead of current_date_index.
	 */
	int ch,index;
	/**
	 * spin_data holds the date code last picked in the spinner and stays null until then. Whether
	 * it is set decides which path the buttons and RefreshRunnable take.
	 */
	String spin_data,select="negative",Scorecard_title,Formations_title,Commentary_title,MatchStats_title,LeagueStats_title,leaguestats_title,Standings_title,standing_title,Teams_title,teams_title,refresh_interval=null,arabic,schedule_title,app_language;
	int build_version;
	TreeSet tset,tset_new;

	private InputStream inStream_teamsland = null;
	private String Data_teamsland = null;
	private StringBuffer sbBuffer_teamsland ;
	Typeface tf;
	private String BigFlag;
	/**
	 * Refresh delay in seconds, multiplied by 1000 for postDelayed.
	 */
	Integer refresh_secs;
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The whole setup up to the spinner sits in one try. An exception there is swallowed, and
		// the title and list setup below still run.
		try {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		HttpUtil.init(this);

		// Expects the extras "results" (the league short code, also kept as league_code),
		// "league_name" and "big_flag". With no extras, getExtras returns null and the getString
		// call throws into the catch below.
		Bundle bundle = this.getIntent().getExtras();
		this.match_shortcode = bundle.getString("results");
		this.league_name = bundle.getString("league_name");
		BigFlag = bundle.getString("big_flag");
		this.league_code=match_shortcode;

		// Layout and typeface follow the stored language. "Arabic", also the default when nothing
		// is stored, picks the Arabic layout with the bundled Tahoma font; any other value picks
		// the standard layout with sans-serif.
		prefs = getSharedPreferences("demopref", Context.MODE_PRIVATE);
		editor = prefs.edit();
		String language=prefs.getString("app_language", "Arabic");
		if(language.equalsIgnoreCase("Arabic"))
		{
			setContentView(R.layout.schedule_ar);
			tf = Typeface.createFromAsset(getAssets(),"fonts/tahoma.ttf");
			arabic="yes";
		}
		else
		{
			setContentView(R.layout.schedule);
			tf = Typeface.SANS_SERIF;
			arabic="no";
		}
		
		build_version=Build.VERSION.SDK_INT;
	    app_language = prefs.getString("app_language", "Arabic");
		Log.d("build_version", ""+build_version);
		
		
		gs = (Settings_refresh) getApplication();
		url_=prefs.getString("BaseUrl", "no_base_url");
		// The refresh rate picked in settings, "30" until one is picked. A non-numeric value makes
		// parseInt throw, and the catch below then skips every remaining step of this try block.
		refresh_interval= prefs.getString("data_ref", "30");
		// Only a stored single space falls back to 35 seconds; every other value goes to parseInt.
		if(refresh_interval!=null && !refresh_interval.equals(null) && !refresh_interval.equals(" "))
			refresh_secs= Integer.parseInt(refresh_interval);
		else
			refresh_secs = 35;
		
		adapter=new ScheduleAdapter(this);
		// Progress dialog 5 stays up until the first results parse finishes and removes it.
		showDialog(5);
		
		/*Spinner view starts here*/
		sp =  (Spinner)findViewById(R.id.Spinner01);
		// The spinner itself is hidden, and tapping the date text opens its list through
		// performClick.
		sp.setVisibility(View.INVISIBLE);
		date_indicator = (TextView) findViewById(R.id.date_text);
		date_indicator.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				sp.performClick();

			}
		});
		HashMap<String, String> schedulemap = new HashMap<String, String>();
		/*Spinner view ends here*/
		}catch(Exception e)
		{
		}
		((TextView)findViewById(R.id.title)).setTypeface(tf);
		((TextView)findViewById(R.id.title)).setText(Farsi.Convert(league_name));

		// title_name and schedule_title read the same preference but fall back to different
		// defaults.
		title_name=prefs.getString("Schedule_title","Schedule");
		schedule_title=prefs.getString("Schedule_title", "Schedule_title");
		standing_title=prefs.getString("Standings_title", "Standings_title");
		leaguestats_title=prefs.getString("LeagueStats_title", "LeagueStats_title");
		teams_title=prefs.getString("Teams_title", "Teams_title");
		
		((TextView)findViewById(R.id.title_sub)).setTypeface(tf);
		((TextView)findViewById(R.id.title_sub)).setText(Farsi.Convert(title_name));
		Button btn_settings = (Button) findViewById(R.id.settings);
		btn_settings.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				Intent intent = new Intent(ScheduleActivity.this, RefreshActivity.class);
				startActivity(intent);
			}
		});
		Button left_button = (Button) findViewById(R.id.left_button);
		Button right_button = (Button) findViewById(R.id.right_button);
		listView=(ListView)findViewById(R.id.schedulelist);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ScheduleOnclickListner());

		// Match list address: the stored base URL, the league code, "_matchlist.txt" and a fixed
		// CET time zone parameter.
		url=url_+match_shortcode+"_matchlist.txt"+"&Timezone=CET";
		ConnectivityManager cxnManager = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = cxnManager.getActiveNetworkInfo();
		// The touch listeners and all downloads are set up only when a network is connected or
		// connecting. Otherwise dialog 1 is shown and the list stays empty.
		if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {
			
			left_button.setOnTouchListener(new ButtonTouchListner());
			right_button.setOnTouchListener(new ButtonTouchListner());
			// The reply is expected as "results=...&fixtures=...&live=...", each part a
			// '|'-separated list of yyyyMMdd codes. Null or "NO NETWORK" counts as no data.
			String match_list=HttpUtil.getDataFromURL(url);
		if(match_list!=null && !"NO NETWORK".equals(match_list))
		{
			// The three parts are taken by position, and their key prefixes are cut off by length
			// without being checked.
			String[] data=match_list.split("[&]");
			live_match_date=data[2].substring("live=".length());
			String fixture_dates= data[1].substring("fixtures=".length());
			String results = data[0].substring("results=".length());
				matchdate=new Vector();
				date_of_match=new Vector();
				txtfile_dates = new Vector();
				formatted_dates = new Vector();
				String match_dates;
				// A part counts as holding dates only when it starts with "2", the first digit of
				// its year, while the live date is always kept. For results "A|B", live "L" and
				// fixtures "F", this gives "A|B|L|F".
				if(fixture_dates.startsWith("2")&&results.startsWith("2"))
				{
					match_dates = results+"|"+live_match_date+"|"+fixture_dates;
				}
				else if(fixture_dates.startsWith("2")&&!results.startsWith("2"))
				{
					match_dates = live_match_date+"|"+fixture_dates;
				}
				else if(results.startsWith("2"))
				{
					match_dates = results+"|"+live_match_date;
				}
				else
				{
					match_dates = live_match_date;
				}

			String[] date_matches=match_dates.split("[|]");

			// With fewer than two dates, the date text gets a listener that only logs, so the
			// spinner can no longer be opened from it.
			if(date_matches.length<2)
			{
				date_indicator.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						System.out.println("No Dates");
					}
				});
			}
			else
			{
			for(int i=0;i<date_matches.length;i++)
			{
				// getDateInFormat gives "dd, Month, yyyy". The split therefore yields the day, the
				// month name with a leading space (the form getMonth matches) and the year with a
				// leading space (hence the trim).
				String[] split_var=  getDateInFormat(date_matches[i]).split(",");
				txtfile_dates.addElement(date_matches[i]);
				String days_fromDate = TimeUtil.getDateInFormatForMatch(date_matches[i]);
				String formatted_date = TimeUtil.convertGMTtoLocalTime_New(days_fromDate, "EE, d-MM-yyyy");
				String month_name=getMonth(split_var[1]);

				String substr_0=split_var[0].substring(0 , 1);
				// English labels read "month day, year" and Arabic ones "day month year", with the
				// month name taken from getMonth.
				if(!arabic.equalsIgnoreCase("yes"))
				{
					if(substr_0.equalsIgnoreCase("0"))
					{
						matchdate.addElement(month_name +" "+ split_var[0]+","+" "+ split_var[2].trim());
					}	
					else
					{
						matchdate.addElement(month_name +" "+ split_var[0] +","+" "+ split_var[2].trim());
					}	
				}
				//Arabic arrays format
				else
				{
					if(substr_0.equalsIgnoreCase("0"))
					{
						matchdate.addElement(split_var[0] +" "+month_name+" "+ split_var[2].trim());
					}
					else
					{
						matchdate.addElement(split_var[0]+" "  +month_name + " "+split_var[2].trim());
					}	
				}
				date_of_match.addElement(date_matches[i]);
			}
			}
			// The raw parts are split again here. An empty part still splits to one element, the
			// empty string.
			String[] fixtures_data=fixture_dates.split("[|]");
			String[] results_data = results.split("[|]");
			datas=new Vector();
			if(results_data.length>0)
			{
				datas.addAll(Arrays.asList(results_data));
				date_of_match.addAll(Arrays.asList(results_data));
			}
			datas.add(live_match_date);
			datas.addAll(Arrays.asList(fixtures_data));
			date_of_match.add(live_match_date);
			datas2=new Vector();
			if(results_data.length>0)
			{	datas.addAll(Arrays.asList(results_data));	}
			datas2.add(live_match_date);
			datas2.addAll(Arrays.asList(fixtures_data));
			date_of_match.addAll(Arrays.asList(fixtures_data));
			
			/*Spinner view starts here*/

			ArrayList<String> tmpListDate = new ArrayList<String>();
			if(results_data.length>0)
			{	tmpListDate.addAll(Arrays.asList(results_data));}
			tmpListDate.add(live_match_date);
			tmpListDate.addAll(Arrays.asList(fixtures_data));

			// Unlike match_dates, this list keeps parts that do not start with "2", so fixtures
			// can hold such a value. The button handlers check startsWith("2") before loading a
			// day.
			fixtures = tmpListDate.toArray(new String[tmpListDate.size()]);

			Arrays.sort(fixtures);
			// Finds the live date's position for both indexes and dateOnUI. If the live date is
			// absent, both indexes stay 0 and dateOnUI stays empty.
			for(int i=0;i<fixtures.length;i++)
			{
				if(fixtures[i].equals(live_match_date))
				{
					current_date_index = i;
					live_date_index = i;
					dateOnUI = fixtures[live_date_index];
					break;
				}

			}

			String[] split_var=  getDateInFormat(fixtures[current_date_index]).split(",");
				String dat_formatted = fixtures[current_date_index];
				String days_fromDate = TimeUtil.getDateInFormatForMatch(dat_formatted);
				// The shown header comes from the local form "EE, dd-MM-yyyy". Splitting on ','
				// gives the day name and " dd-MM-yyyy", whose leading space stays on the day
				// number, so the day name, day number, localized month and year end up joined by
				// single spaces.
				String formatedDate = TimeUtil.convertGMTtoLocalTime_New(days_fromDate, "EE, dd-MM-yyyy");
				String[] fmtdate_split = formatedDate.split(",");

				String[] fmtmntDate = fmtdate_split[1].split("-");
				String fltrDateArb = getDay(fmtdate_split[0])+fmtmntDate[0]+" "+getDigit_Month(fmtmntDate[1])+" "+fmtmntDate[2];
				String Live_Date=Farsi.Convert(fltrDateArb);
				
			String month_name=getMonth(split_var[1]);
			String day_name = getDay(split_var[0]);
			String substr0_dis=split_var[0].substring(0 , 1);
			String date_label;
			{/*Arabic date format*/
				if(!arabic.equalsIgnoreCase("yes"))
				{
					if(substr0_dis.equalsIgnoreCase("0"))
					{
						date_label = day_name +" "+ month_name + " " +  split_var[0]+","+" "+split_var[2].trim();
					}
					else
					{
						date_label = day_name+" "+month_name + " " +  split_var[0]+","+" "+split_var[2].trim();
					}	
				}
				//Arabic arrays format
				else
				{
					if(substr0_dis.equalsIgnoreCase("0"))
					{
						date_label=day_name +" "+split_var[0] +" "+month_name +" "+ split_var[2].trim();
					}
					else
					{
						date_label=day_name +" "+split_var[0] +" "+month_name +" "+  split_var[2].trim();
					}	
				}
			}
			date_indicator.setTypeface(tf);
			date_indicator.setText(Farsi.Convert(Live_Date));
			// A blank goes to index 0 so that this list lines up with formatted_dates, whose index
			// 0 is also blank, because the spinner position indexes both lists.
			date_of_match.add(0, "");
			date_of_match.add(1, fixtures[current_date_index]);
			// The TreeSet holds each distinct code once, so this loop removes at most one element:
			// the first copy of the current date, found with indexOf.
			tset=new TreeSet();
			tset.addAll(date_of_match);
			Iterator itrs=tset.iterator();
			while(itrs.hasNext())
			{
				String date_value=itrs.next().toString();
				if(date_value.equalsIgnoreCase(fixtures[current_date_index]))
				{
					int c=date_of_match.indexOf(date_value);
					date_of_match.removeElement(date_of_match.elementAt(c));
				}
			}
			
			String value_dates;
			
			if(!arabic.equalsIgnoreCase("yes"))
			{
				if(substr0_dis.equalsIgnoreCase("0"))
				{
					 value_dates =  month_name + " "+  split_var[0]+","+" "+split_var[2].trim();
					matchdate.add(0, "");
					matchdate.add(1, month_name + " "+  split_var[0]+","+" "+split_var[2].trim());
					
				}
				else
				{
					 value_dates =   month_name +" "+ split_var[0]+","+" "+ split_var[2].trim();
					matchdate.add(0, "");
					matchdate.add(1, month_name +" "+ split_var[0]+","+" "+ split_var[2].trim());
				}	
			}
			//Arabic arrays format
			else
			{
				if(substr0_dis.equalsIgnoreCase("0"))
				{
					value_dates =   split_var[0]+" "+month_name +  " "+split_var[2].trim();
					matchdate.add(0, "");
					matchdate.add(1, split_var[0] +" "+month_name     +    " "+split_var[2].trim());
				}
				else
				{
					 value_dates =  split_var[0] +" "+ month_name    + " "+split_var[2].trim();
					matchdate.add(0, "");
					matchdate.add(1, split_var[0]+" "+month_name +   " "+split_var[2].trim());
				}	
			}
			// The same one-copy removal is applied to the current date's label in matchdate.
			tset.addAll(matchdate);
			Iterator itr=tset.iterator();
			while(itr.hasNext())
			{
				String date_value=itr.next().toString();
				if(date_value.equalsIgnoreCase(value_dates))
				{
					int c=matchdate.indexOf(date_value);
					matchdate.removeElement(matchdate.elementAt(c));
				}
			}
			tset_new=new TreeSet();
			tset_new.addAll(txtfile_dates);
			Iterator itrss=tset_new.iterator();
			while(itr.hasNext())
			{
				String date_value=itr.next().toString();
				if(date_value.equalsIgnoreCase(value_dates))
				{
					int c=txtfile_dates.indexOf(date_value);
					txtfile_dates.removeElement(matchdate.elementAt(c));
				}
			}
			// Each date code left in txtfile_dates becomes its local "EE, dd-MM-yyyy" text, and a
			// blank then goes first to match index 0 of the other lists.
			for(int i=0;i<txtfile_dates.size();i++)
			{

				String txt_fromDate = TimeUtil.getDateInFormatForMatch(txtfile_dates.elementAt(i).toString());
				String formatted_date = TimeUtil.convertGMTtoLocalTime_New(txt_fromDate, "EE, dd-MM-yyyy");
				formatted_dates.addElement(formatted_date);
			}
			formatted_dates.add(0, "");

		/* Spinner starts here*/
			baseAdapter=new Schedule_SpinnerAdapter(formatted_dates, ScheduleActivity.this);
			sp.setAdapter(baseAdapter);
			baseAdapter.notifyDataSetChanged();
			sp.setOnItemSelectedListener(selectListener_sch);
			// Results file for the day first shown: base URL, league code, "_results_", date code,
			// ".txt". It is kept in currentDateURL for refreshes.
			currentDateURL = url_+match_shortcode+"_results_"+fixtures[current_date_index]+".txt";
			// This fetch only decides whether dialog 1 is shown. The list itself is loaded by the
			// background task.
			String scheduleResults=HttpUtil.getDataFromURL(currentDateURL);
			if(scheduleResults!=null && !"NO NETWORK".equals(scheduleResults))
			{		
				parseAndPutDataInHashmap(currentDateURL);
			}	
			else
			{
				showDialog(1);
			}
		}
		else
		{
			showDialog(1);
		}

		}
		else
		{
			System.out.println("NO nETWORK");
			showDialog(1);
		}
		
	}
	
	/**
	 * Starts a new download task on each call, and nothing here cancels an earlier one, so
	 * overlapping requests each update the list as they finish.
	 */
	public void parseAndPutDataInHashmap(String url){
		DownloadSchedule_Details task = new DownloadSchedule_Details();
		task.execute(url);
	}
	
	/**
	 * Fetches one results file off the UI thread, then back on it parses the text into MatchDetail
	 * objects and hands them to the adapter.
	 */
	private class DownloadSchedule_Details extends AsyncTask<String, Void, String> {

		@Override
		public void onPreExecute() {
			
			
		}

		@Override
		protected String doInBackground(String... urls) {
			String response = "";
			// Lines are joined without separators. Callers pass one URL, and a failure makes the
			// result null, which onPostExecute treats as no data.
			for (String url : urls) {
				DefaultHttpClient client = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet(url);
				try {
					HttpResponse execute = client.execute(httpGet);
					InputStream content = execute.getEntity().getContent();
					BufferedReader buffer = new BufferedReader(
							new InputStreamReader(content));
					String s = "";
					while ((s = buffer.readLine()) != null) {
						response += s;
					}
					buffer.close();
				} catch (Exception e) {
					e.printStackTrace();
					// a failed download is no data, as getDataFromURL gives it
					response = null;
				}
				// The client's connections are shut down after each URL, whether reading succeeded
				// or not.
				client.getConnectionManager().shutdown();
			}
			return response;
		}

		@Override
		protected void onPostExecute(String result) {
			// Any parse error, such as a missing field, lands in the catch at the end, and the
			// list keeps what it already showed.
			try {
				Log.d("SCHED", "parseAndPutDataInHashmap:   "  );
				ConnectivityManager cxnManager = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetInfo = cxnManager.getActiveNetworkInfo();
				// The network is checked again here because it may have dropped during the
				// download. A missing connection and missing data both show dialog 1.
				if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {
				if(result!=null && !"NO NETWORK".equals(result))
				{
				// A reply starting with "error" is dropped without a dialog.
				if(!result.startsWith("error")){
				// Expected form is "key=match|match|...&flag", and the text after the first '&' is
				// stored in each match as data_needs_update. Each match has '~'-separated fields:
				// home and away as "name^id", status, score "h^a", penalty score, GMT time ending
				// in "HRS", venue, group, match code, live flag, scoreboard flag, coverage level,
				// commentary flag, date and an optional aggregate score.
				String[] tmp=result.split("[&]");
				String[] tmp1=tmp[0].split("[=]");
				String[] tmp2=tmp1[1].split("[|]");
				final ArrayList<MatchDetail> tmpArrayList=new ArrayList<MatchDetail>();
				for(int i=0;i<tmp2.length;i++){
					MatchDetail tmpMatchDetail=new MatchDetail();
					String[] tmp3=tmp2[i].split("[~]");
					String[] tmp4=tmp3[0].split("[\\^]");
					// A "TBD" side has no id after '^', so a fixed label takes the id's place and
					// tmp4[1] is not read.
					if("TBD".equalsIgnoreCase(tmp4[0])){
						tmpMatchDetail.home_team_name=tmp4[0];
						tmpMatchDetail.home_team_id="Por det.";
					}else{
					tmpMatchDetail.home_team_name=tmp4[0];
					tmpMatchDetail.home_team_id=tmp4[1];
					}
					String[] tmp5=tmp3[1].split("[\\^]");
					if("TBD".equalsIgnoreCase(tmp5[0])){
						tmpMatchDetail.away_team_name=tmp5[0];
						tmpMatchDetail.away_team_id="Por det.";
					}else{
					tmpMatchDetail.away_team_name=tmp5[0];
					tmpMatchDetail.away_team_id=tmp5[1];
					}
					tmpMatchDetail.match_status=tmp3[2];
					// Long status texts are shortened for the row, for example "full time" becomes
					// "FT". Any other status is kept as sent.
					if("half time".equalsIgnoreCase(tmpMatchDetail.match_status))
					tmpMatchDetail.match_status="HT";
				    else if("Suspended".equalsIgnoreCase(tmpMatchDetail.match_status))
						tmpMatchDetail.match_status="Suspnd";
				    else if("full time".equalsIgnoreCase(tmpMatchDetail.match_status))
					tmpMatchDetail.match_status="FT";
					else if("Postponed".equalsIgnoreCase(tmpMatchDetail.match_status))
						tmpMatchDetail.match_status="Postp";
					else if("Suspended".equalsIgnoreCase(tmpMatchDetail.match_status))
						tmpMatchDetail.match_status="Suspnd";
				    // A one-character field or a lone "^" means no score, and both sides show "-".
				    // "2^1" gives home "2" and away "1".
				    if(tmp3[3].length()!=1 && !tmp3[3].equalsIgnoreCase("^")){
					String[] tmp6=tmp3[3].split("[\\^]");
					tmpMatchDetail.home_team_score=tmp6[0];
					tmpMatchDetail.away_team_score=tmp6[1];
					}else{
						tmpMatchDetail.home_team_score="-";
						tmpMatchDetail.away_team_score="-";
					}
					// A one-character penalty field means there was no shootout, and both shootout
					// scores stay null.
					if(tmp3[4].length()==1){
						tmpMatchDetail.home_team_penalty_shootout_score=null;
						tmpMatchDetail.away_team_penalty_shootout_score=null;
					}else{
						String[] tmp7=tmp3[4].split("[\\^]");
						tmpMatchDetail.home_team_penalty_shootout_score=tmp7[0];
						tmpMatchDetail.away_team_penalty_shootout_score=tmp7[1];
					}
					tmpMatchDetail.time_in_gmt=tmp3[5];
					tmpMatchDetail.venue=tmp3[6];
					tmpMatchDetail.group_name=tmp3[7];
					tmpMatchDetail.match_code=tmp3[8];
					tmpMatchDetail.is_match_live=tmp3[9];
					tmpMatchDetail.is_scoreboard_dataavailabale=tmp3[10];
					tmpMatchDetail.level_of_coverage=tmp3[11];
					tmpMatchDetail.is_commentary_available=tmp3[12];
					tmpMatchDetail.dateOfMatch=tmp3[13];
					// Fourteen fields means no aggregate score; a fifteenth field is taken as the
					// aggregate score.
					if(tmp3.length==14){
						tmpMatchDetail.aggregate_score_1=null;
					}else{
						tmpMatchDetail.aggregate_score_1=tmp3[14];
					}

					String date=TimeUtil.getDateInFormatForMatch(tmpMatchDetail.dateOfMatch);
					// r joins the match date with the GMT time up to "HRS", so "19:45HRS" becomes
					// "19:45". A time without "HRS" makes indexOf return -1, and substring then
					// throws.
					String r=date+" "+tmpMatchDetail.time_in_gmt.substring(0, tmpMatchDetail.time_in_gmt.indexOf("HRS"));
					
					// The same GMT moment gives both the full local date and time and, separately,
					// the local clock time alone.
					tmpMatchDetail.time_as_per_country = TimeUtil.convertGMTtoLocalTime1(r,"EE, d-MM-yyyy HH:mm");
					tmpMatchDetail.date_time_for_pre_match = TimeUtil.convertGMTtoLocalTime1(r,"HH:mm");
						// ScoreDateTime is the local day name, day, localized month and year
						// followed by the local clock time, passed through Farsi.Convert like the
						// date header.
						String dateformated = TimeUtil.convertGMTtoLocalTime_New(date, "EE, dd-MM-yyyy");
						String[] fmtdate_  = dateformated.split(",");

						 String[] fmtmntDate_ = fmtdate_[1].split("-");
						 String fltrDate__ = getDay(fmtdate_[0])+fmtmntDate_[0]+" "+getDigit_Month(fmtmntDate_[1])+" "+fmtmntDate_[2];
						tmpMatchDetail.ScoreDateTime = Farsi.Convert(fltrDate__+" "+ tmpMatchDetail.date_time_for_pre_match);
					tmpMatchDetail.date_time_for_scorecard=date+", "+tmpMatchDetail.time_in_gmt;
					tmpMatchDetail.data_needs_update=tmp[1];
						 // days between the GMT date and the local date of the match
						 String[] arrGMTTime = r.split(" ");
						 String[] GMTD = arrGMTTime[0].split("-");
						 String localDate =tmpMatchDetail.time_as_per_country;
						 String[] localDt = localDate.split(" ");
						 String[] convartedDate = localDt[1].split("-");
						 int cal1_yr   = Integer.parseInt(GMTD[2]);
						 int cal1_mnth = Integer.parseInt(GMTD[1]);
						 int cal1_day  = Integer.parseInt(GMTD[0]);
						 int cal2_yr   = Integer.parseInt(convartedDate[2]);
						 int cal2_mnth = Integer.parseInt(convartedDate[1]);
						 int cal2_day  = Integer.parseInt(convartedDate[0]);
						 Calendar calendar1 = Calendar.getInstance();
				         Calendar calendar2 = Calendar.getInstance();
				         // Calendar months are zero-based, so 1 is taken off each month.
				         calendar1.set(cal1_yr, cal1_mnth - 1, cal1_day);
				         calendar2.set(cal2_yr, cal2_mnth - 1, cal2_day);
				         long milliseconds1 = calendar1.getTimeInMillis();
				         long milliseconds2 = calendar2.getTimeInMillis();
				         long diff = milliseconds2 - milliseconds1;
				         // Both calendars come from getInstance() with only the date replaced, so
				         // they share the same time of day. The difference is rounded to whole
				         // days, as one across a daylight-saving change is an hour off. The value
				         // is negative when the local date is earlier, and the scorecard shows a
				         // "(+N)" suffix only when it is above zero.
				         long diffDays = Math.round(diff / (24 * 60 * 60 * 1000.0));
				         tmpMatchDetail.diff_dates = diffDays;
						editor.commit();
					tmpArrayList.add(tmpMatchDetail);
					if("Live".equalsIgnoreCase(tmpMatchDetail.is_match_live))
					refresh=true;
				}
								
				Log.d("REFRESH", "######## " + "[dateOnUI] " + dateOnUI + " [live_match_date]" + live_match_date + " [tmpArrayList.size]" + tmpArrayList.size()+"[tmp2]"+ tmp2.length);
				// A reply for the live date is stored under the live index and any other under the
				// current index. The list shows this reply either way.
				if(dateOnUI.equals(live_match_date)){
					// This Handler is made on the UI thread, so the store and redraw are posted as
					// a later message on that thread.
					new Handler().post(new Runnable() {
						public void run() {
							scheduledata.put(fixtures[live_date_index],tmpArrayList);
							adapter.setData(tmpArrayList);
							adapter.notifyDataSetChanged();
							Log.d("REFRESH", "IF ===== scheduledata SIZE : " + scheduledata.size() + " [live_date_index]" + live_date_index);
						}
					});
				}
				else{
						new Handler().post(new Runnable() {
							public void run() {
								scheduledata.put(fixtures[current_date_index],tmpArrayList);
								adapter.setData(tmpArrayList);
								adapter.notifyDataSetChanged();
								Log.d("REFRESH", "ELSE ===== scheduledata SIZE : " + scheduledata.size() + " [current_date_index]" + current_date_index);
							}
						});
				}
				removeDialog(5);
				if(refresh)
				{
					Log.d("REFRESH", "============= HANDLER POST DELAY ===============");
					// This is a one-shot delay of the refresh rate. The refresh it triggers reschedules
					// itself only while some match is still live, and resetting the flag lets the
					// next parse decide again. A pending refresh is dropped first, so only one
					// chain runs.
					handler_sch.removeCallbacks(displayRunnable);
					handler_sch.postDelayed(displayRunnable, refresh_secs * 1000);
	  				refresh=false;
				}
			}
				}
				else
				{
					showDialog(1);
				}
				}
				else
				{
					showDialog(1);
				}
			}catch (Exception e) {
				e.printStackTrace();				 
			}
		}

	}

	/**
	 * Id 5 gives a translucent, title-less dialog with the custom progress layout that the back
	 * key can cancel. Dialog 1 and the others come from AFCActivity.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch(id) {
		case 5:
			dialog = new Dialog(ScheduleActivity.this,android.R.style.Theme_Translucent);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        dialog.setContentView(R.layout.custom_progress_dialog);
	        dialog.setCancelable(true);
	        dialog.setOnCancelListener(new OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
				}
			});
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}
	
	@Override
	protected void onPause() {

		// Leaving the screen drops the pending refresh, so no timed download runs in the
		// background. onResume starts the refresh again when the live date is shown.
		super.onPause();
		removeDialog(0);
		refresh=false;

		handler_sch.removeCallbacks(displayRunnable);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		removeDialog(0);
		ConnectivityManager cxnManager = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = cxnManager.getActiveNetworkInfo();
		if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {
		// When returning to the live date, the first refresh comes after 500 ms instead of the
		// refresh rate.
		if(adapter!=null && dateOnUI.equals(live_match_date))
		{
			refresh=true;
			handler_sch.postDelayed(displayRunnable, 500);
			refresh=false;
		}
		}
		else
		{
			System.out.println("NO nETWORK");
			showDialog(1);
		}
	}

	/**
	 * Dialog 0 is an indeterminate, cancelable "Loading..." progress dialog. Other ids go to the
	 * superclass's one-argument onCreateDialog.
	 */
	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		Dialog dialog;
		switch(id) {
		
		case 0:
			dialog = new ProgressDialog(this);

			((ProgressDialog) dialog).setIndeterminate(true);
			dialog.setCancelable(true);
			((ProgressDialog) dialog).setMessage("Loading...");
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}
	
	/**
	 * Opens the score card for a match whose scoreboard flag is "cast", and otherwise shows the
	 * not-available alert.
	 */
	class ScheduleOnclickListner implements OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> arg0, View v, int arg2,long arg3) {
			Log.d("SCHED", "onClick ::    "  + v.getTag() );
			// The tapped row's tag is read as its MatchDetail.
			final MatchDetail tmpMatchDetail=(MatchDetail)v.getTag();
			if("cast".equalsIgnoreCase(tmpMatchDetail.is_scoreboard_dataavailabale)){
				 // The thread does nothing but hand the work back to the UI thread with
				 // runOnUiThread.
				 Runnable runnable1 = new Runnable() {  
				        @Override  
				        public void run() {
				        	ScheduleActivity.this.runOnUiThread(new Runnable()  
				        	{  
				        		@Override  
				        		public void run()  
				        		{  
				        			showDialog(5);
				        			Intent intent ;
				        			// Below API 11 (Honeycomb) with Arabic selected, the separate
				        			// score card screen is used.
				        			if(build_version<Build.VERSION_CODES.HONEYCOMB && (app_language.equalsIgnoreCase("Arabic")))
				        				intent = new Intent(ScheduleActivity.this, ScoreCardActivity_belowthree.class);
									else
										intent = new Intent(ScheduleActivity.this, ScoreCardActivity.class);
	
				        			SharedPreferences prefs = ScheduleActivity.this.getSharedPreferences("demopref", Context.MODE_PRIVATE);
									SharedPreferences.Editor editor = prefs.edit();
									//ScorePart Prefs_Remove
									editor.remove("homeTeamName");
									editor.remove("awayTeamName");
									editor.remove("homeTeamId");
									editor.remove("awayTeamId");
									editor.remove("homeScore");
									editor.remove("awayScore");
									editor.remove("ScoreDateTime");
									editor.commit();

									intent.putExtra("match_code", tmpMatchDetail.match_code);
									intent.putExtra("match_date_time", tmpMatchDetail.time_as_per_country);
									intent.putExtra("match_shortcode", match_shortcode);
									intent.putExtra("league_name_score", league_name);
									intent.putExtra("level_of_coverage", tmpMatchDetail.level_of_coverage);
									intent.putExtra("is_commentary_available", tmpMatchDetail.is_commentary_available);
									intent.putExtra("big_flag", BigFlag);
									intent.putExtra("tempmatchtime", tmpMatchDetail.date_time_for_pre_match);

									// When the local date falls after the GMT date, " (+N)" is
									// appended, for example " (+1)", to a copy, so a second tap
									// does not add it again.
									String ScoreDateTime = tmpMatchDetail.ScoreDateTime;
									if(tmpMatchDetail.diff_dates > 0)
									{
										ScoreDateTime+=" "+"(+"+tmpMatchDetail.diff_dates+")";
									}
									editor.putString("ScoreDateTime", ScoreDateTime);
									editor.commit();
									intent.putExtra("ScoreDateTime", ScoreDateTime);
									Log.d("ScoreDateTime>>", "ScoreDateTime>> "+ScoreDateTime);
				                	startActivity(intent);
				        		}	  
				        	});  
				      }  
				    };  
				    Thread thread1 = new Thread(runnable1);  
			        thread1.start();  
			}else if("nocast".equalsIgnoreCase(tmpMatchDetail.is_scoreboard_dataavailabale) && !tmpMatchDetail.match_status.equalsIgnoreCase("PRE MATCH") && tmpMatchDetail.level_of_coverage.equalsIgnoreCase("0")){
				displayAlertFT(); 
			}else{
				displayAlert();
			}
		}
		
	}

	/**
	 * Shows the stored "data_nt_avlb" text (default "Match") in the toast layout as an alert that
	 * only its Ok button can close.
	 */
	private void displayAlertFT() {
		//Display the alert
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast_layout,(ViewGroup) findViewById(R.id.toast_layout_root));
		TextView alert_msg = (TextView) layout.findViewById(R.id.message);
		alert_msg.setTypeface(tf);
		alert_msg.setText(Farsi.Convert(prefs.getString("data_nt_avlb", "Match")));
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(ScheduleActivity.this,R.style.AlertDialogCustom));
		builder.setView(layout)
		.setCancelable(false )
		.setNegativeButton("Ok",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int id) {
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Builds and shows the same alert as displayAlertFT, step for step.
	 */
	private void displayAlert() {
		//Display the alert
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast_layout,(ViewGroup) findViewById(R.id.toast_layout_root));
		TextView alert_msg = (TextView) layout.findViewById(R.id.message);
		alert_msg.setTypeface(tf);
		alert_msg.setText(Farsi.Convert(prefs.getString("data_nt_avlb", "Match")));
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(ScheduleActivity.this,R.style.AlertDialogCustom));
		builder.setView(layout)
		.setCancelable(false )
		.setNegativeButton("Ok",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int id) {
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Reloads the day chosen in the spinner, or currentDateURL when no choice has been made. The
	 * parse that follows decides whether to post this runnable again.
	 */
	class RefreshRunnable implements Runnable {

		public void run() {
			String tmpURL="";
		if(spin_data!=null && !spin_data.equals(null) && !spin_data.equals(" "))
			{
			// After a spinner choice, the current index follows index, which the buttons also
			// move.
			current_date_index=index;
			tmpURL = url_+match_shortcode+"_results_"+fixtures[current_date_index]+".txt";
			}
		else
			{
			refresh_interval = "35";
			tmpURL=currentDateURL;
			}
			parseAndPutDataInHashmap(tmpURL);
		}
	}
	
	/**
	 * Turns "yyyyMMdd" into "dd, Month, yyyy" with the English month name. Characters after the
	 * eighth are ignored, an unknown month leaves the name empty, and input shorter than eight
	 * characters throws from substring.
	 */
	public String getDateInFormat(String pDate)
	   {
	   String string=new String();
	   String year=pDate.substring(0,4);
	   String month=pDate.substring(4,6);
	   String date=pDate.substring(6,8);
	   String tmp="";

	   if(month.equalsIgnoreCase("01") || (month.equalsIgnoreCase("1")) )
	     tmp="January";
	   else if(month.equalsIgnoreCase("02") || (month.equalsIgnoreCase("2")))
	     tmp="February";
	   else if(month.equalsIgnoreCase("03") || (month.equalsIgnoreCase("3")))
	     tmp="March";
	   else if(month.equalsIgnoreCase("04") || (month.equalsIgnoreCase("4")))
	     tmp="April";
	   else if(month.equalsIgnoreCase("05") || (month.equalsIgnoreCase("5")))
	     tmp="May";
	   else if(month.equalsIgnoreCase("06") || (month.equalsIgnoreCase("6")))
	     tmp="June";
	   else if(month.equalsIgnoreCase("07") || (month.equalsIgnoreCase("7")))
	     tmp="July";
	   else if(month.equalsIgnoreCase("08") || (month.equalsIgnoreCase("8")))
	     tmp="August";
	   else if(month.equalsIgnoreCase("09") || (month.equalsIgnoreCase("9")))
	     tmp="September";
	   else if(month.equalsIgnoreCase("10"))
	     tmp="October";
	   else if(month.equalsIgnoreCase("11"))
	     tmp="November";
	   else if(month.equalsIgnoreCase("12"))
	     tmp="December";

	   string = date + ", " + tmp + ", " + year;
	   
	  return string;
	   
	   }
	
	/*Spinner View*/
	public OnItemSelectedListener selectListener_sch = new OnItemSelectedListener() {
		// Skips the first call. Later calls read the picked label from the row's ViewHolder and
		// the date code at the same position in date_of_match, then load that day and find its
		// index in fixtures.
		public void onItemSelected(AdapterView<?> arg0, View v, int position,long id) {
			if (isNotSelect!= 0) {
				Schedule_SpinnerAdapter.ViewHolder viewHolder = (Schedule_SpinnerAdapter.ViewHolder) v.getTag();
				 String dateOfSelection = viewHolder.spinner_date;
				spinner_value = matchdate.elementAt(position).toString();

				 spinner_value = date_of_match.elementAt(position).toString();
				String tmpURL = "" ;

				// Results file for the picked day: base URL, league code, "_results_", date code,
				// ".txt".
				tmpURL = url_+match_shortcode+"_results_"+spinner_value+".txt";
				String scheduleLists=HttpUtil.getDataFromURL(tmpURL);

				parseAndPutDataInHashmap(tmpURL);
				date_indicator.setTypeface(tf);
				date_indicator.setText(dateOfSelection);
				spin_data = spinner_value;
				// binarySearch needs fixtures sorted, as onCreate leaves it. A code absent from
				// fixtures gives a negative index.
				index = Arrays.binarySearch(fixtures, spin_data);

			}
			isNotSelect++;

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	};

	/**
	 * Maps an English month name with one leading space, as getDateInFormat's split gives it, to
	 * the stored localized short name, using the lower-case key as the default. Any other text
	 * drops its first character and upper-cases the next, so " foo" becomes "Foo"; text under two
	 * characters throws.
	 */
	public String getMonth(String Month)
	{
		String Monthformatted = new String();
	if(Month.equalsIgnoreCase(" January"))
		 Monthformatted = prefs.getString("jan","jan");
	   else if(Month.equalsIgnoreCase(" February"))
	    	Monthformatted = prefs.getString("feb","feb");
	   else if(Month.equalsIgnoreCase(" March"))
		   Monthformatted = prefs.getString("mar","mar");
	   else if(Month.equalsIgnoreCase(" April"))
		   Monthformatted = prefs.getString("apr","apr");
	   else if(Month.equalsIgnoreCase(" May"))
		   Monthformatted = prefs.getString("may","may");
	   else if(Month.equalsIgnoreCase(" June"))
		   Monthformatted = prefs.getString("jun","jun");
	   else if(Month.equalsIgnoreCase(" July"))
		   Monthformatted = prefs.getString("jul","jul");
	   else if(Month.equalsIgnoreCase(" August"))
		   Monthformatted = prefs.getString("aug","aug");
	   else if(Month.equalsIgnoreCase(" September"))
		   Monthformatted = prefs.getString("sep","sep");
	   else if(Month.equalsIgnoreCase(" October"))
		   Monthformatted = prefs.getString("oct","oct");
	   else if(Month.equalsIgnoreCase(" November"))
		   Monthformatted = prefs.getString("nov","nov");
	   else if(Month.equalsIgnoreCase(" December"))
		   Monthformatted = prefs.getString("dec","dec");
		else
		{
			 String upperString = Month.substring(1,2).toUpperCase() + Month.substring(2);
			 Log.d("upperString",upperString);
			 Monthformatted = upperString;
		}
	   
		return Monthformatted;
	}
	
	/**
	 * Maps an English three-letter day name, or a day number from 1 for Sunday to 7 for Saturday
	 * (with or without a leading zero), to the stored localized name. Anything else is returned
	 * unchanged.
	 */
	public String getDay(String Day)
	{
		String Dayformatted = new String();
		   Log.d("Month",Day);
	if(Day.equalsIgnoreCase("Mon") || (Day.equalsIgnoreCase("02") )|| (Day.equalsIgnoreCase("2")) )
		 Dayformatted = prefs.getString("mon","Mon");
	   else if(Day.equalsIgnoreCase("Tue") || (Day.equalsIgnoreCase("03") )|| (Day.equalsIgnoreCase("3")))
	    	Dayformatted = prefs.getString("tue","Tue");
	   else if(Day.equalsIgnoreCase("Wed") || (Day.equalsIgnoreCase("04")) || (Day.equalsIgnoreCase("4")) )
		   Dayformatted = prefs.getString("wed","Wed");
	   else if(Day.equalsIgnoreCase("Thu") || (Day.equalsIgnoreCase("05")) || (Day.equalsIgnoreCase("5")))
		   Dayformatted = prefs.getString("thur","Thu");
	   else if(Day.equalsIgnoreCase("Fri") || (Day.equalsIgnoreCase("06")) || (Day.equalsIgnoreCase("6")) )
		   Dayformatted = prefs.getString("fri","Fri");
	   else if(Day.equalsIgnoreCase("Sat") || (Day.equalsIgnoreCase("07")) || (Day.equalsIgnoreCase("7")))
		   Dayformatted = prefs.getString("sat","Sat");
	   else if(Day.equalsIgnoreCase("Sun") || (Day.equalsIgnoreCase("01") )|| (Day.equalsIgnoreCase("1")))
		   Dayformatted = prefs.getString("sun","Sun");
		else
		{
			Dayformatted = Day;
		}
	   
		return Dayformatted;
	}
	
	/**
	 * Maps month numbers 1 to 12, with or without a leading zero below 10, to the stored localized
	 * short name. Any other text gets the same fallback as getMonth, so "13" becomes "3".
	 */
	public String getDigit_Month(String Month)
	{
		String Monthformatted = new String();
	if((Month.equalsIgnoreCase("01"))|| (Month.equalsIgnoreCase("1")))
		 Monthformatted = prefs.getString("jan","jan");
	   else if((Month.equalsIgnoreCase("02")) || (Month.equalsIgnoreCase("2")))
	    	Monthformatted = prefs.getString("feb","feb");
	   else if((Month.equalsIgnoreCase("03")) || (Month.equalsIgnoreCase("3")))
		   Monthformatted = prefs.getString("mar","mar");
	   else if((Month.equalsIgnoreCase("04")) || (Month.equalsIgnoreCase("4")))
		   Monthformatted = prefs.getString("apr","apr");
	   else if((Month.equalsIgnoreCase("05")) || (Month.equalsIgnoreCase("5")))
		   Monthformatted = prefs.getString("may","may");
	   else if((Month.equalsIgnoreCase("06")) || (Month.equalsIgnoreCase("6")))
		   Monthformatted = prefs.getString("jun","jun");
	   else if((Month.equalsIgnoreCase("07")) || (Month.equalsIgnoreCase("7")))
		   Monthformatted = prefs.getString("jul","jul");
	   else if((Month.equalsIgnoreCase("08")) || (Month.equalsIgnoreCase("8")))
		   Monthformatted = prefs.getString("aug","aug");
	   else if((Month.equalsIgnoreCase("09")) || (Month.equalsIgnoreCase("9")))
		   Monthformatted = prefs.getString("sep","sep");
	   else if(Month.equalsIgnoreCase("10"))
		   Monthformatted = prefs.getString("oct","oct");
	   else if(Month.equalsIgnoreCase("11"))
		   Monthformatted = prefs.getString("nov","nov");
	   else if(Month.equalsIgnoreCase("12"))
		   Monthformatted = prefs.getString("dec","dec");
		else
		{
			 String upperString = Month.substring(1,2).toUpperCase() + Month.substring(2);
			 Monthformatted = upperString;
		}
	   
		return Monthformatted;
	}

	/**
	 * Item 0 is this schedule screen, so it is disabled. On the standard menu the five titles come
	 * from stored texts, while the pre-Honeycomb Arabic menu keeps its own titles.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu argMenu) {
		MenuInflater inflater = getMenuInflater();
		if(build_version<Build.VERSION_CODES.HONEYCOMB && (app_language.equalsIgnoreCase("Arabic")))
		{
			inflater.inflate(R.menu.app_menu_belowthree, argMenu);
			argMenu.getItem(0).setEnabled(false);
		}
		else
		{
			inflater.inflate(R.menu.app_menu, argMenu);
			argMenu.getItem(0).setEnabled(false);
			argMenu.getItem(0).setTitle(schedule_title);
			argMenu.getItem(1).setTitle(standing_title);
			argMenu.getItem(2).setTitle(leaguestats_title);
			argMenu.getItem(3).setTitle(teams_title);
			argMenu.getItem(4).setTitle(prefs.getString("All_Leagues", "All_Leagues"));
		}
		return true;
	}

	/**
	 * Each item opens another league screen with the short code, name and flag. The landing item
	 * starts the landing page with CLEAR_TOP and finishes this screen. The method always returns
	 * false.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem argItem) {
		switch(argItem.getItemId()) {
		case R.id.stats:
		{
			Intent intent = new Intent(this, LeagueActivity.class);
			intent.putExtra("match_short_code", match_shortcode);
			intent.putExtra("league_name", league_name);
			intent.putExtra("big_flag", BigFlag);
			startActivity(intent);
			break;
		}
		case R.id.tables:
		{
			Intent intent = new Intent(this, Standings.class);
			intent.putExtra("results", match_shortcode);
			intent.putExtra("league_name", league_name);
			intent.putExtra("big_flag", BigFlag);
			startActivity(intent);
			break;
		}
		case R.id.teams:
		{
			Intent intent = new Intent(this, TeamsSelectActivity.class);
			intent.putExtra("match_short_code", match_shortcode);
			intent.putExtra("league_name", league_name);
			intent.putExtra("big_flag", BigFlag);
			startActivity(intent);
			break;
		}
		case R.id.landing:
		{
			Intent intent = new Intent(this, New_LeaguePage.class);
			intent.putExtra("splash", "splash1");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			break;
		}
		default:
			break;
		}
		return false;
	}

	/**
	 * On the buttons' ACTION_UP events, steps the shown day back or forward, reloads it, updates
	 * the date text and restarts or stops the timed refresh.
	 */
	class ButtonTouchListner implements OnTouchListener {

		@Override
	
		public boolean onTouch(View v, MotionEvent event) {
			if (v.getId() == R.id.left_button) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					Log.d("SCHED", "LEFT PRESSED "  );
					String tmpURL = "" ;
					Log.d("current_date_index", ""+current_date_index );
					// After a spinner choice, the step uses index and moves live_date_index with
					// it; before one, only current_date_index moves. Position 0 is the first day,
					// so the left button stops there.
					if(spin_data!=null && !spin_data.equals(null)&&!spin_data.equals(" "))
					{
						if(spin_data.equals(fixtures[current_date_index]) && spin_data.equals(" "))
						{
							System.out.println("DIFFICULT");
						}
						else if(index<=0)
						 {
							 System.out.println("Left -1");
							 return false;
						 }
						 else
						 {
							 index--;
							 current_date_index=index;
							 live_date_index = index;
							 dateOnUI = fixtures[index];
						 }
						
					}
					else
					{
						if(current_date_index>=1)
						{
							current_date_index=current_date_index-1;
							dateOnUI = fixtures[current_date_index];
						}
						else
						{
							System.out.println("BUTTON DISAPPEAR");
						}
					}
					// A day that does not start with "2" is neither loaded nor given a new header,
					// and its refresh timer is left unchanged.
					if(fixtures[current_date_index].startsWith("2"))
					{
					// The timed refresh is kept only on the live date, where it restarts with the
					// full refresh delay.
					if(!dateOnUI.equals(live_match_date)){
						handler_sch.removeCallbacks(displayRunnable);
					}
					else{
						handler_sch.removeCallbacks(displayRunnable);
						handler_sch.postDelayed(displayRunnable, refresh_secs * 1000);
						refresh=false;
					}
					if(!(fixtures[current_date_index].startsWith("2")))
					{
						System.out.println("Dont Go To Right");
						return false;
					}
					tmpURL = url_+match_shortcode+"_results_"+fixtures[current_date_index]+".txt";
					parseAndPutDataInHashmap(tmpURL);
					
					// YYYYMMDD Date Formatation To Normal Date
					Log.d("spit_var*****", ""+getDateInFormat(fixtures[current_date_index]));
					Log.d("fixtures[current_date_index]*****", ""+fixtures[current_date_index]);
					
					// The header is built the same way as in onCreate: local day name, day number,
					// localized month and year, passed through Farsi.Convert.
					String dat_formatted = fixtures[current_date_index];
					String days_fromDate = TimeUtil.getDateInFormatForMatch(dat_formatted);
					String formatedDate = TimeUtil.convertGMTtoLocalTime_New(days_fromDate, "EE, dd-MM-yyyy");
					String[] fmtdate_split = formatedDate.split(",");
					String[] fmtmntDate = fmtdate_split[1].split("-");
					String date=fmtmntDate[0]; 
					String year=fmtmntDate[2];
					
					String fltrDate = getDay(fmtdate_split[0])+date+" "+getDigit_Month(fmtmntDate[1])+" "+year;
					String Live_Date=Farsi.Convert(fltrDate);
					
					
					TextView tmpDate = (TextView) findViewById(R.id.spinnertext);
					date_indicator.setText(Farsi.Convert(Live_Date)); 
					// The spinner text view's tag is set to the day code now shown.
					tmpDate.setTag(dateOnUI);
					new Handler().post(new Runnable()  
		        	{  
		        		@Override  
		        		public void run()  
		        		{  
		        			adapter.notifyDataSetChanged();  
		        		}	  
		        	}); 
					}
				}
				// The left button consumes all of its touch events, while the right button's
				// branch returns false.
				return true;
			}
			/*right button*/
			else if (v.getId() == R.id.right_button) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if(spin_data!=null&&!spin_data.equals(null)&&!spin_data.equals(" "))
					{
						if(spin_data.equals(fixtures[current_date_index]) && spin_data.equals(" "))
						{
							System.out.println("No Right Data");
							return false;
						}
						
						// The last position in fixtures is the latest day, so the right button
						// stops there.
						if(index>=fixtures.length-1)
						{
							System.out.println("FIXTURES NULL");
							return false;
						}
						else
						{
							index++;
							current_date_index=index;
							live_date_index = index;
							dateOnUI = fixtures[index];
						}
					}
					else
					{
						if(current_date_index<fixtures.length-1)
						{
							current_date_index=current_date_index+1;
							dateOnUI = fixtures[current_date_index];
						}
					}
					
					// The timed refresh runs only while the live date is on screen.
					if(!dateOnUI.equals(live_match_date)){
						handler_sch.removeCallbacks(displayRunnable);
					}
					else{
						handler_sch.removeCallbacks(displayRunnable);
						handler_sch.postDelayed(displayRunnable, refresh_secs * 1000);
						refresh=false;
					}
					String tmpURL = "" ;
					
					// Unlike the left button, the right button still updates the header for a day
					// that does not start with "2" and only skips the download.
					if(fixtures[current_date_index].startsWith("2"))
					{
					tmpURL = url_+match_shortcode+"_results_"+fixtures[current_date_index]+".txt";
					parseAndPutDataInHashmap(tmpURL);
					}
					
					// YYYYMMDD Date Formatation To Normal Date
					Log.d("spit_var*****", ""+getDateInFormat(fixtures[current_date_index]));
					Log.d("fixtures[current_date_index]*****", ""+fixtures[current_date_index]);
					
					String dat_formatted = fixtures[current_date_index];
					String days_fromDate = TimeUtil.getDateInFormatForMatch(dat_formatted);
					String formatedDate = TimeUtil.convertGMTtoLocalTime_New(days_fromDate, "EE, dd-MM-yyyy");
					String[] fmtdate_split = formatedDate.split(",");
					
					String[] fmtmntDate = fmtdate_split[1].split("-");
					String date=fmtmntDate[0]; 
					String year=fmtmntDate[2];
					
					String fltrDate = getDay(fmtdate_split[0])+date+" "+getDigit_Month(fmtmntDate[1])+" "+year;
					String Live_Date=Farsi.Convert(fltrDate);
					
					TextView tmpDate = (TextView) findViewById(R.id.spinnertext);
					date_indicator.setText(Farsi.Convert(Live_Date)); 
					tmpDate.setTag(dateOnUI);
					new Handler().post(new Runnable()  
		        	{  
		        		@Override  
		        		public void run()  
		        		{  
		        			adapter.notifyDataSetChanged();  
		        		}	  
		        	}); 
				}
			}
			
			return false;
		}
		
	}
}

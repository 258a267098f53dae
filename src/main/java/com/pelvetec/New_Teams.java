/*
 * Shows one team's fixtures, squad and statistics within a league, with a spinner to switch to
 * another team of the same league. onCreate reads the team and league from the intent extras and
 * fetches the league's team list. It puts the current team at index 0 of team_ids and team_names,
 * then loads the fixtures tab. The fixtures and squad tabs download on an AsyncTask and parse the
 * reply in onPostExecute, while the stats tab fetches and parses on the calling thread; each of
 * the three clears tmpArrayList, squadList and Stats_list before filling the list it shows.
 * Choosing a spinner item stages picked_team_name and spinner_str1, which the handlers copy into
 * team_name and Team_Id before reading a reply.
 */
package com.pelvetec;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelvetec.util.HttpUtil;
import com.pelvetec.util.NetworkBroadcastReceiver;
import com.pelvetec.util.TimeUtil;
import com.pelvetec.value.MatchDetail;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class New_Teams extends AFCActivity {

	TextView btn_drop;
	/**
	 * Main-thread handler; the progress runnable uses it to dismiss its dialog 3000 ms after
	 * showing it.
	 */
	Handler hand_Main = new Handler();
	ListView lv;
	ArrayAdapter<String> spadapter;
	final ArrayList<HashMap<String, Object>> fillsquad = new ArrayList<HashMap<String, Object>>();
	final ArrayList<HashMap<String, Object>> fillsquad1 = new ArrayList<HashMap<String, Object>>();
	/**
	 * MatchDetail rows of the fixtures tab. The ScheduleAdapter is given this same list object,
	 * and every tab load clears it, so it holds only the latest schedule.
	 */
	final ArrayList<MatchDetail> tmpArrayList = new ArrayList<MatchDetail>();
	/**
	 * Heading and value maps for the stats tab, filled by showStats and cleared at the start of
	 * every tab load.
	 */
	final ArrayList<HashMap<String, Object>> Stats_list = new ArrayList<HashMap<String, Object>>();
	/**
	 * Player maps for the squad tab, keyed squad_player, squad_player_code and squad_pos, plus
	 * squad_player_no in the grouped layout only.
	 */
	final ArrayList<HashMap<String, Object>> squadList = new ArrayList<HashMap<String, Object>>();
	String url;
	ListView teamsListView;
	/**
	 * SDK level; below Honeycomb with Arabic chosen, the score card activity and the options menu
	 * use their separate variants.
	 */
	int build_version;
	Button schedule_btn;
	String Team_Id;
	/**
	 * Last fixtures reply, set in DownloadWebPageTask.onPostExecute before it is parsed.
	 */
	private String team_reply = null;
	/**
	 * Last squad reply, written by showSquad or by DownloadSquad.onPostExecute.
	 */
	private String squad_reply = null;
	ListView team_list;
	String team_name;
	Hashtable hashtable;
	SquadAdapter spinner_adapter;
	Integer spinner_position;
	Vector count;
	/**
	 * Team ids, index-aligned with team_names; index 0 is the current team.
	 */
	Vector <String>team_ids;
	Vector <String>team_names;
	String picked_team_name;
	String dropdwn_value;
	String teams_url;
	Spinner team_spinner;
	private String spinner_str = null;
	/**
	 * Id of the last team picked, copied into Team_Id together with picked_team_name.
	 */
	private String spinner_str1 = null;
	private String spinner_str2 = null;
	private String[] team_fullsch = null;
	String[] team_squad = null;
	ScheduleAdapter sch_adapter;
	String str_position;
	/**
	 * Counts spinner callbacks made while connected; zero means the next callback is skipped.
	 */
	int isNotSelect = 0;
	ListView teamsquad_lv;
	ListView teamstats_lv;
	/**
	 * Sorted set used in onCreate to walk the names and then the ids; it is not cleared between
	 * the two passes.
	 */
	TreeSet tset;
	Teams_StatsAdapter stats_adapter;
	Hashtable hash_data;
	Hashtable hash_squad;
	Hashtable hash_stats;
	
	String big_flag;
	Integer tcode;
	Settings_refresh gs;
	String league_name;
	String league_heading;
	Button squad_players;
	Button squad_sch;
	/**
	 * Created in onCreate only when a connection exists; the tab clicks and the spinner show it,
	 * and the download handlers dismiss it on each outcome, including exceptions.
	 */
	ProgressDialog progress_dialog;
	Typeface tf;
	String app_language;
	SharedPreferences prefs ;
	Button squad_btn;
	Button stats_btn;
	String teams_title;
	String schedule_title;
	String standing_title;
	String leaguestats_title;
	/**
	 * Dialog of the progress runnable, created on its first run and reused after that.
	 */
	ProgressDialog dialog;
	String currentDateURL;
	String dateOnUI="";
	String liveDate="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		prefs=getSharedPreferences("demopref", MODE_PRIVATE);
		// The language preference defaults to "Arabic", so a missing value selects the Arabic
		// layout; any other stored value selects the other layout.
		if(prefs.getString("app_language", "Arabic").equalsIgnoreCase("Arabic")){
			 setContentView(R.layout.copy_of_main_teamssch_ar);
			 
			}else{
				 setContentView(R.layout.copy_of_main_teamssch);
			}
		
		this.build_version = Build.VERSION.SDK_INT;
		app_language = prefs.getString("app_language", "Arabic");
		schedule_btn = (Button) this.findViewById(R.id.schedule);
		squad_btn = (Button) this.findViewById(R.id.squad);
		stats_btn = (Button) this.findViewById(R.id.stats);
		team_list = (ListView) this.findViewById(R.id.teamlist);
		// HttpUtil is initialised with this activity before getDataFromURL is called further down.
		HttpUtil.init(this);
		// The starting intent must carry extras; teamId and team_name name the team that is moved
		// to the front of the spinner lists.
		Bundle bundle = this.getIntent().getExtras();
		Team_Id = bundle.getString("teamId");
		team_name = bundle.getString("team_name");
		league_name = bundle.getString("league_short_code");
		league_heading = bundle.getString("league_name");
		big_flag = bundle.getString("big_flag");
		// Tahoma font from the assets, applied to the tab buttons, the subtitle and the text of
		// the match alerts.
		tf = Typeface.createFromAsset(this.getAssets(),"fonts/tahoma.ttf");
		btn_drop=(TextView) findViewById(R.id.btn_drop);
		team_spinner = (Spinner) this.findViewById(R.id.Spinner_teams);
		// Tapping the drop label opens the spinner popup, the same as tapping the spinner itself.
		btn_drop.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				team_spinner.performClick();
				
			}
		});
		// The application object must be a Settings_refresh, or this cast throws
		// ClassCastException.
		gs = ((Settings_refresh)getApplication());
		// Menu titles come from preferences, each falling back to its own key, and are applied in
		// onCreateOptionsMenu.
		schedule_title = prefs.getString("Schedule_title", "Schedule_title");
		standing_title = prefs.getString("Standings_title", "Standings_title");
		leaguestats_title = prefs.getString("LeagueStats_title", "LeagueStats_title");
		teams_title =prefs.getString("Teams_title", "Teams_title");
		
		schedule_btn.setTypeface(tf);
		squad_btn.setTypeface(tf);
		stats_btn.setTypeface(tf);
		
		// Tab labels also come from preferences, with the key itself as the fallback text.
		schedule_btn.setText(prefs.getString("Team_Fixtures","Team_Fixtures"));
		squad_btn.setText(prefs.getString("Team_Squad","Team_Squad"));
		stats_btn.setText(prefs.getString("Team_Stats","Team_Stats"));
		
		((TextView) this.findViewById(R.id.title_sub)).setTypeface(tf);
		((TextView) this.findViewById(R.id.title_sub)).setText(league_heading);
		

		// Without a connection setup stops after dialog 1: the tab and settings buttons get no
		// listeners, the spinner stays empty and progress_dialog stays null.
		ConnectivityManager conMgr = (ConnectivityManager) getBaseContext()
				.getSystemService(getBaseContext().CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting()) {
			System.out.println("NO nETWORK");
			showDialog(1);
		} else {
			progress_dialog = new ProgressDialog(this);
			progress_dialog.setMessage("Loading.........");
			Button btn_settings = (Button) this
					.findViewById(R.id.settings);
			btn_settings.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(New_Teams.this,
							RefreshActivity.class);
					startActivity(intent);
				}
			});
			dropdwn_value = spinner_str1;
			// Each tab click highlights its own button, resets the other two and reloads its data;
			// fixtures and squad show the progress dialog because their results arrive later in
			// onPostExecute.
			schedule_btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					schedule_btn.setBackgroundResource(R.drawable.team_player_tab_highlight);
		   		   	squad_btn.setBackgroundResource(R.drawable.team_player_tab);
		   		   	stats_btn.setBackgroundResource(R.drawable.team_player_tab);
		   		 	progress_dialog.show();
					Schedule_data();
				}
			});

			squad_btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					 squad_btn.setBackgroundResource(R.drawable.team_player_tab_highlight);
		   			schedule_btn.setBackgroundResource(R.drawable.team_player_tab);
		   			stats_btn.setBackgroundResource(R.drawable.team_player_tab);
					progress_dialog.show();
					Squad_data();
				}
			});

			// The stats tab shows no progress dialog, since showStats fetches and parses before it
			// returns.
			stats_btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					 stats_btn.setBackgroundResource(R.drawable.team_player_tab_highlight);
		   			schedule_btn.setBackgroundResource(R.drawable.team_player_tab);
		   			squad_btn.setBackgroundResource(R.drawable.team_player_tab);
					
					showStats();
				}
			});
			
			// The team list is fetched here on the calling thread, before the spinner is filled;
			// null or the text "NO NETWORK" shows dialog 1 and leaves the spinner empty with no
			// fixtures load.
			String data = HttpUtil
					.getDataFromURL(prefs.getString("BaseUrl", "BaseUrl")
							+ league_name + "_teamlist.txt");

			if (data == null || "NO NETWORK".equals(data)){
				showDialog(1);
			}
				else {

				{
					hashtable = new Hashtable();
					tset = new TreeSet();
					count = new Vector();
					team_ids = new Vector();
			
					
					// The second '&' field holds, after its '=', entries joined by '|', each
					// "id~name". For "x=1&t=12~Alpha|15~Beta" the two loops give team_ids [12, 15]
					// and team_names [Alpha, Beta]. A reply without '&' or '=' throws
					// ArrayIndexOutOfBoundsException here, and an entry without '~' throws in the
					// name loop.
					String[] s1 = data.split("&");
					String[] s2 = s1[1].split("[=]");

					String[] teams = s2[1].split("[|]");
					for (int i = 0; i < teams.length; i++) {
						this.team_squad = teams[i].split("~");
					team_ids.addElement(team_squad[0]);
					
					
					}
					 team_names=new Vector<String>();
					for (int i = 0; i < teams.length; i++) {
						this.team_squad = teams[i].split("~");
						team_names.addElement(team_squad[1]);
				
					}
					
					
					// For each distinct name equal to team_name ignoring case, its first copy is
					// removed before team_name is reinserted at the front; if team_name was absent
					// from the list, the list simply grows by one at index 0.
					tset.addAll(team_names);
					Iterator itr = tset.iterator();
					while (itr.hasNext()) {

						String team_value = itr.next().toString();
					
						if (team_value.equalsIgnoreCase(team_name)) {
				
							int c = team_names.indexOf(team_value);
							
							team_names.removeElement(team_names.elementAt(c));
						
						}
					}
					
					// the current team goes first in the spinner
					team_names.add(0, team_name);
					
					// tset still holds the names from the first pass, so this pass walks names and
					// ids together; each value equal to Team_Id ignoring case has its first copy
					// removed from team_ids, and every other value logs "ELSE".
					tset.addAll(team_ids);
					Iterator itrs = tset.iterator();
                   while (itrs.hasNext()) {
				
						String team_value = itrs.next().toString();
						Log.d("team_value", team_value);
						if (team_value.equalsIgnoreCase(Team_Id)) {
							
							 int c = team_ids.indexOf(team_value);
							
							team_ids.removeElement(team_ids.elementAt(c));
							
						}else
						{
							System.out.println("ELSE");
						}
					}
					
					// Ids get the same move to the front, so index 0 of team_ids and team_names
					// is the current team.
					team_ids.add(0, Team_Id);
					
					Log.d("Team_Id", Team_Id+"");
					Log.d("team_name", team_name+"");
					Log.d("team_names", team_names+"");
					Log.d("team_ids", team_ids+"");
					// The spinner shows team_names in this order, so spinner position n
					// corresponds to element n of team_ids.
					SpinerBaseAdapter baseAdapter=new SpinerBaseAdapter(team_names,this);
					    team_spinner.setAdapter(baseAdapter);
					    baseAdapter.notifyDataSetChanged();
					    
						team_spinner.setOnItemSelectedListener(selectListener_sch);
					
					// onCreate runs on the UI thread, so runOnUiThread runs this at once: fixtures
					// are the first tab shown, with the progress dialog open while
					// DownloadWebPageTask runs.
					runOnUiThread(new Runnable() {

						public void run() {
							
							progress_dialog.show();
							
							Schedule_data();
						}
					});
				 
                 					}
				}
			
		}

	}
	
	
	/**
	 * The fixtures file covers the whole league; DownloadWebPageTask takes this team's matches
	 * from it under the key "matches_" plus Team_Id, read when the reply arrives.
	 */
	public void Schedule_data() {
		new DownloadWebPageTask()
				.execute(new String[] { prefs.getString("BaseUrl", "BaseUrl")
						+ league_name + "_results_teams.txt" });
	}

	/**
	 * The URL uses Team_Id as it is at the click; a team picked in the spinner reaches it only
	 * once a fixtures load, stats load or earlier squad reply has copied spinner_str1 into
	 * Team_Id.
	 */
	public void Squad_data() {
		new DownloadSquad()
				.execute(new String[] { prefs.getString("BaseUrl", "BaseUrl")
						+ league_name + "_team_" + Team_Id + ".txt" });
	}
	/**
	 * Shows a plain alert with the given text and one OK button that only cancels it; this
	 * overload takes a string, unlike the numbered showDialog(int) calls elsewhere.
	 */
	private void showDialog(String message) {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setMessage(message);
		alertDialog.setButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
		alertDialog.show();
	}
	/**
	 * Loads the stats tab on the calling thread from the same per-team file the squad tab uses,
	 * after copying any picked team into team_name and Team_Id.
	 */
	protected void showStats() {

		ConnectivityManager conMgr = (ConnectivityManager) getBaseContext()
				.getSystemService(getBaseContext().CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting()) {
			
			System.out.println("NO nETWORK");
			showDialog(1);
		} else {

		if (picked_team_name!=null&&!picked_team_name.equals(null) && !picked_team_name.equals(" ")) {

			team_name = picked_team_name;

			Team_Id = spinner_str1;
	

		}
		if (!tmpArrayList.isEmpty()) {
			tmpArrayList.clear();
		}
		if (!squadList.isEmpty()) {
			squadList.clear();
		}
		if (!Stats_list.isEmpty()) {
			Stats_list.clear();
		}
		
		team_list.setVisibility(View.VISIBLE);
		// The adapter is bound to the emptied Stats_list before the fetch, and rows are appended
		// to that same list afterwards.
		stats_adapter = new Teams_StatsAdapter(this, Stats_list);
		team_list.setAdapter(stats_adapter);
		stats_adapter.notifyDataSetChanged();
		String stats_reply = HttpUtil.getDataFromURL(prefs.getString("BaseUrl", "BaseUrl") + league_name
				+ "_team_" + Team_Id + ".txt");

		// Both the reply and the static NetworkBroadcastReceiver.isNetworkAvailable flag are
		// checked; either failing shows dialog 1 and leaves the list empty.
		if (stats_reply == null || !NetworkBroadcastReceiver.isNetworkAvailable) {
			showDialog(1);
			
		} else {
			
			hash_stats = getcommentary_data(stats_reply);
			// A reply without stats_title adds no rows; stats_data must be present whenever
			// stats_title is, because its toString is called unchecked.
			if (hash_stats.containsKey("stats_title")) {
				Object sTitle = hash_stats.get("stats_title");

				String[] stats_title = sTitle.toString().split("[|]");
				int length = stats_title.length;
				Object sData = hash_stats.get("stats_data");
				
				// '^' becomes '~' in both strings, so either character separates fields within a
				// group, while '|' separates the groups.
				String stats_val = sData.toString().replace("^", "~");
				
				String sts_data = sTitle.toString().replace("^", "~");
				String[] sts = sts_data.split("[|]");
				String[] pipe_values = stats_val.split("[|]");
				int b=0;
				// Title group i pairs with value group b, which moves in step with i; once the
				// value groups run out, the remaining title groups add nothing.
				for (int i = 0; i < sts.length; i++,b++) {
					if(b < pipe_values.length){
						if(i<sts.length){
							// In a title group the first field is the group title and the rest are
							// headings; heading j pairs with value j-1. Title "Goals^For^Against"
							// with values "10^5" gives rows "Goals For" = 10 and "Goals Against" =
							// 5.
							String sts_data1[]=sts[i].split("[~]");
							
							final String[] head_values = pipe_values[b].split("[~]");
							
							int a=0;
							for (int j = 1; j < sts_data1.length; j++,a++){
								if(a < head_values.length){
									HashMap<String, Object> stats_map = new HashMap<String,Object>();
									
									// the first three groups prefix the heading with the group title
									if(i<3){ 
										stats_map.put("stats_headings", sts_data1[0]+ " " +sts_data1[j]);
										
										}
									
									// Group 3 uses the bare heading; groups from 4 on still add
									// rows, but with only a value and no stats_headings key.
									if (i==3 && i<4){
									stats_map.put("stats_headings",sts_data1[j]);
									
								}
									if(a < head_values.length){
										stats_map.put("values", head_values[a]);
										
									}
									final HashMap<String, Object>final_stats_map=stats_map;
									
									// Each row goes to Stats_list through runOnUiThread; when
									// showStats runs from the tab click, which is on the UI
									// thread, each add runs at once and the rows keep their order.
									this.runOnUiThread(new Runnable() {
										
										public void run() {
					
					Stats_list.add(final_stats_map);
					
										}
										});
									
								}
							}
						}
						
					}
				}
				
			}
		
			}}
	
		
	
	}

	/**
	 * Builds the squad tab on the calling thread, parsing the reply in the same two layouts as
	 * DownloadSquad.onPostExecute and binding the same row click.
	 */
	protected void showSquad() {
		ConnectivityManager conMgr = (ConnectivityManager) getBaseContext()
				.getSystemService(getBaseContext().CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting()) {

			System.out.println("NO nETWORK");
			showDialog(1);
		} else {
			
		if (picked_team_name!=null&&!picked_team_name.equals(null) && !picked_team_name.equals(" ")) {

			team_name = picked_team_name;
			Team_Id = spinner_str1;

		}

		if (!tmpArrayList.isEmpty()) {
			tmpArrayList.clear();
		}
		if (!squadList.isEmpty()) {
			squadList.clear();
		}
		if (!Stats_list.isEmpty()) {
			Stats_list.clear();
		}

		team_list.setVisibility(View.VISIBLE);

		// The adapter wraps squadList, cleared just above, and is attached to team_list again as
		// each row is added.
		final TeamSquad_Adapter teamsquad_adapter = new TeamSquad_Adapter(this,
				squadList);
		teamsquad_adapter.notifyDataSetChanged();
		squad_reply = HttpUtil.getDataFromURL(prefs.getString("BaseUrl", "BaseUrl")
				+ league_name + "_team_" + Team_Id + ".txt");

		if (squad_reply == null
				|| !NetworkBroadcastReceiver.isNetworkAvailable) {
			showDialog(1);
		} else {
			
			hash_squad = getcommentary_data(squad_reply);
			if(hash_squad.containsKey("squad_list")){
			// Whenever squad_list is present, static_pos must be too: it is read before the layout
			// is chosen, and a missing value makes its toString throw NullPointerException.
			String[] seperate_data1 = split(
					hash_squad.get("squad_list").toString(), "|");
			String rep_data = hash_squad.get("squad_list").toString();
			String replace_data = rep_data.replace("|", "~");
			// String.split drops trailing empty fields, so only a list made solely of separators,
			// such as "||", gives length 0 and hides the list; an empty value still gives one
			// empty field.
			String[] squad_pls = replace_data.split("~");
			
			if (squad_pls.length == 0) {
				team_list.setVisibility(View.GONE);
				return;
			} else {

				team_list.setVisibility(View.VISIBLE);

			}
			
		}
		if(hash_squad.containsKey("squad_list")){
		
			String[] seperate_data1 = split(
					hash_squad.get("squad_list").toString(), "|");
			
			String[] static_pos = split(
					hash_squad.get("static_pos").toString(), "|");
		
			String rep_data = hash_squad.get("squad_list").toString();
			String[] seperate_data = rep_data.split("[|]");
			Log.d("seperate_data", seperate_data.length+"");
			
			
			String replace_data = rep_data.replace("|","~");
			
			String[] squad_pls = replace_data.split("~");
			
			
			if (squad_pls.length == 0){
				
			}else{
			
		// an empty first entry means a flat list with the position code in each player entry
		if(squad_pls[0].length()==0){
						
						// In the flat layout field 0 is the name, field 1 the code and field 3 the
						// position; field 2 is not read. GK, D, MF and F become GoalKeeper,
						// Defender, Midfielder and Forward, and other codes are kept.
						// "|Ali^7^10^GK" gives Ali, code 7, GoalKeeper; an entry with fewer than
						// four fields throws ArrayIndexOutOfBoundsException.
						for (int i = 1; i < squad_pls.length; i++) {
										
				               final HashMap<String, Object> squad_map = new HashMap<String, Object>();
				               final String[] squad_data =squad_pls[i].split("\\^");
			
				               if(squad_data[3].equalsIgnoreCase("GK")){
									squad_map.put("squad_pos", "GoalKeeper");
								}else if(squad_data[3].equalsIgnoreCase("D")){
									squad_map.put("squad_pos", "Defender");
								}else if (squad_data[3].equalsIgnoreCase("MF")){
									squad_map.put("squad_pos", "Midfielder");
									
								}else if(squad_data[3].equalsIgnoreCase("F")){
									
									squad_map.put("squad_pos", "Forward");
									
								}else{
									squad_map.put("squad_pos", squad_data[3]);
								}
					               
					               	squad_map.put("squad_player", squad_data[0]);
									squad_map.put("squad_player_code",
											squad_data[1]);
									 
									this.runOnUiThread(new Runnable() {
										
										public void run() {
					
						squadList.add(squad_map);
						team_list.setAdapter(teamsquad_adapter);
										}
										});
								
						
						}
					}else{
						
						 // The grouped layout needs four '|' groups, keepers, defenders,
						 // midfielders and forwards, labelled by static_pos entries 0 to 3, each
						 // entry "name^code^number". "A^1^1~B^2^12|C^3^5|D^4^8|E^5^9" adds two
						 // keepers, then one player per other group.
						 String goal_keeper[] = seperate_data[0]
								.split("[~]");
						 String defenders[] = seperate_data[1].split("[~]");
						 String midfielders[] = seperate_data[2]
								.split("[~]");
						 String forwards[] = seperate_data[3].split("[~]");
						
							 for (int i = 0; i < goal_keeper.length; i++) {
								 final	HashMap<String, Object> squad_map = new HashMap<String, Object>();
									String[] squad_data = goal_keeper[i]
											.split("\\^");
									squad_map.put("squad_player", squad_data[0]);
									squad_map.put("squad_player_code",
											squad_data[1]);
									squad_map.put("squad_player_no",
											squad_data[2]);
									squad_map.put("squad_pos",
											static_pos[0]);
									
									// Every row re-attaches the same adapter to team_list, so the
									// list shows the rows added so far.
									this.runOnUiThread(new Runnable() {
										
										public void run() {
					
					squadList.add(squad_map);
					team_list.setAdapter(teamsquad_adapter);
										}
										});
									
							
							}
						
							 for (int i = 0; i < defenders.length; i++) {
									final	HashMap<String, Object> squad_map = new HashMap<String, Object>();
									String[] squad_data = defenders[i]
											.split("\\^");
									squad_map.put("squad_player", squad_data[0]);
									squad_map.put("squad_player_code",
											squad_data[1]);
									squad_map.put("squad_player_no",
											squad_data[2]);
									squad_map.put("squad_pos",
											static_pos[1]);
									
									this.runOnUiThread(new Runnable() {
										
										public void run() {
					
					squadList.add(squad_map);
					team_list.setAdapter(teamsquad_adapter);
										}
										});
									
							}
							 for (int i = 0; i < midfielders.length; i++) {
									final HashMap<String, Object> squad_map = new HashMap<String, Object>();
									String[] squad_data = midfielders[i]
											.split("\\^");
									squad_map.put("squad_player", squad_data[0]);
									squad_map.put("squad_player_code",
											squad_data[1]);
									squad_map.put("squad_player_no",
											squad_data[2]);
									squad_map.put("squad_pos",
											static_pos[2]);
									
									this.runOnUiThread(new Runnable() {
										
										public void run() {
					
					squadList.add(squad_map);
					team_list.setAdapter(teamsquad_adapter);
										}
										});
									
							}
							 for (int i = 0; i < forwards.length; i++) {
								 final HashMap<String, Object> squad_map = new HashMap<String, Object>();
									String[] squad_data = forwards[i]
											.split("\\^");
									squad_map.put("squad_player", squad_data[0]);
									squad_map.put("squad_player_code",
											squad_data[1]);
									squad_map.put("squad_player_no",
											squad_data[2]);
									squad_map.put("squad_pos",
											static_pos[3]);
									
									this.runOnUiThread(new Runnable() {
										
										public void run() {
					
					squadList.add(squad_map);
					team_list.setAdapter(teamsquad_adapter);
										}
										});
							}
						}

					}

		
	}
		// Bound only when a reply arrived; it replaces the schedule click listener, reads the
		// clicked row's TeamSquad_Adapter.ViewHolder tag and opens Player with that player's code,
		// number, name and skill plus the league code and name.
		team_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              
			public void onItemClick(
					AdapterView<?> pAdapterView,
					View pView, int pPosition,
					long pId) {
               
				String player_code = ((TeamSquad_Adapter.ViewHolder) pView.getTag()).squad_player_code;
				String player_no = ((TeamSquad_Adapter.ViewHolder) pView.getTag()).squad_player_no;
				String player_name = ((TeamSquad_Adapter.ViewHolder) pView.getTag()).squad_player_name;
				String player_skill = ((TeamSquad_Adapter.ViewHolder) pView.getTag()).squad_player_skill;
             
				Intent intent = new Intent(New_Teams.this, Player.class);
				intent.putExtra("player_no", player_no);
				intent.putExtra("squad_player_code", player_code);
				intent.putExtra("league_short_code", league_name);
				intent.putExtra("league_name",league_heading);
				intent.putExtra("player_name",player_name);
				intent.putExtra("player_skill",player_skill);
				New_Teams.this.startActivity(intent);
			}

			
			});
	
		}
	
		}
	
	}

	/**
	 * Maps a day name or number to its label from preferences, each with an English fallback.
	 * Numbers follow Calendar.DAY_OF_WEEK, 1 for Sunday to 7 for Saturday, with or without a
	 * leading zero; "Thu" and "5" both read the "thur" preference. Other text is returned
	 * unchanged, and null throws NullPointerException.
	 */
	public String getDay(String Day) {

		String Dayformatted = new String();
		Log.d("Month", Day);
		if (Day.equalsIgnoreCase("Mon") || Day.equalsIgnoreCase("02")||Day.equalsIgnoreCase("2")) {

			return Dayformatted = prefs.getString("mon","Mon");

		} else if (Day.equalsIgnoreCase("Tue") || Day.equalsIgnoreCase("03")|| Day.equalsIgnoreCase("3")) {

			return Dayformatted = prefs.getString("tue","Tue");

		} else if (Day.equalsIgnoreCase("Wed") || Day.equalsIgnoreCase("04")|| Day.equalsIgnoreCase("4")) {

			return Dayformatted = prefs.getString("wed","Wed");

		} else if (Day.equalsIgnoreCase("Thu") || Day.equalsIgnoreCase("05") || Day.equalsIgnoreCase("5")) {

			return Dayformatted = prefs.getString("thur","Thu");

		} else if (Day.equalsIgnoreCase("Fri") || Day.equalsIgnoreCase("06") || Day.equalsIgnoreCase("6")) {

			return Dayformatted = prefs.getString("fri","Fri");

		} else if (Day.equalsIgnoreCase("Sat") || Day.equalsIgnoreCase("07")  || Day.equalsIgnoreCase("7")) {

			return Dayformatted = prefs.getString("sat","Sat");

		} else if (Day.equalsIgnoreCase("Sun") || Day.equalsIgnoreCase("01")  || Day.equalsIgnoreCase("1")) {
			
			return Dayformatted = prefs.getString("sun","Sun");

		}

		return Dayformatted = Day;

	}
	
	/**
	 * Maps "1" to "12", with a leading zero allowed for 1 to 9, to month labels from preferences
	 * with lowercase English fallbacks. Other text drops its first character and upper-cases the
	 * next: " mar" becomes "Mar" and "13" becomes "3". A non-matching text shorter than two
	 * characters, such as "0", throws StringIndexOutOfBoundsException.
	 */
	public String getDigit_Month(String Month) {

		String Monthformatted = new String();
		if (Month.equalsIgnoreCase("01")|| Month.equalsIgnoreCase("1")) {

			return Monthformatted = prefs.getString("jan","jan");

		} else if (Month.equalsIgnoreCase("02") || Month.equalsIgnoreCase("2")) {

			return Monthformatted = prefs.getString("feb","feb");

		} else if (Month.equalsIgnoreCase("03") || Month.equalsIgnoreCase("3")) {

			return Monthformatted = prefs.getString("mar","mar");

		} else if (Month.equalsIgnoreCase("04") || Month.equalsIgnoreCase("4")) {

			return Monthformatted = prefs.getString("apr","apr");

		} else if (Month.equalsIgnoreCase("05") || Month.equalsIgnoreCase("5")) {

			return Monthformatted = prefs.getString("may","may");

		} else if (Month.equalsIgnoreCase("06") || Month.equalsIgnoreCase("6")) {

			return Monthformatted = prefs.getString("jun","jun");

		} else if (Month.equalsIgnoreCase("07") || Month.equalsIgnoreCase("7")) {

			return Monthformatted = prefs.getString("jul","jul");

		} else if (Month.equalsIgnoreCase("08")  || Month.equalsIgnoreCase("8")) {
			
			return Monthformatted = prefs.getString("aug","aug");

		}else if (Month.equalsIgnoreCase("09")|| Month.equalsIgnoreCase("9")) {

			return Monthformatted = prefs.getString("sep","sep");

		} else if (Month.equalsIgnoreCase("10")) {

			return Monthformatted = prefs.getString("oct","oct");

		} else if (Month.equalsIgnoreCase("11")) {

			return Monthformatted = prefs.getString("nov","nov");

		} else if (Month.equalsIgnoreCase("12")) {

			return Monthformatted =  prefs.getString("dec","dec");
		}
		else {
			String upperString = Month.substring(1,2).toUpperCase()+Month.substring(2);
			return Monthformatted = upperString;
			
		}

	}

	
	
	/**
	 * Click handler for fixture rows; the clicked view's tag is cast to MatchDetail, so each row
	 * must carry one.
	 */
	class ScheduleOnclickListner implements AdapterView.OnItemClickListener {

		public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {

			final MatchDetail tmpMatchDetail = (MatchDetail) v.getTag();
			// "cast" rows open the score card; "nocast" rows whose status is not PRE MATCH and
			// whose coverage is "0" get displayAlertFT; every other row gets displayAlert.
			if ("cast".equalsIgnoreCase(tmpMatchDetail.is_scoreboard_dataavailabale)) 
			
			{
				
				// The worker thread only posts back to the UI thread, where dialog 0 is shown, the
				// target activity chosen, extras filled and ScoreDateTime saved before the
				// activity starts.
				Runnable runnable = new Runnable() {
					 public void run() {
							New_Teams.this.runOnUiThread(new Runnable() {
								public void run() {
									New_Teams.this.showDialog(0);
									Intent intent;
									// Below Honeycomb with Arabic chosen,
									// ScoreCardActivity_belowthree opens; every other case opens
									// ScoreCardActivity, with the same extras either way.
									if (build_version < Build.VERSION_CODES.HONEYCOMB
													&& app_language
															.equalsIgnoreCase("Arabic")) {
												intent = new Intent(
														New_Teams.this,
														ScoreCardActivity_belowthree.class);
											} else {
												intent = new Intent(
														New_Teams.this,
														ScoreCardActivity.class);
											}
									
									intent.putExtra("match_code",tmpMatchDetail.match_code);
									intent.putExtra("match_date_time",tmpMatchDetail.time_as_per_country);
									intent.putExtra("match_shortcode",league_name);
									intent.putExtra("league_name_score",league_heading);
									intent.putExtra("is_commentary_available",tmpMatchDetail.is_commentary_available);
									intent.putExtra("big_flag", big_flag);
									intent.putExtra("level_of_coverage", tmpMatchDetail.level_of_coverage);
									intent.putExtra("tempmatchtime", tmpMatchDetail.date_time_for_pre_match);
									SharedPreferences prefs=getSharedPreferences("demopref", MODE_PRIVATE);
									SharedPreferences.Editor editor = prefs.edit();
									
				  					// mark matches that fall on a later local day, e.g. "(+1)", on a
				  					// copy, so a second tap does not add it again
				  					String ScoreDateTime = tmpMatchDetail.ScoreDateTime;
				  					if(tmpMatchDetail.diff_dates>0){
				  					ScoreDateTime=  tmpMatchDetail.ScoreDateTime +" "+"(+" + tmpMatchDetail.diff_dates+")";
				  					}
				  					// commit writes the preference synchronously, so the value is
				  					// stored in "demopref" before startActivity runs.
				  					editor.putString("ScoreDateTime", ScoreDateTime);
				  		             editor.commit();
								
									New_Teams.this.startActivity(intent);
								}
							});
							
		                     	}
						};
						Thread thread = new Thread(runnable);
						thread.start();
						
					
					}
					else if ("nocast".equalsIgnoreCase(tmpMatchDetail.is_scoreboard_dataavailabale) &&
						 !tmpMatchDetail.match_status.equalsIgnoreCase("PRE MATCH") && tmpMatchDetail.level_of_coverage.equalsIgnoreCase("0")) {
					// displayAlertFT and displayAlert both show the data_nt_avlb preference text.
					New_Teams.this.displayAlertFT();
				} else {
					New_Teams.this.displayAlert();
				}
		}
		

	}
	
      /**
       * Shows a shared "Loading..." dialog and dismisses it 3000 ms later through hand_Main; the
       * dialog is created on the first run and reused afterwards.
       */
      Runnable progress = new Runnable() {

			public void run() {
	  
	    	if (dialog == null) {
	    		dialog = new ProgressDialog(New_Teams.this);
	            dialog.setMessage("Loading...");
	         
	        }

	    	dialog.show();
	    	hand_Main.postDelayed(new Runnable() {
	        	public void run() {
	            
	        		dialog.dismiss();
	        		}
	    		}, 3000);  
	    	      	   
	      }
	 };
	      
	      
	      /**
	       * With a connection, every selection after the skipped one stages the picked team and
	       * reloads the fixtures tab; without one, dialog 1 is shown and nothing is staged.
	       */
	      public AdapterView.OnItemSelectedListener selectListener_sch = new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View v,
						int position, long id) {
				
					
					ConnectivityManager conMgr = (ConnectivityManager) getBaseContext()
							.getSystemService(getBaseContext().CONNECTIVITY_SERVICE);
					NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
					if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting()) {

						System.out.println("NO nETWORK");
						showDialog(1);
					} else {
						
					
					// the first selection comes from setting the adapter, not from the user
					if(isNotSelect!=0){
						
						// The position picks the team id from team_ids. The adapter item must
						// parse as an int, which then indexes team_names for the name; a
						// non-numeric item throws NumberFormatException.
						str_position = parent.getItemAtPosition(position).toString();
						spinner_str1 = team_ids.elementAt(position).toString();
						int c = Integer.parseInt(str_position);
                    
						// picked_team_name and spinner_str1 are only staged here. The download
						// handlers and the tab methods copy them into team_name and Team_Id.
						picked_team_name = team_names.elementAt(c).toString();
							
							 schedule_btn.setBackgroundResource(R.drawable.team_player_tab_highlight);
				   		  	squad_btn.setBackgroundResource(R.drawable.team_player_tab);
				   		   stats_btn.setBackgroundResource(R.drawable.team_player_tab);
				   		   // team_list stays disabled until DownloadWebPageTask.onPostExecute
				   		   // binds the new schedule; on a missing reply, an empty or absent match
				   		   // list, or an exception it remains disabled.
				   		   team_list.setEnabled(false);
				   		
						progress_dialog.show();
						Schedule_data();
						
					}
					// The counter advances only in the connected branch, so a callback that
					// arrives offline does not use up the skip.
					isNotSelect++;
				
				}}

				public void onNothingSelected(AdapterView<?> arg0) {
					
				}
			
			};
			
		
			/**
			 * Unlike String.split, the separator is literal and empty fields are kept, trailing
			 * ones included: split("a||b|", "|") gives ["a", "", "b", ""]. An empty input gives
			 * [""], so the result always has at least one element. sep must not be empty, since
			 * indexOf("") is 0 on every pass and the loop never ends.
			 */
			public static String[] split(String val, String sep) {
				// collect the fields between separators, then copy them into an array
				Vector nodes = new Vector();
				String value = val;
				int index = value.indexOf(sep);

				while (index >= 0) {
					nodes.addElement(value.substring(0, index));
					value = value.substring(index + sep.length());
					index = value.indexOf(sep);
				}
				nodes.addElement(value);

				String[] result = new String[nodes.size()];

				if (nodes.size() > 0) {
					for (int loop = 0; loop < nodes.size(); loop++)
						result[loop] = (String) nodes.elementAt(loop);
					return result;
				} else
					return result;
			}
			
		
			/**
			 * removeDialog(0) drops dialog 0, shown on a score card click, so a later
			 * showDialog(0) builds it afresh; the network check then shows dialog 1 if there is no
			 * connection.
			 */
			protected void onResume() {
				super.onResume();
				removeDialog(0);
				
				ConnectivityManager conMgr = (ConnectivityManager) getBaseContext()
						.getSystemService(getBaseContext().CONNECTIVITY_SERVICE);
				NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
				if (activeNetwork == null
						|| !activeNetwork.isConnectedOrConnecting()) {

					System.out.println("NO nETWORK");
					showDialog(1);
				}

			}
			
			
			/**
			 * The inflated menu must have at least four items, five for app_menu; item 3 is
			 * disabled in both variants, and only app_menu items are retitled from preferences.
			 */
			@Override
			public boolean onCreateOptionsMenu(Menu argMenu) {
				MenuInflater inflater = getMenuInflater();
				if (build_version < Build.VERSION_CODES.HONEYCOMB && app_language.equalsIgnoreCase("Arabic")) {
					inflater.inflate(R.menu.app_menu_belowthree, argMenu);
					argMenu.getItem(3).setEnabled(false);
				} else {
					inflater.inflate(R.menu.app_menu, argMenu);
					argMenu.getItem(3).setEnabled(false);
					argMenu.getItem(0).setTitle(schedule_title);
					argMenu.getItem(1).setTitle(standing_title);
					argMenu.getItem(2).setTitle(leaguestats_title);
					argMenu.getItem(3).setTitle(teams_title);
					argMenu.getItem(4).setTitle(prefs.getString("All_Leagues","All_Leagues"));

				}
				return true;
				}

			/**
			 * stats, matches and tables open the league, schedule and standings screens with the
			 * league code, name and big_flag. landing returns to New_LeaguePage with
			 * FLAG_ACTIVITY_CLEAR_TOP, finishes this activity and falls through to default; every
			 * path returns false.
			 */
			public boolean onOptionsItemSelected(MenuItem argItem) {
				switch (argItem.getItemId()) {
				case R.id.stats: {
					Intent intent = new Intent(New_Teams.this,
							LeagueActivity.class);
					intent.putExtra("match_short_code", league_name);
					intent.putExtra("league_name", league_heading);
					intent.putExtra("big_flag", big_flag);
					startActivity(intent);
				}
					break;
				case R.id.matches: {

					Intent intent = new Intent(New_Teams.this,
							ScheduleActivity.class);
					intent.putExtra("results", league_name);
					intent.putExtra("league_name", league_heading);
					intent.putExtra("big_flag", big_flag);
					startActivity(intent);
				}
					break;
				case R.id.tables: {

					Intent intent = new Intent(New_Teams.this, Standings.class);
					intent.putExtra("results", league_name);
					intent.putExtra("league_name", league_heading);
					intent.putExtra("big_flag", big_flag);
					startActivity(intent);
				}
					break;

				case R.id.landing: {

					Intent intent1 = new Intent(New_Teams.this, New_LeaguePage.class);
					intent1.putExtra("splash", "splash1");
					intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					
					startActivity(intent1);
					finish();
				  
				}
				
				default:
				}
					return false;
				}
			
			
			/**
			 * Inflates toast_layout into a non-cancelable themed alert whose text is the
			 * data_nt_avlb preference passed through Farsi.Convert; only the Ok button closes it.
			 */
			private void displayAlertFT() {

				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(R.layout.toast_layout,(ViewGroup) findViewById(R.id.toast_layout_root));
				 TextView alert_msg = (TextView)layout.findViewById(R.id.message);
				 alert_msg.setTypeface(tf);
				alert_msg.setText(Farsi.Convert(prefs.getString("data_nt_avlb","Match")));
				AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
				builder.setView(layout)
				.setCancelable(false)
				.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				}
				});
				AlertDialog alert = builder.create();
				alert.show();
				
				}
			
			/**
			 * Dialog 0 is removed when the activity is left as well as when it resumes.
			 */
			protected void onPause() {
				super.onPause();
				removeDialog(0);
				}
			
			/**
			 * Builds the same dialog as displayAlertFT; ScheduleOnclickListner uses it for rows
			 * that are neither "cast" nor the "nocast" case with coverage "0".
			 */
			private void displayAlert() {

				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(R.layout.toast_layout,(ViewGroup) findViewById(R.id.toast_layout_root));
				 TextView alert_msg = (TextView)layout.findViewById(R.id.message);
				alert_msg.setTypeface(tf);
				alert_msg.setText(Farsi.Convert(prefs.getString("data_nt_avlb","Match")));
				AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
				builder.setView(layout)
				.setCancelable(false)
				.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}
			
			
			// parses "key=value&key=value" data into a table
			public static Hashtable getcommentary_data(String result) {
				// Each '&' field splits on a literal '=' and only the first two parts are kept, so
				// "a=b=c" stores b under a. Rows always have length 2, so the check below always
				// passes: a field without '=' leaves nulls that "" + turns into key "null" with
				// value "null". A later duplicate key replaces an earlier one; "x=1&y=2" gives
				// {x=1, y=2}.
				String[] key = split(result, "&");

				String[][] key_value = new String[key.length][2];

				for (int i = 0; i < key.length; i++) {
					String[] temp = split(key[i], "=");
					if (temp.length > 1) {
						key_value[i][0] = temp[0];
						key_value[i][1] = temp[1];
					}

				}

				Hashtable hash = new Hashtable();

				for (int i = 0; i < key_value.length; i++) {
					if (key_value[i].length > 1) {

						hash.put("" + key_value[i][0], "" + key_value[i][1]);

					}
				}
				return hash;
			}

		/**
		 * For each pair, every str[i][1] is replaced by str[i][0], then every '+' by a space: with
		 * {{"&", "%26"}}, "a%26b+c" becomes "a&b c".
		 */
		public static String replace(String text, String[][] str) {

			for (int i = 0; i < str.length; i++)

				text = replace(text, str[i][1], str[i][0]);

			return replace(text, "+", " ");

		}
		
		
		
		/**
		 * Replaces every occurrence, rescanning from the start after each one, so a replacement
		 * can form a new match: "aab" with "ab" to "b" gives "ab", then "b". str must be non-empty
		 * and must not occur in to_str, or the loop never ends.
		 */
		public static String replace(String text, String str, String to_str) {

			int index = text.indexOf(str);

			if (index != -1) {

				text = text.substring(0, index) + to_str
						+ text.substring(index + (str.length()), text.length());

			}

			while (index != -1) {

				index = text.indexOf(str);

				if (index != -1) {

					text = text.substring(0, index) + to_str
							+ text.substring(index + (str.length()),
									text.length());

				}
			}
			return text;

		} 


		/**
		 * Id 5 is a full-screen translucent dialog with custom_progress_dialog; back cancels it
		 * and the cancel listener does nothing more.
		 */
		protected Dialog onCreateDialog(int id) {

			Dialog dialog = null;
			// Id 5 is built here; dialog 1 and the others come from AFCActivity.
			switch (id) {

			case 5:
				dialog = new Dialog(this, android.R.style.Theme_Translucent);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.custom_progress_dialog);
				dialog.setCancelable(true);
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
							public void onCancel(DialogInterface arg0) {

							}
						});
				break;
			default:
				dialog = super.onCreateDialog(id);
			}

			return dialog;

		}



		/**
		 * Downloads the league fixtures file off the UI thread and, in onPostExecute, turns this
		 * team's matches into MatchDetail rows for the list.
		 */
		private class DownloadWebPageTask extends AsyncTask<String, Void, String> {

			public void onPreExecute() {
			}
			@Override
			protected String doInBackground(String... urls) {
				String response = "";
				// Lines are joined without separators, so the file's line breaks are lost. On any
				// exception null is returned, which shows dialog 1.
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
						response = null;
					}
					// The connection manager is shut down after each URL, whether or not the read
					// failed.
					client.getConnectionManager().shutdown();
				}
				return response;
			}

			/**
			 * Runs on the UI thread; it copies the spinner pick into Team_Id before the key below
			 * is built, so a pick reads the picked team's matches.
			 */
			@Override
			protected void onPostExecute(String result) {

				try {
					ConnectivityManager conMgr = (ConnectivityManager) getBaseContext()
							.getSystemService(getBaseContext().CONNECTIVITY_SERVICE);
					NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
					if (activeNetwork == null
							|| !activeNetwork.isConnectedOrConnecting()) {

						System.out.println("NO nETWORK");
						showDialog(1);
						progress_dialog.dismiss();
					} else {

					if (!tmpArrayList.isEmpty()) {
						tmpArrayList.clear();
					}
					if (!squadList.isEmpty()) {
						squadList.clear();
					}
					if (!Stats_list.isEmpty()) {
						Stats_list.clear();
					}
					
					if (picked_team_name!=null&&!picked_team_name.equals(null)&& !picked_team_name.equals(". ")) {

						team_name = picked_team_name;
						Team_Id = spinner_str1;
						

					}
					
					team_reply = result;
					if (team_reply == null || "NO NETWORK".equals(team_reply)){
						showDialog(1);
						progress_dialog.dismiss();
						
					}
					
				
						else {
						
						
					
						hash_data=getcommentary_data(team_reply);
						// If the reply has no "matches_" key for this team, nothing is bound and
						// "nodata" is logged.
						if(hash_data.containsKey("matches_" + Team_Id)){
							Object teamData = hash_data.get("matches_" + Team_Id);
						String[] matchdata = split(
								teamData.toString(), "|");
					
						// split keeps empty fields, so a value that is empty or begins with '|'
						// has an empty first field: the list is hidden and nothing is parsed.
						if(matchdata[0].length()==0){
							team_list.setVisibility(View.GONE);
							progress_dialog.dismiss();
							return;
						}else
							team_list.setVisibility(View.VISIBLE);
						}
						if(hash_data.containsKey("matches_" + Team_Id)){
							Object teamData = hash_data.get("matches_" + Team_Id);
						String[] team_fullsch1 = split(
								teamData.toString(), "|");
						
						// The raw second '&' field of the reply, team_fullsch[1], is stored in
						// every MatchDetail as data_needs_update.
						team_fullsch = team_reply.split("&");
						
						String[] data_align = team_fullsch[1].split("[=]");
						for (int i = 0; i < team_fullsch1.length; i++) {
							MatchDetail tmpMatchDetail = new MatchDetail();
							// Match fields, split on '~': 0 home and 1 away as "name^id" (a TBD
							// name gets id "tba"), 2 status, 3 score, 4 penalties, 5 time with
							// "HRS", 6 venue, 7 group, 8 match code, 9 live, 10 scoreboard flag,
							// 11 coverage, 12 commentary, 13 date, 14 optional aggregate. Fewer
							// than 14 fields throws, caught below.
							String tmp[] = team_fullsch1[i].split("[~]");
							String tmp1[] = tmp[0].split("[\\^]");

							if ("TBD".equalsIgnoreCase(tmp1[0])) {
								tmpMatchDetail.home_team_name = tmp1[0];
								tmpMatchDetail.home_team_id = "tba";
							} else {
								tmpMatchDetail.home_team_name = tmp1[0];
								tmpMatchDetail.home_team_id = tmp1[1];
							}

							String tmp2[] = tmp[1].split("[\\^]");

							if ("TBD".equalsIgnoreCase(tmp2[0])) {
								tmpMatchDetail.away_team_name = tmp2[0];
								tmpMatchDetail.away_team_id = "tba";
							} else {
								tmpMatchDetail.away_team_name = tmp2[0];
								tmpMatchDetail.away_team_id = tmp2[1];
							}

							tmpMatchDetail.match_status = tmp[2];
							// A one-character score field means no score yet, shown as "-"; a
							// one-character penalty field leaves both penalty scores null;
							// otherwise both are "home^away".
							if (tmp[3].length() == 1) {
								tmpMatchDetail.home_team_score = "-";
								tmpMatchDetail.away_team_score = "-";
							} else {
								String tmp3[] = tmp[3].split("[\\^]");
								tmpMatchDetail.home_team_score = tmp3[0];
								tmpMatchDetail.away_team_score = tmp3[1];
							}

							if (tmp[4].length() == 1) {
								tmpMatchDetail.home_team_penalty_shootout_score = null;
								tmpMatchDetail.away_team_penalty_shootout_score = null;
							} else {
								String tmp5[] = tmp[4].split("[\\^]");
								tmpMatchDetail.home_team_penalty_shootout_score = tmp5[0];
								tmpMatchDetail.away_team_penalty_shootout_score = tmp5[1];
							}

							tmpMatchDetail.time_in_gmt = tmp[5];
							tmpMatchDetail.venue = tmp[6];
							tmpMatchDetail.group_name = tmp[7];
							tmpMatchDetail.match_code = tmp[8];
							tmpMatchDetail.is_match_live = tmp[9];
							tmpMatchDetail.is_scoreboard_dataavailabale = tmp[10];
							tmpMatchDetail.level_of_coverage = tmp[11];
							tmpMatchDetail.is_commentary_available = tmp[12];
							tmpMatchDetail.dateOfMatch = tmp[13];
							if (tmp.length == 14) {
								tmpMatchDetail.aggregate_score_1 =null;
							}else{
							tmpMatchDetail.aggregate_score_1 = tmp[14];
							}
							
							 String date = TimeUtil
										.getDateInFormatForMatch(tmpMatchDetail.dateOfMatch);
							
							tmpMatchDetail.pre_match_date = TimeUtil
							.getDateInFormatForMatch(tmpMatchDetail.dateOfMatch);
							// r joins the formatted date, the time before "HRS" and "GMT":
							// "18:30HRS" gives the date plus " 18:30 GMT". A time without "HRS"
							// makes indexOf return -1 and substring throw.
							String r=date+" "+tmpMatchDetail.time_in_gmt.substring(0,tmpMatchDetail.time_in_gmt.indexOf("HRS"))+ " "+"GMT";
							tmpMatchDetail.time_as_per_country= TimeUtil
							.convertGMTtoLocalTime1(r, "EE, d-MM-yyyy HH:mm");
							
							tmpMatchDetail.date_time_for_pre_match=  TimeUtil
							.convertGMTtoLocalTime1(r, "HH:mm");
							tmpMatchDetail.date_time_for_scorecard = date+", "
									+ tmpMatchDetail.time_in_gmt ;

							tmpMatchDetail.data_needs_update = team_fullsch[1];
							
							String dateformated = TimeUtil.convertGMTtoLocalTime_New(
									date, "EE, dd-MM-yyyy");
							// The splits rely on the text following the pattern "EE, dd-MM-yyyy":
							// the part before the comma is the day name for getDay, and the rest
							// splits on '-' into day (with a leading space), month and year.
							String curr_date[] = dateformated.split(",");
							
							String curr_month[] = curr_date[1].split("-");
							// For day " 05" and month "03" this reads: day label, " 05 ", the
							// "mar" label, the year and the local time, all passed through
							// Farsi.Convert.
							tmpMatchDetail.ScoreDateTime = Farsi.Convert(getDay(curr_date[0]) + curr_month[0] + " "
									+ getDigit_Month(curr_month[1]) + " " + curr_month[2] + " " +tmpMatchDetail.date_time_for_pre_match);
							
							// day difference between the GMT date and the local date of the match
							String gmtTime[] = r.split(" ")[0].split("-");
							// Under its pattern the second space-separated token of
							// time_as_per_country is the d-MM-yyyy part; gmtTime takes the first
							// token of r, so the date from getDateInFormatForMatch must be
							// day-month-year without spaces.
							String convertedTime[] = tmpMatchDetail.time_as_per_country.split(" ")[1].split("-");
							
							int cal1_yr = Integer.parseInt(gmtTime[2]);
							int cal1_mnth = Integer.parseInt(gmtTime[1]);
							int cal1_day = Integer.parseInt(gmtTime[0]);
							
							
							int cal2_yr = Integer.parseInt(convertedTime[2]);
							int cal2_mnth = Integer.parseInt(convertedTime[1]);
							int cal2_day = Integer.parseInt(convertedTime[0]);
							
							Calendar calendar1 = Calendar.getInstance();
							Calendar calendar2 = Calendar.getInstance();

							// Calendar months are zero-based, so month 3 becomes 2. Both calendars
							// keep the current time of day from getInstance, so the difference is
							// whole days, or an hour off across a daylight-saving change.
							calendar1.set(cal1_yr, cal1_mnth - 1, cal1_day);
							calendar2.set(cal2_yr, cal2_mnth - 1, cal2_day);

							long milliseconds1 = calendar1.getTimeInMillis();
							long milliseconds2 = calendar2.getTimeInMillis();
							long diff = milliseconds2 - milliseconds1;
							// 24*60*60*1000 = 86,400,000. The division rounds, so a local date one
							// day after the GMT date gives about 86,400,000 ms and a value of 1.
							// Only values above 0 add the "(+N)" mark on click.
							long diffDays = Math.round(diff / (24 * 60 * 60 * 1000.0));

							tmpMatchDetail.diff_dates = diffDays;
					
							tmpArrayList.add(tmpMatchDetail);

						}
						// onPostExecute is on the UI thread, so this binds at once: a new
						// ScheduleAdapter wraps tmpArrayList, and the list is re-enabled after a
						// spinner pick disabled it.
						runOnUiThread(new Runnable() {

							public void run() {
								sch_adapter = new ScheduleAdapter(New_Teams.this);
						    	sch_adapter.setData(tmpArrayList);	
						    	sch_adapter.notifyDataSetChanged();
						    	
						    	team_list.setEnabled(true);
								team_list.setAdapter(sch_adapter) ;
								
							}
							});
							
						// Replaces any squad row listener, so taps on fixture rows go to
						// ScheduleOnclickListner.
						team_list.setOnItemClickListener(new ScheduleOnclickListner());

						}
						
						else{
							Log.d("nodata", "nodata");
							
						}
						 
						
                        progress_dialog.dismiss();
                        
						}
				}} catch (Exception e) {
					// Any parse exception ends here: the progress dialog closes, and rows added
					// before the failure stay in tmpArrayList without being bound.
					e.printStackTrace();
					progress_dialog.dismiss();
				}

			}
		}

		
		/**
		 * Downloads the per-team file off the UI thread the same way DownloadWebPageTask does, and
		 * builds squad rows in onPostExecute in the same two layouts as showSquad.
		 */
		private class DownloadSquad extends AsyncTask<String, Void, String> {

			public void onPreExecute() {
			}

			@Override
			protected String doInBackground(String... urls) {
				String response = "";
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
						response = null;
					}
					client.getConnectionManager().shutdown();
				}
				return response;
			}

			@Override
			protected void onPostExecute(String result) {
				
				try {
					
					ConnectivityManager conMgr = (ConnectivityManager) getBaseContext()
							.getSystemService(getBaseContext().CONNECTIVITY_SERVICE);
					NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
					if (activeNetwork == null
							|| !activeNetwork.isConnectedOrConnecting()) {

						System.out.println("NO nETWORK");
						showDialog(1);
						progress_dialog.dismiss();
					} else {
						

				// Copies the spinner pick, but the URL was built earlier from Team_Id, so the
				// reply belongs to the team that was current at the click.
				if (picked_team_name!=null&&!picked_team_name.equals(null) && !picked_team_name.equals(" ")) {

					team_name = picked_team_name;
					Team_Id = spinner_str1;

				}
				
			
				if (!tmpArrayList.isEmpty()) {
					tmpArrayList.clear();
				}
				if (!squadList.isEmpty()) {
					squadList.clear();
				}
				if (!Stats_list.isEmpty()) {
					Stats_list.clear();
				}

				team_list.setVisibility(View.VISIBLE);

				// A fresh adapter on the just-cleared squadList; it is attached to team_list as
				// rows arrive.
				final TeamSquad_Adapter teamsquad_adapter = new TeamSquad_Adapter(New_Teams.this,
						squadList);
				teamsquad_adapter.notifyDataSetChanged();
				
			
				squad_reply = result;

				if (squad_reply == null
						|| !NetworkBroadcastReceiver.isNetworkAvailable) {
					showDialog(1);
					progress_dialog.dismiss();
				} else {
					
					hash_squad = getcommentary_data(squad_reply);
					if(hash_squad.containsKey("squad_list")){
					Object squadData = hash_squad.get("squad_list");
					String[] seperate_data1 = split(
							squadData.toString(), "|");
					String rep_data = squadData.toString();
					String replace_data = rep_data.replace("|", "~");
					String[] squad_pls = replace_data.split("~");
					
					// Only a list made solely of '|' separators hides the list here, dismissing
					// the progress dialog before returning.
					if (squad_pls.length == 0) {
						team_list.setVisibility(View.GONE);
						progress_dialog.dismiss();
						return;
					} else {

						team_list.setVisibility(View.VISIBLE);

					}
					
				}
					
					if(hash_squad.containsKey("squad_list")){
						Object squadData = hash_squad.get("squad_list");
					String[] seperate_data1 = split(
							squadData.toString(), "|");
					
					// A reply with squad_list but no static_pos throws NullPointerException here;
					// the catch below then dismisses the progress dialog.
					String[] static_pos = split(
							hash_squad.get("static_pos").toString(), "|");
					String rep_data = squadData.toString();
					
					String[] seperate_data = rep_data.split("[|]");
					Log.d("seperate_data", seperate_data.length+"");
					
					String replace_data = rep_data.replace("|","~");
					
					String[] squad_pls = replace_data.split("~");
					
					if (squad_pls.length == 0){
					}else{
					
				// an empty first entry means a flat list with the position code in each player entry
				if(squad_pls[0].length()==0){
								
								// Same flat layout as in showSquad: field 3 is the position code,
								// mapped to a word for GK, D, MF and F, and field 2 is not read.
								for (int i = 1; i < squad_pls.length; i++) {
												
						               final HashMap<String, Object> squad_map = new HashMap<String, Object>();
						               final String[] squad_data =squad_pls[i].split("\\^");
						               
						               if(squad_data[3].equalsIgnoreCase("GK")){
											squad_map.put("squad_pos", "GoalKeeper");
										}else if(squad_data[3].equalsIgnoreCase("D")){
											squad_map.put("squad_pos", "Defender");
										}else if (squad_data[3].equalsIgnoreCase("MF")){
											squad_map.put("squad_pos", "Midfielder");
											
										}else if(squad_data[3].equalsIgnoreCase("F")){
											
											squad_map.put("squad_pos", "Forward");
											
										}else{
											squad_map.put("squad_pos", squad_data[3]);
										}
							               
							               	squad_map.put("squad_player", squad_data[0]);
											squad_map.put("squad_player_code",
													squad_data[1]);
											 
											// onPostExecute is on the UI thread, so each runnable
											// runs at once and squadList grows in entry order.
											New_Teams.this.runOnUiThread(new Runnable() {
												
												public void run() {
							
								squadList.add(squad_map);
								team_list.setAdapter(teamsquad_adapter);
												}
												});
										
								
								}
							}else{
								
								 // Grouped layout: four '|' groups, keepers, defenders,
								 // midfielders and forwards, labelled by static_pos entries 0 to
								 // 3; fewer groups or labels throws, caught below.
								 String goal_keeper[] = seperate_data[0]
										.split("[~]");
								 String defenders[] = seperate_data[1].split("[~]");
								 String midfielders[] = seperate_data[2]
										.split("[~]");
								 String forwards[] = seperate_data[3].split("[~]");
								
									 for (int i = 0; i < goal_keeper.length; i++) {
										 final	HashMap<String, Object> squad_map = new HashMap<String, Object>();
											String[] squad_data = goal_keeper[i]
													.split("\\^");
											squad_map.put("squad_player", squad_data[0]);
											squad_map.put("squad_player_code",
													squad_data[1]);
											squad_map.put("squad_player_no",
													squad_data[2]);
											squad_map.put("squad_pos",
													static_pos[0]);
											
											New_Teams.this.runOnUiThread(new Runnable() {
												
												public void run() {
							
							squadList.add(squad_map);
							team_list.setAdapter(teamsquad_adapter);
												}
												});
											
									
									}
								
									 for (int i = 0; i < defenders.length; i++) {
											final	HashMap<String, Object> squad_map = new HashMap<String, Object>();
											String[] squad_data = defenders[i]
													.split("\\^");
											squad_map.put("squad_player", squad_data[0]);
											squad_map.put("squad_player_code",
													squad_data[1]);
											squad_map.put("squad_player_no",
													squad_data[2]);
											squad_map.put("squad_pos",
													static_pos[1]);
											
											New_Teams.this.runOnUiThread(new Runnable() {
												
												public void run() {
							
							squadList.add(squad_map);
							team_list.setAdapter(teamsquad_adapter);
												}
												});
											
									}
									 for (int i = 0; i < midfielders.length; i++) {
											final HashMap<String, Object> squad_map = new HashMap<String, Object>();
											String[] squad_data = midfielders[i]
													.split("\\^");
											squad_map.put("squad_player", squad_data[0]);
											squad_map.put("squad_player_code",
													squad_data[1]);
											squad_map.put("squad_player_no",
													squad_data[2]);
											squad_map.put("squad_pos",
													static_pos[2]);
											
											New_Teams.this.runOnUiThread(new Runnable() {
												
												public void run() {
							
							squadList.add(squad_map);
							team_list.setAdapter(teamsquad_adapter);
												}
												});
											
									}
									 for (int i = 0; i < forwards.length; i++) {
										 final HashMap<String, Object> squad_map = new HashMap<String, Object>();
											String[] squad_data = forwards[i]
													.split("\\^");
											squad_map.put("squad_player", squad_data[0]);
											squad_map.put("squad_player_code",
													squad_data[1]);
											squad_map.put("squad_player_no",
													squad_data[2]);
											squad_map.put("squad_pos",
													static_pos[3]);
											
											New_Teams.this.runOnUiThread(new Runnable() {
												
												public void run() {
							
							squadList.add(squad_map);
							team_list.setAdapter(teamsquad_adapter);
												}
												});
									}
								}

							}

				
			}
				// Bound only when a reply arrived; it replaces ScheduleOnclickListner and opens
				// Player from the clicked row's TeamSquad_Adapter.ViewHolder tag with the league
				// code and name.
				team_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		              
					public void onItemClick(
							AdapterView<?> pAdapterView,
							View pView, int pPosition,
							long pId) {
		               
						String player_code = ((TeamSquad_Adapter.ViewHolder) pView.getTag()).squad_player_code;
						String player_no = ((TeamSquad_Adapter.ViewHolder) pView.getTag()).squad_player_no;
						String player_name = ((TeamSquad_Adapter.ViewHolder) pView.getTag()).squad_player_name;
						String player_skill = ((TeamSquad_Adapter.ViewHolder) pView.getTag()).squad_player_skill;
		             
						Intent intent = new Intent(New_Teams.this, Player.class);
						intent.putExtra("player_no", player_no);
						intent.putExtra("squad_player_code", player_code);
						intent.putExtra("league_short_code", league_name);
						intent.putExtra("league_name",league_heading);
						intent.putExtra("player_name",player_name);
						intent.putExtra("player_skill",player_skill);
						New_Teams.this.startActivity(intent);
					}

					
					});
				progress_dialog.dismiss();
				}
					}

			}  catch (Exception e) {
				e.printStackTrace();
				progress_dialog.dismiss();
			}

			}
		}

}

/*
 * Holds many String values and one boolean flag as private fields of an Application subclass. Each
 * field has a public getter and setter that only read or assign it. No method here touches any
 * field but its own, and nothing in this class fills the values. So every String starts null, and
 * backward starts false, until some caller runs the setter. The values last as long as this
 * Application object, so a label set once can be read from any screen that reaches the same
 * instance. Setters overwrite without checks, and passing null stores null.
 */
package com.pelvetec;

import android.app.Application;

public class Settings_refresh extends Application {
	
	/**
	 * Like every field in this class, the about-us strings have no initializer, so their getters
	 * return null until the matching setter has run.
	 */
	private String AboutUs_tab_title;
	private String AboutUs_header;
	
	// settings refresh rate
	private String Settings_heading;
	/**
	 * Refresh_rate is kept as a String. A caller that needs a number must parse it and handle null
	 * or non-numeric text itself, because nothing here validates it.
	 */
	private String Refresh_rate;
	/**
	 * Support_Email is separate from Support_Email_Id further down. Each has its own setter and
	 * getter, and writing one leaves the other untouched.
	 */
	private String Support_Email;
	/**
	 * Version is stored text only; this class never compares or parses it.
	 */
	private String Version;

	// Date and time
	private String date_time;

	// Alerts
    private String data_nt_avlb;
    
    /**
     * The six fields from goals to substitutions are independent. No list or map ties them
     * together, so adding another means writing a field, a getter and a setter.
     */
    private String goals;
    private String bookings;
    private String substitutes;
    private String penalty;
    private String lineups;
    private String substitutions;
    
    private String All_Leagues;
    private String SpecialEventCode;

	// squad positions
	private String Team_Fixtures;
	private String Team_Squad;
	private String Team_Stats;

	// player postions
	private String Player_Profile;
	private String Player_Stats;

	// news
	private String News_title;

	// months
	private String jan;
	/**
	 * There are twelve month fields, jan through dec, each set and read on its own. A caller
	 * holding a month number must pick the matching getter itself, for example 9 to getsept().
	 */
	private String feb;
	private String mar;
	private String apr;
	private String may;
	private String jun;
	private String jul;
	private String aug;
	private String sept;
	private String oct;
	private String nov;
	private String dec;

	// days
	private String mon;
	/**
	 * There are seven day fields, mon through sun. Their accessors use lower-case names such as
	 * getthur() and setthur().
	 */
	private String tue;
	private String wed;
	private String thur;
	private String fri;
	private String sat;
	private String sun;

	private String Choose_League;
	private String League_title;

	// Standings
	private String Staningds_GP;
	/**
	 * The nine standings fields share the Staningds_ prefix. Their getters and setters keep that
	 * exact spelling, so any search for them must use it.
	 */
	private String Staningds_W;
	private String Staningds_D;
	private String Staningds_L;
	private String Staningds_GF;
	private String Staningds_GA;
	private String Staningds_GD;
	private String Staningds_PTS;
	private String Staningds_Teams;

	// Team Stats----------------------------------------------------------------
	private String Stats_team;
	private String Stats_player;

	// Teams
	private String Teams_title;

	// Schedule
	private String Schedule_title;

	// Standings
	private String Standings_title;

	// League Stats
	private String LeagueStats_title;

	// Match Tab Bar ( Scorecard, Formations, Match Stats, Commentary)
	private String Scorecard_title;
	private String Formations_title;
	private String MatchStats_title;
	private String Commentary_title;
    
	private String events;
	
	/**
	 * backward is the only field that is not a String. As a primitive boolean it starts false
	 * rather than null.
	 */
	private boolean backward;
	/**
	 * testMe is stored and returned exactly as given; no other method in this class reads it.
	 */
	private String testMe;
	
	private String Support_Email_Id;
	private String ShortChartsUrl;
	
	/**
	 * BaseUrl and ShortChartsUrl are stored verbatim. No slash or scheme is added or checked, so
	 * callers that join paths onto them get exactly what was set.
	 */
	private String BaseUrl;
	
    public String getTestMe() {
		return testMe;
	}

	public void setTestMe(String testMe) {
		this.testMe = testMe;
	}

	/**
	 * The accessors are named getbackward and setbackward, with a lower-case b, and callers must
	 * use these exact names.
	 */
	public boolean getbackward() {
		return this.backward;
	}

	public void setbackward(boolean backward) {
		this.backward = backward;
	}

    
	public String getSchedule_title() {
		return Schedule_title;
	}

	public String getStandings_title() {
		return Standings_title;
	}

	public String getLeagueStats_title() {
		return LeagueStats_title;
	}

	public String getTeams_title() {
		return Teams_title;
	}

	public String getScorecard_title() {
		return Scorecard_title;
	}

	public String getFormations_title() {
		return Formations_title;
	}

	public String getMatchStats_title() {
		return MatchStats_title;
	}

	public String getCommentary_title() {
		return Commentary_title;
	}

	public String getChoose_League() {
		return Choose_League;
	}

	public String getLeague_title() {
		return League_title;
	}

	public String getAboutUs_header() {

		return AboutUs_header;
	}

	public String getAboutUs_tab_title() {

		return AboutUs_tab_title;
	}

	public String getNews_title() {
		return News_title;
	}

	public String getStaningds_GP() {
		return Staningds_GP;
	}

	public String getStaningds_W() {
		return Staningds_W;
	}

	public String getStaningds_D() {
		return Staningds_D;
	}

	public String getStaningds_L() {
		return Staningds_L;
	}

	public String getStaningds_GF() {
		return Staningds_GF;
	}

	public String getStaningds_GA() {
		return Staningds_GA;
	}

	public String getStaningds_GD() {
		return Staningds_GD;
	}

	public String getStaningds_PTS() {
		return Staningds_PTS;
	}

	public String getStaningds_Teams() {
		return Staningds_Teams;
	}

	public String getStats_team() {
		return Stats_team;
	}

	public String getStats_player() {
		return Stats_player;
	}

	/**
	 * Each month getter returns whatever its setter last stored, or null if that setter has never
	 * run.
	 */
	public String getjan() {
		return jan;
	}

	public String getfeb() {
		return feb;
	}

	public String getmar() {
		return mar;
	}

	public String getapr() {
		return apr;
	}

	public String getmay() {
		return may;
	}

	public String getjun() {
		return jun;
	}

	public String getjul() {
		return jul;
	}

	public String getaug() {
		return aug;
	}

	public String getsept() {
		return sept;
	}

	public String getoct() {
		return oct;
	}

	public String getnov() {
		return nov;
	}

	public String getdec() {
		return dec;
	}

	public String getmon() {
		return mon;
	}

	public String gettue() {
		return tue;
	}

	public String getwed() {
		return wed;
	}

	public String getthur() {
		return thur;
	}

	public String getfri() {
		return fri;
	}

	public String getsat() {
		return sat;
	}

	public String getsun() {
		return sun;
	}

	public String getTeam_Fixtures() {
		return Team_Fixtures;
	}

	public String getTeam_Squad() {
		return Team_Squad;
	}

	public String getTeam_Stats() {
		return Team_Stats;
	}

	public String getPlayer_Profile() {
		return Player_Profile;
	}

	public String getPlayer_Stats() {
		return Player_Stats;
	}

	public String getdate_time() {
		return date_time;
	}

	public String getRefresh_rate() {
		return Refresh_rate;
	}

	/**
	 * getSupportEmail has no underscore, while its setter is setSupport_Email; both read or write
	 * the Support_Email field.
	 */
	public String getSupportEmail() {
		return Support_Email;
	}

	public String getVersion() {
		return Version;
	}

	public String getSettings_heading() {
		return Settings_heading;
	}

    public String getdata_nt_avlb() {
    	return data_nt_avlb;
    }
    
    public String getgoals() {
    	return goals;
    }
    
    public String getbookings() {
    	return bookings;
    }
    
    public String getsubstitutes() {
    	return substitutes;
    }
    
    public String getpenalty() {
    	return penalty;
    }
    
    public String getlineups() {
    	return lineups;
    }
    
    public String getsubstitutions() {
    	return substitutions;
    }
    
    public String getAll_Leagues() {
    	return All_Leagues;
    }
    public String getSpecialEventCode() {
    	return SpecialEventCode;
    }
    /**
     * This reads Support_Email_Id, not the Support_Email field that getSupportEmail returns.
     */
    public String getSupport_Email_Id() {
    	return Support_Email_Id;
    }
    public String getShortChartsUrl() {
    	return ShortChartsUrl;
    }
    public String getBaseUrl() {
    	return BaseUrl;
    }
    /**
     * Setters take the new value under a differently spelled parameter name and assign it through
     * this., so the field always receives the argument.
     */
    public void setSchedule_title(String schedule_title1) {
		this.Schedule_title = schedule_title1;
	}

	public void setStandings_title(String Standings_title1) {
		this.Standings_title = Standings_title1;
	}

	public void setLeagueStats_title(String LeagueStats_title1) {
		this.LeagueStats_title = LeagueStats_title1;
	}

	public void setTeams_title(String teams_title) {
		this.Teams_title = teams_title;
	}

	public void setScorecard_title(String Scorecard_title1) {
		this.Scorecard_title = Scorecard_title1;
	}

	public void setFormations_title(String Formations_title1) {
		this.Formations_title = Formations_title1;
	}

	public void setMatchStats_title(String MatchStats_title1) {
		this.MatchStats_title = MatchStats_title1;
	}

	public void setCommentary_title(String Commentary_title1) {
		this.Commentary_title = Commentary_title1;
	}

	public void setChoose_League(String CHOOSE_LEAGUE) {
		this.Choose_League = CHOOSE_LEAGUE;
	}

	public void setLeague_title(String league_title) {
		this.League_title = league_title;
	}

	public void setAboutUs_header(String aboutUs_header) {
		this.AboutUs_header = aboutUs_header;
	}

	public void setAboutUs_tab_title(String aboutUs_tab_title) {
		this.AboutUs_tab_title = aboutUs_tab_title;
	}

	public void setNews_title(String news_title) {
		this.News_title = news_title;
	}

	/**
	 * The upper-case parameter names in the standings setters are ordinary locals; each value
	 * lands in the Staningds_ field with the matching suffix.
	 */
	public void setStaningds_GP(String STANINGS_GP) {
		this.Staningds_GP = STANINGS_GP;
	}

	public void setStaningds_W(String STANINGS_W) {
		this.Staningds_W = STANINGS_W;
	}

	public void setStaningds_D(String STANINGS_D) {
		this.Staningds_D = STANINGS_D;
	}

	public void setStaningds_L(String STANINGS_L) {
		this.Staningds_L = STANINGS_L;
	}

	public void setStaningds_GF(String STANINGS_GF) {
		this.Staningds_GF = STANINGS_GF;
	}

	public void setStaningds_GA(String STANINGS_GA) {
		this.Staningds_GA = STANINGS_GA;
	}

	public void setStaningds_GD(String STANINGS_GD) {
		this.Staningds_GD = STANINGS_GD;
	}

	public void setStaningds_PTS(String STANINGS_PTS) {
		this.Staningds_PTS = STANINGS_PTS;
	}

	public void setStaningds_Teams(String STANINGS_Teams) {
		this.Staningds_Teams = STANINGS_Teams;
	}

	/**
	 * The parameter has the same name as the field. Here this. is what makes the assignment reach
	 * the field; without it the parameter would be assigned to itself.
	 */
	public void setStats_team(String Stats_team) {
		this.Stats_team = Stats_team;
	}

	public void setStats_player(String Stats_player) {
		this.Stats_player = Stats_player;
	}

	/**
	 * Month setters store the value under the short field name, for example setsept writes sept
	 * and setmay writes may.
	 */
	public void setjan(String january) {
		this.jan = january;
	}

	public void setfeb(String february) {
		this.feb = february;
	}

	public void setmar(String march) {
		this.mar = march;
	}

	public void setapr(String april) {
		this.apr = april;
	}

	public void setmay(String may1) {
		this.may = may1;
	}

	public void setjun(String june) {
		this.jun = june;
	}

	public void setjul(String july) {
		this.jul = july;
	}

	public void setaug(String august) {
		this.aug = august;
	}

	public void setsept(String september) {
		this.sept = september;
	}

	public void setoct(String october) {
		this.oct = october;
	}

	public void setnov(String november) {
		this.nov = november;
	}

	public void setdec(String december) {
		this.dec = december;
	}

	public void setmon(String Monday) {
		this.mon = Monday;
	}

	public void settue(String Tuesday) {
		this.tue = Tuesday;
	}

	public void setwed(String Wednesday) {
		this.wed = Wednesday;
	}

	public void setthur(String Thursday) {
		this.thur = Thursday;
	}

	public void setfri(String Friday) {
		this.fri = Friday;
	}

	public void setsat(String Saturday) {
		this.sat = Saturday;
	}

	public void setsun(String Sunday) {
		this.sun = Sunday;
	}

	public void setTeam_Fixtures(String Team_Fixtures) {
		this.Team_Fixtures = Team_Fixtures;
	}

	public void setTeam_Squad(String Team_Squad) {
		this.Team_Squad = Team_Squad;
	}

	public void setTeam_Stats(String Team_Stats) {
		this.Team_Stats = Team_Stats;
	}

	public void setPlayer_Profile(String Player_Profile) {
		this.Player_Profile = Player_Profile;
	}

	public void setPlayer_Stats(String Player_Stats) {
		this.Player_Stats = Player_Stats;
	}

	public void setdate_time(String date_and_time) {
		this.date_time = date_and_time;
	}

	public void setRefresh_rate(String Refresh_rate1) {
		this.Refresh_rate = Refresh_rate1;
	}

	public void setSupport_Email(String Support_Email1) {
		this.Support_Email = Support_Email1;
	}

	public void setVersion(String Version1) {
		this.Version = Version1;
	}

	public void setSettings_heading(String settings_heading) {
		this.Settings_heading = settings_heading;
	}

	/**
	 * This stores into data_nt_avlb, and the matching getter is getdata_nt_avlb.
	 */
	public void setdata_nt_avlb(String data_not_available) {

		this.data_nt_avlb = data_not_available;

	}

	public void setgoals(String goals1) {
		this.goals = goals1;
	}

	public void setbookings(String bookings1) {
		this.bookings = bookings1;
	}

	public void setsubstitutes(String substitutes1) {
		this.substitutes = substitutes1;
	}

	public void setpenalty(String penalty1) {
		this.penalty = penalty1;
	}

	public void setlineups(String lineups1) {
		this.lineups = lineups1;
	}

	public void setsubstitutions(String substitutions1) {
		this.substitutions = substitutions1;
	}

	
	public void setAll_Leagues(String all_Leagues) {
		this.All_Leagues = all_Leagues;
	}
	
	public void setSpecialEventCode(String SpecialEventCode1) {
		this.SpecialEventCode = SpecialEventCode1;
	}


	
	/**
	 * getevents and setevents use this. explicitly but otherwise behave like the other plain
	 * accessors.
	 */
	public String getevents() {
		return this.events;
	}

	public void setevents(String allevents) {
		this.events = allevents;
	}

	public void setSupport_Email_Id(String Support_Email_Id1) {
		this.Support_Email_Id = Support_Email_Id1;
	}
	
	public void setShortChartsUrl(String ShortChartsUrl1) {
		this.ShortChartsUrl = ShortChartsUrl1;
	}
	
	/**
	 * Each call replaces any earlier BaseUrl, and every later getBaseUrl call on this instance
	 * returns the new value.
	 */
	public void setBaseUrl(String BaseUrl1) {
		this.BaseUrl = BaseUrl1;
	}
	
}

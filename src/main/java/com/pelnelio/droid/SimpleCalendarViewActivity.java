/*
 * Shows a month grid of days for the game id passed in the launching intent, colours days by that
 * game's weekday rules, and opens a statistics screen for a tapped day. onCreate reads the extras
 * and today's month and year, then builds a CalendarGridAdapter for them. The previous and next
 * arrows change the month and year fields, and showMonth replaces the adapter. The adapter encodes
 * each cell as a "day-COLOUR-monthName-year" string in printMonth, and getView parses it back into
 * the button text, a yyyyMMdd tag and a colour. A cell click copies that tag and the game id into
 * the shared extras bundle and starts the statistics activity.
 */
package com.pelnelio.droid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelnelio.droid.widget.ActionBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

public class SimpleCalendarViewActivity extends Activity implements View.OnClickListener {
	public Calendar						calendar;
	public Button 						currentMonth;
	public ImageView 					prevMonth;
	public ImageView 					nextMonth;
	public GridView						calendarView;
	public CalendarGridAdapter			adapter;
	/**
	 * Month is 1-based (1..12) and year is the full year; onClick changes both and passes them to
	 * showMonth.
	 */
	public int							month, year;
	private static final String			dateTemplate = "MMMM yyyy";
	public ActionBar			  		actionBar;
	/**
	 * Read from the "seleccion" extra; it picks the header name and the day colour rule, and is
	 * forwarded to the statistics screen.
	 */
	public long							gameId;

	/**
	 * The launching intent's bundle, kept and added to on every day click, so the keys it arrived
	 * with travel on to the next screen.
	 */
	public Bundle						extras;
	public AdView 						adView;
	/**
	 * Set from a string resource in onCreate; the adapter reads it through the outer instance.
	 */
	public boolean logEnabled = false;

	public Typeface tf;
	
	/**
	 * One instance covers one month: its cell list is filled once in the constructor and never
	 * cleared, so showing another month needs a new adapter.
	 */
	public final class CalendarGridAdapter extends BaseAdapter implements android.view.View.OnClickListener{

	    // Days in Current Month   
	    public int 	    		daysInMonth;

	    // Current Day Information  
	    public int			    currentDayOfMonth;
	    /**
	     * These describe today, not the displayed month; currentMonth is 1-based so it can be
	     * compared with monthNumber's output.
	     */
	    public int 			    currentWeekDay;
	    public int		    	currentMonth;

	    // Constants
	    public final String[] weekdays = new String[] { "Lun", "Mar", "Mie", "Jue", "Vie", "Sab", "Dom" };
	    /**
	     * Indexed 0..11, and monthNumber matches these names by spelling, so the two must stay in
	     * step.
	     */
	    final String[] months = { "Enero", "Febrero", "Marzo", "Abril",
	        "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre",
	        "Diciembre" };
	    /**
	     * February is listed as 28 days; printMonth adds the leap day where needed.
	     */
	    final int[] daysOfMonth = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

	    /**
	     * Each element is "day-COLOUR-monthName-year", for example "5-WHITE-Marzo-" followed by
	     * the year. getView splits on "-", so no part may contain a hyphen.
	     */
	    public final ArrayList listaDias= new ArrayList();
	    public final Context context;
	    public Button dayButton;
	    public TextView eventCountView;

	    /**
	     * Keyed by the bare day string, and only read in getView; the count view is set only for
	     * keys present here.
	     */
	    public final HashMap eventCounts= new HashMap();

	    /**
	     * Month is 1-based here; printMonth converts it to the 0-based index.
	     */
	    public CalendarGridAdapter(Context context, int month, int year) {
	        new SimpleDateFormat("dd-MMM-yyyy");
	        this.context = context;
	       
	        if (logEnabled) Log.d("GridCellAdapter", "==> Passed in Date FOR Month: " + month + " Year: " + year);
	        // A calendar for now, used only to record today's day, month and weekday.
	        Calendar calendar2 = Calendar.getInstance();
	        calendar2.setFirstDayOfWeek(Calendar.MONDAY);
	        if (logEnabled) Log.d("GridCellAdapter", "getFirstDayOfWeek:= " + calendar2.getFirstDayOfWeek()) ;
	        if (logEnabled) Log.d("GridCellAdapter", "New Calendar:= " + calendar2.getTime().toString()) ;
	        currentDayOfMonth = calendar2.get(Calendar.DAY_OF_MONTH);
	        currentMonth = calendar2.get(Calendar.MONTH)+1;
			currentWeekDay = calendar2.get(Calendar.DAY_OF_WEEK);
			if (logEnabled) Log.d("GridCellAdapter", "CurrentDayOfWeek :" + currentWeekDay);
			if (logEnabled) Log.d("GridCellAdapter", "CurrentDayOfMonth :" + currentDayOfMonth);

	        // Runs last so the today fields above are already set when the cells are built.
	        printMonth(month, year);
		}

		private String getMonthAsString(int i) {
			return months[i];
		}

		private String getWeekDayAsString(int i) {
			return weekdays[i];
		}

		/**
		 * Takes a 0-based month index and returns the non-leap length.
		 */
		private int getNumberOfDaysOfMonth(int i) { 
			return daysOfMonth[i];
		}

		@Override
		public final Object getItem(int position) {
			// Returns the raw encoded cell string; getView decodes it.
			return (String) listaDias.get(position);
		}

		@Override
		public final int getCount() {
			return listaDias.size();
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		/**
		 * Builds the day cells for the given month 
		 * 
		 * @param mm   
		 * @param yy
		 */   
		private void printMonth(int mm, int yy) {
			if (logEnabled) Log.d("GridCellAdapter", "==> printMonth: mm: " + mm + " yy: " + yy);
			int trailingSpaces = 0;
			int daysInPrevMonth = 0;
			int prevMonth = 0;
			int prevYear = 0;
			int nextMonth = 0;
			int nextYear = 0;
			// This local shadows the field and is 0-based, so mm = 3 gives index 2.
			int currentMonth = mm-1;
			String currentMonthName = getMonthAsString(currentMonth);
			daysInMonth = getNumberOfDaysOfMonth(currentMonth);
			if (logEnabled) Log.d("GridCellAdapter", "Current Month:  " + currentMonthName + " having " + daysInMonth + " days.");
			// The first day of the displayed month; its weekday decides how many previous-month
			// cells lead the grid.
			GregorianCalendar cal = new GregorianCalendar(yy, currentMonth, 1);
			cal.setFirstDayOfWeek(Calendar.MONDAY);
			if (logEnabled) Log.d("GridCellAdapter", "Gregorian Calendar:= " + cal.getTime().toString()) ;

			// December: the previous month is November of the same year, and the next month is
			// January of the following year.
			if (currentMonth == 11) {  
			  prevMonth = currentMonth - 1; 
			  daysInPrevMonth = getNumberOfDaysOfMonth(prevMonth); 
			  nextMonth = 0; 
			  prevYear = yy;  
			  nextYear = yy + 1; 
			  if (logEnabled) Log.d("GridCellAdapter", "*->PrevYear: " + prevYear +  " PrevMonth:" + prevMonth +  " NextMonth: " + nextMonth + " NextYear: " +nextYear); 
			 } else if ( currentMonth == 0) {  
				 // January: the previous month is December of the prior year (31 days), and the
				 // next month is February of the same year.
				 prevMonth = 11;
				 prevYear = yy - 1;  
				 nextYear = yy; 
				 daysInPrevMonth = getNumberOfDaysOfMonth(prevMonth);  
				 nextMonth = 1;  
				if (logEnabled) Log.d("GridCellAdapter", "**--> PrevYear: " + prevYear +  " PrevMonth:" + prevMonth +  " NextMonth: " + nextMonth + " NextYear: " +nextYear); 
			 }else {
			  prevMonth = currentMonth - 1;  
			  nextMonth = currentMonth + 1;  
			  // mm == 3 means March is shown, so the previous month is February. In a leap year
			  // that is daysOfMonth[1] + 1 = 29 days.
			  if(cal.isLeapYear(cal.get(Calendar.YEAR)) && (mm==3) ){
					daysInPrevMonth = daysOfMonth[prevMonth] +1;
			  }else
				  daysInPrevMonth = daysOfMonth[prevMonth];

			  prevYear = yy;  
			  nextYear = yy; 
				if (logEnabled) Log.d("GridCellAdapter", "***---> PrevYear: " + prevYear +  " PrevMonth:" + prevMonth +  " NextMonth: " + nextMonth + " NextYear: " +nextYear); 
			 }
			 // Compute how much to leave before the first day of the 
			 // month.   
			 // Day of week minus one gives 0 for Sunday. 
			 int currentWeekDay = cal.get(Calendar.DAY_OF_WEEK) -1;
			 // This is the number of previous-month cells in a Monday-first row. A month starting
			 // on Monday (1) gets 0 cells, one starting on Wednesday (3) gets 2, and one starting
			 // on Sunday (0) gets -1, corrected to 6 below.
			 trailingSpaces = currentWeekDay-1;

			
			 if (trailingSpaces == -1) {
				 trailingSpaces = 6; 
			 }

			 if (logEnabled) Log.d("GridCellAdapter", "Week Day:" + currentWeekDay + " is " + getWeekDayAsString(currentWeekDay));
			 if (logEnabled) Log.d("GridCellAdapter", "No. Trailing space to Add: " + trailingSpaces);
			 if (logEnabled) Log.d("GridCellAdapter", "No. of Days in Previous Month: " + daysInPrevMonth);

			 // In a leap year, February shown as the current month gets 29 days.
			 if (cal.isLeapYear(cal.get(Calendar.YEAR)))  
				 if (mm == 2) {   
					 ++daysInMonth;      
				 } 
			 // Trailing Month days   
			 for (int i = 0; i < trailingSpaces; i++) {
				 if (logEnabled) Log.d("GridCellAdapter","PREV MONTH:= "+ prevMonth+ " => "+ getMonthAsString(prevMonth) + " "+ String.valueOf((daysInPrevMonth - trailingSpaces + 1) + i));
				 // Previous-month days count up to that month's last day. With a 31-day previous
				 // month and 2 spaces, the cells are 30 and 31, marked GREY.
				 listaDias.add(String.valueOf((daysInPrevMonth - trailingSpaces +1)+ i) + "-" + "GREY" + "-"+ getMonthAsString(prevMonth) + "-" + prevYear);   
			 
			 }   
			//Current Month Days   
			 for (int i = 1; i <= daysInMonth; i++) {   
				 if (logEnabled) Log.d(currentMonthName, String.valueOf(i) + " "+ getMonthAsString(currentMonth) + " " + yy);   
				 if ((i == currentDayOfMonth)){  
				// Every day of the displayed month is tagged WHITE with its month name and year.
				listaDias.add(String.valueOf(i) + "-" + "WHITE"+ "-" + getMonthAsString(currentMonth) + "-" + yy); 
				 }else{
				listaDias.add(String.valueOf(i) + "-" + "WHITE"+ "-" + getMonthAsString(currentMonth) + "-" + yy);    
				 }
			}   
			// Leading Month days   
			 for (int i = 0; i < listaDias.size() % 7; i++) {   
				 if (logEnabled) Log.d("GridCellAdapter", "NEXT MONTH:= " + getMonthAsString(nextMonth));   
				// Following-month cells are numbered from 1 and tagged GREY with the next month's
				// name and year.
				listaDias.add(String.valueOf(i+1) + "-" + "GREY" + "-" + getMonthAsString(nextMonth) + "-" + nextYear);
	        }   

		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {

			// A recycled cell is reused as is; the layout is inflated only when the grid has none
			// to give.
			View row = convertView;   
			if (row == null) {    
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);    
				
				row = inflater.inflate(R.layout.calendar_day_gridcell, parent, false);
			}  
			
			// Get a reference to the Day gridcell 
			dayButton = ((Button) row.findViewById(R.id.calendar_day_gridcell));  
			// Every day button sends its clicks to the adapter's onClick, which reads the tag set
			// below.
			dayButton.setOnClickListener(this);
			
			if (logEnabled) Log.d("GridCellAdapter", "Current Day: " + currentDayOfMonth);
			// The split yields [day, colour, month name, year].
			String[] day_color = listaDias.get(position).toString().split("-");   
			String theday = day_color[0];  
			String themonth = day_color[2];
			if (logEnabled) Log.d("GridCellAdapter", "Selected themonth: " + themonth);
			String theyear = day_color[3];
			// Set the Day GridCell 
			if ((!eventCounts.isEmpty()) && (eventCounts.containsKey(theday))) {
				eventCountView = (TextView) row.findViewById(R.id.num_events_per_day);
				Integer numEvents = (Integer) eventCounts.get(theday); 
				eventCountView.setText(numEvents.toString());
			} 
			dayButton.setText(theday);
			// The day is zero-padded to two digits so the tag is yyyyMMdd. For example, "7"
			// becomes "07", and with "Marzo" mapped to "03" it becomes year + "0307".
			String dayString = (Integer.parseInt(theday)<10)? "0"+theday:theday;
			// onClick reads this tag and passes it on as "fecha".
			dayButton.setTag(theyear+monthNumber(themonth)+String.valueOf(dayString));
			if (logEnabled) Log.d("GridCellAdapter", "Setting GridCell " +dayString + "-" + themonth + "-" + theyear);
			
			dayButton.setTypeface(tf, Typeface.BOLD);
			
			
			// The try block below sets a colour for every cell, so these token colours remain only
			// when that block throws.
			if(day_color[1].equals("GREY")){   
				dayButton.setTextColor(Color.LTGRAY);  
			}   
			if(day_color[1].equals("WHITE")){   
				dayButton.setTextColor(R.color.color_letra);   
			    }   
			if(day_color[1].equals("GREEN")){   
				dayButton.setTextColor(Color.GREEN);   
			   }    
			try {

				// Only the day and month are compared with today; a match is drawn green.
				if ((Integer.parseInt(theday) == currentDayOfMonth) && (Integer.parseInt(monthNumber(themonth))==currentMonth)) {
					dayButton.setTextColor(Color.GREEN);   
				}else
					dayButton.setTextColor(drawDayColor((int)gameId,theyear+monthNumber(themonth)+dayString));
		
			} catch (Exception ex)
			{
				// Parse failures, such as an empty month number from monthNumber, end here and
				// leave the earlier colour.
				if (logEnabled) Log.d("GridCellAdapter","Exception ex:" + ex.getMessage());
				
			}			
			
			return row;   

		}
		
		/**
		 * Maps a month name, ignoring case, to a two-digit string "01".."12". Any other name
		 * returns an empty string, which makes parseInt throw in getView.
		 */
		public static String monthNumber(String month){
			String strMonth="";
			
			if (month.equalsIgnoreCase("enero")){
				strMonth="01";
			}else if (month.equalsIgnoreCase("febrero")){
				strMonth="02";
			}else if (month.equalsIgnoreCase("marzo")){
				strMonth="03";
			}else if (month.equalsIgnoreCase("abril")){
				strMonth="04";
			}else if (month.equalsIgnoreCase("mayo")){
				strMonth="05";
			}else if (month.equalsIgnoreCase("junio")){
				strMonth="06";
			}else if (month.equalsIgnoreCase("julio")){
				strMonth="07";
			}else if (month.equalsIgnoreCase("agosto")){
				strMonth="08";
			}else if (month.equalsIgnoreCase("septiembre")){
				strMonth="09";
			}else if (month.equalsIgnoreCase("octubre")){
				strMonth="10";
			}else if (month.equalsIgnoreCase("noviembre")){
				strMonth="11";
			}else if (month.equalsIgnoreCase("diciembre")){
				strMonth="12";
			}
			return strMonth;
		}  

		@Override   
		public final void onClick(View v) {    
			// Shows the progress bar before the new screen starts; onResume hides it again on
			// return.
			actionBar.setProgressBarVisibility(View.VISIBLE);
			String date_month_year = (String) v.getTag();
			if (logEnabled) Log.d("GridCellAdapter", "Selected Parsed Date: " + date_month_year); 
			
			Intent in_es=new Intent(SimpleCalendarViewActivity.this,Estadisticas.class);
			// Overwrites these keys in the shared bundle on every click, so only the last tapped
			// date is sent.
			extras.putLong("seleccion", gameId);
			extras.putString("fecha"	, date_month_year);
			in_es.putExtras(extras);
			startActivityForResult(in_es,0);
			
		} 
		
		/**
		 * Parses fecha_dia as yyyyMMdd; an empty or unparsable string leaves the date as now. It
		 * returns yellow when that weekday is in the set for gameId, and white otherwise.
		 */
		public static int drawDayColor(int gameId, String fecha_dia){
			Calendar fechaDibuja;
			fechaDibuja = Calendar.getInstance(); 
			if(fecha_dia.trim().length()>0){
				java.text.DateFormat df = new SimpleDateFormat("yyyyMMdd");
				try {
					fechaDibuja.setTime(df.parse(fecha_dia.trim()));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			
			// Cases 20, 21 and 22 list all seven weekdays, so those ids always yield yellow. Ids
			// not listed fall to default and yield white.
			switch (gameId){
			case 1:	//Primitiva
				if (fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.THURSDAY) || 
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.SATURDAY)) {
					return Color.YELLOW;
				}
				break;
			case 2:	//Bonoloto
				if (fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.MONDAY) ||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.TUESDAY)||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.WEDNESDAY)||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.THURSDAY)||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.FRIDAY)||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.SATURDAY)){
					return Color.YELLOW;
				}
				break;
			case 3:	//EL GORDO
				if (fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.SUNDAY)) {
					return Color.YELLOW;
				}
				break;
			case 4:	//Lotto 6/49
				if (fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.WEDNESDAY) ||
					fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.SATURDAY)) {
					return Color.YELLOW;
				}
				break;
			case 9:	//Loteria Nacional
				if (fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.THURSDAY) ||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.SATURDAY)) {
					return Color.YELLOW;
				}
				break;
				
			case 10:	//El Cupon Diario
				if (fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.MONDAY) ||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.TUESDAY)||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.WEDNESDAY)||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.THURSDAY)||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.FRIDAY)) {
					return Color.YELLOW;
				}
				break;
			case 11:	//El Cuponazo
				if (fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.FRIDAY)) {
					return Color.YELLOW;
				}
				break;
			case 12://Sueldazo
				if (fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.SUNDAY) ||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.SATURDAY)) {
					return Color.YELLOW;
				}
				break;
			case 13://Quiniela
				if (fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.SUNDAY)) {
					return Color.YELLOW;
				}
				break;
			case 14://Euromillones
				if (fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.TUESDAY) ||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.FRIDAY)) {
					return Color.YELLOW;
				}
				break;
			case 15://El Combo
				if (fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.THURSDAY) ||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.SATURDAY)) {
					return Color.YELLOW;
				}
				break;
			case 16://Lototurf Turf
				if (fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.SUNDAY)) {
					return Color.YELLOW;
				}
				break;
			case 17://Quintuple Plus
				if (fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.SUNDAY)) {
					return Color.YELLOW;
				}
				break;
			case 18://Quinigol 
				if (fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.SUNDAY)) {
					return Color.YELLOW;
				}
				break;
			case 27: //Eurojackpot
				if (fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.FRIDAY)) {
					return Color.YELLOW;
				}
				break;
			case 19://7/39 
				if (fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.THURSDAY) ||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.FRIDAY)) {
					return Color.YELLOW;
				}
				break;
				
			case 20:
				if (fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.MONDAY) ||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.TUESDAY)||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.WEDNESDAY)||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.THURSDAY)||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.FRIDAY)||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.SATURDAY)||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.SUNDAY)) {
					return Color.YELLOW;
				}
				break;
			case 21:
				if (fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.MONDAY) ||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.TUESDAY)||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.WEDNESDAY)||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.THURSDAY)||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.FRIDAY)||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.SATURDAY)||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.SUNDAY)) {
					return Color.YELLOW;
				}
				break;
			case 22:
				if (fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.MONDAY) ||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.TUESDAY)||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.WEDNESDAY)||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.THURSDAY)||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.FRIDAY)||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.SATURDAY)||
				fechaDibuja.get(Calendar.DAY_OF_WEEK) == (Calendar.SUNDAY)) {
					return Color.YELLOW;
				}
				break;
			default:
			    return Color.WHITE;
			}
			// Reached when a listed id's weekday test fails.
			return Color.WHITE;
		}

	}

	/**
	 * ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	 * Metodo de la clase SimpleCalendarViewActivity
	 * 
	 * @param savedInstanceState
	 * @return <none/>
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Boolean.parseBoolean(this.getString(R.string.proxy));
		
		// Any value other than "true", ignoring case, turns logging off.
		logEnabled=Boolean.parseBoolean(this.getString(R.string.log));

		// Must come before setContentView, because Android rejects window features once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);   
		setContentView(R.layout.simple_calendar_view);
		setTheme(R.style.fondo_lototluck);
		// The font path comes from a string resource, and every day cell uses this typeface.
		tf = Typeface.createFromAsset(this.getAssets(), this.getString(R.string.fuente));
	
		actionBar = (ActionBar) findViewById(R.id.actionbar_barr);
		// The home action returns to TableLotoLuck and clears the activities above it.
		final Intent intent = new Intent(this, TableLotoLuck.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		actionBar.setHomeAction(new ActionBar.HomeAction(this, intent,R.drawable.ic_title_home_default));
		
		actionBar.setTitle("Sorteos Anteriores");

		// Builds a banner, appends it to the settingscal layout and starts loading it.
		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.claveadmob_nuevo_banner));

		adView.setAdSize(AdSize.SMART_BANNER);
		// Get the LinearLayout reference and add the AdView to it
		final LinearLayout layoutCalendario = (LinearLayout) findViewById(R.id.settingscal);
		layoutCalendario.addView(adView);
		final AdRequest adRequest = new AdRequest.Builder()
		.build();
		// Start loading the ad for this container
		adView.loadAd(adRequest);

		
		
		 //Obtain the Bundle from the caller with a launching extra and setting the stage of the new activity
		extras = getIntent().getExtras();
		// The launching intent must carry extras; a missing "seleccion" gives 0, which takes the
		// same label as case 2 below.
		gameId = extras.getLong("seleccion");			//Para saber que tipo de juego fue seleccionado....
		
		extras.getLong("juego");

		// Starts at the current date; the stored month is shifted to 1-based.
		calendar = Calendar.getInstance(Locale.getDefault());
		month = calendar.get(Calendar.MONTH) + 1;
		year = calendar.get(Calendar.YEAR);
		if (logEnabled) Log.d("SimpleCalendarViewActivity", "Calendar Instance:= " + "Month: " + month + " " + "Year: " + year);
		
		Button selectedDayMonthYearButton = (Button) this.findViewById(R.id.selectedDayMonthYear);
		String name = "";
		// Ids not listed here leave the name empty, so the header reads just "Juego: ".
		switch((int)gameId){
		case 1:	//Primitiva
			name="Primitiva";
			break;
		case 0:
		case 2:	//Bonoloto
			name="BonoLoto";
			break;
		case 3:	//EL GORDO
			name="El Gordo";
			break;
		case 4:	//Lotto 6/49
			name="Lotto 6/49";
			break;
		case 9:	//Loteria Nacional
			name="Loteria Nacional";
			break;
		case 10:	//El Cupon Diario
			name="Cupn Diario";
			break;
		case 11:	//El Cuponazo
			name="Cuponazo";
			break;
		case 12://Sueldazo
			name="Sueldazo";
			break;
		case 13://Quiniela
			name="Quiniela";
			break;
		case 14://Euromillones
			name="Euromillones";
			break;
		case 15://El Combo
			name="El Combo";
			break;
		case 16://Lototurf Turf
			name="Lototurf";
			break;
		case 17://Quintuple Plus
			name="Quintuple Plus";
			break;
		case 18://Quinigol 
			name="Quinigol";
			break;
		case 27://Eurojackpot
			name="Eurojackpot";
			break;
		case 19://7/39 
			name="7/39";
			break;
		default:
		}
	
		selectedDayMonthYearButton.setText("Juego: "+name);
		prevMonth = (ImageView) this.findViewById(R.id.prevMonth);
		prevMonth.setOnClickListener(this);
		currentMonth = (Button) this.findViewById(R.id.currentMonth);
		// The header shows the full month name and year, formatted in the device locale.
		currentMonth.setText(DateFormat.format(dateTemplate, calendar.getTime()));
		nextMonth = (ImageView) this.findViewById(R.id.nextMonth);
		nextMonth.setOnClickListener(this);
		calendarView = (GridView) this.findViewById(R.id.calendar);
		// Cells are inflated with the application context passed here.
		adapter = new CalendarGridAdapter(getApplicationContext(), month, year);
		adapter.notifyDataSetChanged(); 
		calendarView.setAdapter(adapter);
	}


	@Override
	public void onClick(View v) {
		if (v == prevMonth) { 
			// Going back from January wraps to December of the previous year.
			if (month <= 1) {  
				month = 12;  
				year--;  
			} else {   
				month--;  
			}   
			if (logEnabled) Log.d("SimpleCalendarViewActivity", "Setting Prev Month in GridCellAdapter: " + "Month: " + month + " Year: " + year);    
			showMonth(month, year);
		}    
		if (v == nextMonth) {   
			// Going forward from December (12) wraps to January of the next year.
			if (month > 11) {   
				month = 1;    
				year++;  
			}else {    
				month++;   
			}
			if (logEnabled) Log.d("SimpleCalendarViewActivity", "Setting Next Month in GridCellAdapter: " + "Month: " + month + " Year: " + year);    
			showMonth(month, year);   
		}

	}	//Fin onClick


	
	/**
	 * ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	 * Metodo de la clase SimpleCalendarViewActivity
	 * Used Internally
	 * @param month
	 * @param year
	 * @return <none/>
	 */   
	public final void showMonth(int month, int year) {    
		// Replaced rather than refilled because an adapter's cell list is built only once.
		adapter = new CalendarGridAdapter(getApplicationContext(), month, year); 
		calendar.setFirstDayOfWeek(calendar.MONDAY);
		// Only month and year matter for the header; the day is set to 1 so every month holds it.
		calendar.set(year, month-1, 1);
		// The header is refreshed from the calendar just set, to match the new grid.
		currentMonth.setText(DateFormat.format(dateTemplate, calendar.getTime()));
		adapter.notifyDataSetChanged(); 
		calendarView.setAdapter(adapter);  
    }	//Fin showMonth

    @Override   
    public final void onDestroy() {
    	if (logEnabled) Log.d("SimpleCalendarViewActivity", "Destroying View ...");
    	super.onDestroy();
    }	//Fin onDestroy
	
	
	@Override   
	public final void onResume() {  
		super.onResume(); 
		// Hides the bar that a cell click showed, once the statistics screen returns; it also runs
		// on first display.
		actionBar.setProgressBarVisibility(View.GONE);
	} 	

}

/*
 * Shows the direction and distance from the current position to a saved point in one of six
 * categories, and saves the current position under a category. onCreate builds the scaled icons,
 * the web panel or fallback text, the button listeners and the location listener. onResume
 * registers location updates and the orientation sensor, and onPause and onStop remove them. Each
 * fix stores the position and accuracy, recomputes distance and bearing in calcolo and redraws an
 * accuracy circle, and each sensor event rotates the arrow and compass by the stored bearing.
 * Fields such as scelta, locateIsEmpty, the saved coordinates, location_dest, dist and ang are
 * shared state that each step reads from whatever ran before it.
 */
package it.taldetia.gpstrip;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

/**
 * Implements SensorEventListener itself, so onResume can register this activity for the
 * orientation sensor and onSensorChanged can rotate the arrow and compass views.
 */
public class Main extends Activity implements SensorEventListener
{ 	
	/**
	 * Ad unit identifier passed to the AdView that startAds builds.
	 */
	private final static String ADMOB_ID = "ca-app-pub-0000000000000000/0000000000";
	private Button salva;
	private ImageButton cerca;
	private ImageButton mappa;
	private TextView txt_data;
	private TextView txt_posizione;
	private TextView distanza;
	private TextView wait;
	private TextView pubblicita;
	
	private Location location_gps;
	private Location location_dest;
	private ProgressBar mProgress;
	
	private FrameLayout frame;
    private FrameLayout frame_lat;

    private ImageButton home;
    private ImageButton car;
    private ImageButton farma;
    private ImageButton funghi;
    private ImageButton pesce;
    private ImageButton sdraio;
    
    private ImageView im_home;
    private ImageView im_car;
    private ImageView im_farma;
    private ImageView im_funghi;
    private ImageView im_pesce;
    private ImageView im_sdraio;
    private ImageView gps_ico;
    private ImageView antenna_ico;


    private ImageView im;
    private ImageView im_target;
    private ImageView im_bussola;

	/**
	 * Set by leggi: true when DataBase returns no point for the current scelta. While true, fixes
	 * and the save flows skip calcolo, and salva_ok passes the flag to DataBase.writeToFile.
	 */
	private boolean locateIsEmpty = false;
    /**
     * Current category key. The listeners set it to home, car, farma, funghi, pesce or sdraio, and
     * while it is still empty onResume skips concludi.
     */
    private String scelta = "";
    
    public final int CATEGORY_ID = 0;
    
	private SensorManager sm = null;
	private Sensor miosensor;

	/**
	 * Threshold compared with Location.getAccuracy, which is in metres. A reading above it brings
	 * up the warning dialogs, and only readings below it allow the accuracy circle.
	 */
	final int precisione_minima = 50;
	/**
	 * Both values are milliseconds for postDelayed: 5000 before runnable_in runs and 25000 before
	 * the no-satellite dialog.
	 */
	final int secondiIniziali = 5000;
	final int secondiNoGps = 25000;

	/**
	 * False only between a press of salva and the first grid choice in dialog_home, so that choice
	 * opens salva_ok and any later choice only switches category.
	 */
	private boolean no_salva = true;
	
	//veloce ascolto iniziale del GPS
	private Handler handler_in;
	private Runnable runnable_in;

	//handler in caso di no fix
	private Handler handler; 
    private Runnable runnable;
	
	private Context context;
	
	private Paint paint;
	
	private RelativeLayout ll;
	private Bitmap bg;
	private Canvas canvas;
	
	//pubblicità
	private AdView adMobView;
	private AdRequest adMobRequest;

	private WebView webView;
	private LinearLayout layout;


	private String precisione;
	
	private Dialog dialog;
	
	private boolean isGPSEnabled = false;
	private boolean isNetworkEnabled = false;
	
	/**
	 * When true, calcolo also swaps between the arrow and the target icon. concludi and a
	 * confirmed save set it, and the search button clears it.
	 */
	private boolean interruttore = false;
	
	private LocationManager locationManager = null;
	private LocationListener ascoltoGps;
	
	private String mess;
	private String mess1;
	
	//gestione orientamento
	private double latitudine = 0;
	private double longitudine = 0;
	/**
	 * Coordinates of the last point read by leggi. They are copied into location_dest before each
	 * calcolo and sent to Mappa and Coordinate.
	 */
	private double latitudine_salv = 0;
	private double longitudine_salv = 0;
	private String messaggio;

    /**
     * Last results of calcolo. dist drives the label, the arrow/target swap and the circle test,
     * and ang is the bearing that onSensorChanged passes to Ruota.
     */
    private double dist = 0;	
    private double ang = 0;
   
    /**
     * Starts at 1. The first fix loads the point, creates location_dest and sets this to 0, so
     * that block runs only once.
     */
    private int pp__location_dest = 1;  // primo posto
   		
// !!! PUNTO DI PARTENZA DEL DISEGNO FRECCIA    
	private float z = 360, z1 = 360;
	/**
	 * z and z1 hold the angle at which the last rotation ended, starting at 360. q and q1 are the
	 * new target angles for the arrow and the compass on each sensor event.
	 */
	private float q, q1;

	/**
	 * Background colour of the bitmap drawn on each fix. showDialogBack changes it.
	 */
	private int coloreSfondo = Color.WHITE;
	private int _id;
	private String data_dest;
	private String precisione_salv;
	private boolean primaVolta = false;
	
// !!! FINE DI PARTENZA DEL DISEGNO FRECCIA 

    // ooooooooooooooooooooo  S T A R T    oooooooooooooooooooo 

    @SuppressWarnings("deprecation")
    @Override
	public void onCreate (Bundle savedInstanceState) 
	{         
        	super.onCreate(savedInstanceState);
        	setContentView(R.layout.main);
        	
        	 // Create the layout
            layout = (LinearLayout)findViewById(R.id.linearLayout);
            
        	// startAds adds the banner to layout, so it has to run after layout is looked up on
        	// the line above.
        	startAds();
        
        	// Dialogs and intents built later inside listeners and timers use this context.
        	context = this;
        	
        	//Scegli le icone a seconda della dimensione dello schermo e densità
    		DisplayMetrics dm = new DisplayMetrics();
    		getWindowManager().getDefaultDisplay().getMetrics(dm);
    		
    		int scaledWidth = dm.widthPixels;
    		int scaledHeight = dm.heightPixels;

    		// Guards against zero display metrics. Because of the else, height is checked only
    		// when width is valid.
    		if (scaledWidth < 1) scaledWidth = 10;
    		else if(scaledHeight < 1) scaledHeight = 20;
    		
    		// Icons are scaled by icona/dividi. dividi stays 320, so icona 320 keeps the intrinsic
    		// size and 200 shrinks each side to 62.5 percent.
    		int icona = 320, dividi = 320;
    		
    		// icona depends on density and, for most densities, on orientation. Any density not
    		// listed keeps 320.
    		switch(dm.densityDpi)
    		{
        		case DisplayMetrics.DENSITY_LOW: 
    				if (scaledWidth < scaledHeight) icona = 220;
		   			else icona = 180;
        		break;
        		case DisplayMetrics.DENSITY_MEDIUM: 
	    			if (scaledWidth < 720) icona = 160;
	    			else icona = 320;
        		break;
        		case DisplayMetrics.DENSITY_HIGH: 
    				if (scaledWidth < scaledHeight) icona = 200;
    				else icona = 160;
    				break;
        		case DisplayMetrics.DENSITY_XHIGH:
    				if (scaledWidth < scaledHeight) icona = 240;
    				else icona = 200;	
            		break;
        		case DisplayMetrics.DENSITY_XXHIGH:
    				icona = 320;
    				break;
    			default: break;
        	}
    		
    		Drawable[] immagini = new Drawable[13];
    		immagini[0] = getResources().getDrawable(R.drawable.arrow_down);
    		immagini[1] = getResources().getDrawable(R.drawable.target);
    		immagini[2] = getResources().getDrawable(R.drawable.bussola);
    		immagini[3] = getResources().getDrawable(R.drawable.casa);
    		immagini[4] = getResources().getDrawable(R.drawable.car);
    		immagini[5] = getResources().getDrawable(R.drawable.farmacia);
    		immagini[6] = getResources().getDrawable(R.drawable.fungo);
    		immagini[7] = getResources().getDrawable(R.drawable.pesce);
    		immagini[8] = getResources().getDrawable(R.drawable.sdraio);
    		immagini[9] = getResources().getDrawable(R.drawable.satellite_ico);
    		immagini[10] = getResources().getDrawable(R.drawable.antenna_ico);
    		immagini[11] = getResources().getDrawable(R.drawable.search);
    		immagini[12] = getResources().getDrawable(R.drawable.map);
    		
    		Drawable drawFreccia = null;
    		Drawable drawTarget = null;
    		Drawable drawBussola = null;
    		Drawable drawCasa = null;
    		Drawable drawCar = null;
    		Drawable drawFarmacia = null;
    		Drawable drawFungo = null;
    		Drawable drawPesce = null;
    		Drawable drawSdraio = null;
    		Drawable drawSatellite = null;
    		Drawable drawAntenna = null;
    		Drawable drawSearch = null;
    		Drawable drawMap = null;

    		// This array starts as all nulls and is filled by the loop. Index i matches index i in
    		// immagini and the setImageDrawable calls below: 0 arrow, 11 search, 12 map, and so
    		// on.
    		Drawable[] immagini_scalate = {drawFreccia, drawTarget, drawBussola, drawCasa, drawCar, drawFarmacia, drawFungo,
        			drawPesce, drawSdraio, drawSatellite, drawAntenna, drawSearch, drawMap};

    		for (int i = 0; i < immagini_scalate.length; i++)
    		{
    			Drawable dr = immagini[i];
    			// Uses integer arithmetic. At high density in portrait (icona 200), a drawable 96
    			// pixels wide becomes 96*200/320 = 60 pixels. A drawable with zero intrinsic size
    			// leaves its slot null.
    			if (dr.getIntrinsicWidth() != 0 && dr.getIntrinsicHeight() != 0)
    			immagini_scalate[i] =  ScalaImagine.getImagine(dr, (dr.getIntrinsicWidth()*icona)/dividi, (dr.getIntrinsicHeight()*icona )/dividi);
    		}

    		
    		salva = (Button) findViewById(R.id.button_salva);
    		cerca = (ImageButton) findViewById(R.id.button_cerca);
    		cerca.setImageDrawable(immagini_scalate[11]);
    		mappa = (ImageButton) findViewById(R.id.imageButtonMappa);
    		mappa.setImageDrawable(immagini_scalate[12]);

    		
    		wait = (TextView) findViewById(R.id.text_wait);
    		txt_data = (TextView) findViewById(R.id.text_data);
    		txt_posizione = (TextView) findViewById(R.id.textViewPosizione);
    		distanza = (TextView) findViewById(R.id.text_distanza);
    		pubblicita = (TextView) findViewById(R.id.textachword); 
    		
    		im = (ImageView) findViewById(R.id.imageView1);
    		im.setImageDrawable(immagini_scalate[0]);
    		
    		im_target = (ImageView) findViewById(R.id.image_target);
    		im_target.setImageDrawable(immagini_scalate[1]);
    		
    		im_bussola =  (ImageView) findViewById(R.id.imageViewBussola);
    		im_bussola.setImageDrawable(immagini_scalate[2]);
    		
        	mProgress = (ProgressBar) findViewById(R.id.progressBar1);

    		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    		
    		sm = (SensorManager) getSystemService(SENSOR_SERVICE);    
    		
    		           
            //Web view
            webView = (WebView)findViewById(R.id.webView1);
            frame = (FrameLayout) findViewById(R.id.frame_web);
            frame_lat = (FrameLayout) findViewById(R.id.frame_lat);
            
            // The orientation sensor is only looked up here. onResume registers it and onPause and
            // onStop unregister it.
            miosensor = sm.getDefaultSensor(Sensor.TYPE_ORIENTATION);
                       
    		// layout per impostare la posizione dei tasti "casa, auto, ecc"
    		home = (ImageButton) findViewById(R.id.imageButtonCasa);
    		home.setImageDrawable(immagini_scalate[3]);
    		
    		car = (ImageButton) findViewById(R.id.imageButtonCar);
    		car.setImageDrawable(immagini_scalate[4]);

    		farma = (ImageButton) findViewById(R.id.imageButtonFarma);
    		farma.setImageDrawable(immagini_scalate[5]);

    		funghi = (ImageButton) findViewById(R.id.imageButtonFungo);
    		funghi.setImageDrawable(immagini_scalate[6]);
    		
    		pesce = (ImageButton) findViewById(R.id.imageButtonPesce);
    		pesce.setImageDrawable(immagini_scalate[7]);
    		
    		sdraio = (ImageButton) findViewById(R.id.imageButtonSdraio);
    		sdraio.setImageDrawable(immagini_scalate[8]);
  
            // Setta ed inizializza layout icone tabella grandi
    		im_home = (ImageView) findViewById(R.id.image_home);
    		im_home.setImageDrawable(immagini_scalate[3]);
    		
    		im_car = (ImageView) findViewById(R.id.image_car);
    		im_car.setImageDrawable(immagini_scalate[4]);
    		
    		im_farma = (ImageView) findViewById(R.id.image_farma);
    		im_farma.setImageDrawable(immagini_scalate[5]);
    		
    		im_funghi = (ImageView) findViewById(R.id.image_fungo);
    		im_funghi.setImageDrawable(immagini_scalate[6]);
    		
    		im_pesce = (ImageView) findViewById(R.id.image_pesce);
    		im_pesce.setImageDrawable(immagini_scalate[7]);
    		
    		im_sdraio = (ImageView) findViewById(R.id.image_sdraio);
    		im_sdraio.setImageDrawable(immagini_scalate[8]);
    		
    		gps_ico = (ImageView) findViewById(R.id.imageViewGps);
    		gps_ico.setImageDrawable(immagini_scalate[9]);
    		
    		antenna_ico = (ImageView) findViewById(R.id.imageViewAntenna);
    		antenna_ico.setImageDrawable(immagini_scalate[10]);
    		
    		paint = new Paint();
    		paint.setColor(Color.parseColor("#CD5C5C"));
    		
    		ll = (RelativeLayout)findViewById(R.id.mainLayou); 

            
         // CONTROLLO PRESENZA DI INTERNET
    		if(Controllo.controllaInternet())
            {
            	webView.setVisibility(WebView.VISIBLE);
            	pubblicita.setVisibility(View.INVISIBLE);
                webView.setWebViewClient(new MyWebViewClient());
                webView.loadUrl(GestioneWeb.indirizzoWeb());
                // Every touch installs a new Client, so links tapped after the first touch open
                // outside the app. Returning false lets the WebView still handle the touch itself.
                webView.setOnTouchListener(new View.OnTouchListener() 
                {
					public boolean onTouch(View v, MotionEvent event) 
					{
						webView.setWebViewClient(new Client());
						return false;
					}
				});
            }
            else 
            {
            	layout.setVisibility(View.INVISIBLE);
            	webView.setVisibility(View.INVISIBLE);
            	pubblicita.setVisibility(View.VISIBLE);
            }
    		
    		//inizializza la variabile da passare ad handler
            // - handler esegue codice contenuto in runnable dopo un intervallo di tempo
            handler_in = new Handler();
    		
            runnable_in = new Runnable() {

				public void run() {
				
					// Runs once, secondiIniziali (5000 ms) after the activity resumes: onPause
					// cancels it and onResume posts it again until it has run. It sets the flag
					// and then calls onResume directly, so the registration block in onResume runs.
					primaVolta = true;
					onResume();
					
				}};
				
    		// First posting of runnable_in. The onResume that follows onCreate removes it and
    		// posts it again while primaVolta is false.
    		handler_in.postDelayed(runnable_in, secondiIniziali);
    		
    		// ooooooooooooooooooooo  S T A R T    oooooo L O C A T I O N oooooooooooooooooo
    		        
            // controlla se il GPS è attivo
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // controlla rete mobile tramite cellulare
    		isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            
    		// With GPS off, the user can open location settings or close the activity. With GPS
    		// on, the no-satellite timer starts, and onResume restarts it.
    		if(!isGPSEnabled)
            {
	    		mess = getString(R.string.attivaGps);
				mess1 = getString(R.string.messaggioAttivaGps);  			
	    		alertDialogAbilita(mess, mess1, "abilita");	 
            }
    		
    		if(isGPSEnabled) {// creazione handler con runnable
    			lancia_handler();
    		}

    		// All six category buttons follow this pattern. The key is stored in scelta. If the
    		// last accuracy is above precisione_minima, a warning appears whose Continue button
    		// still calls concludi; otherwise concludi runs at once. For example, precisione
    		// "72.0" gives 72 > 50 and shows the warning.
    		home.setOnClickListener(new OnClickListener() {
				
				public void onClick(View arg0) {
					
					scelta = "home";
					
					if(Float.valueOf(precisione) > precisione_minima)
					{
						mess = getString(R.string.attenzione)+" "+precisione;
						mess1 = getString(R.string.messaggioAttenzione);
						alertDialogAbilita(mess, mess1, "attenzione_leggi");
					}   		
	
					else concludi();
				}});
    		
    		// A long press reads that category's point and opens Coordinate with it. Returning
    		// false leaves the long press unconsumed.
    		home.setOnLongClickListener(new OnLongClickListener() {
				
				public boolean onLongClick(View arg0) {
					scelta = "home";
					leggi(); //per reperire id
					lanciaCoordinate();
					
					return false;
				}
			});
    		    		
    		car.setOnClickListener(new OnClickListener() {
				
				public void onClick(View arg0) {
					
					scelta = "car";
	
					if(Float.valueOf(precisione) > precisione_minima)
					{
						mess = getString(R.string.attenzione)+" "+precisione;
						mess1 = getString(R.string.messaggioAttenzione);
						alertDialogAbilita(mess, mess1, "attenzione_leggi");
					}   		
					
					else concludi();
				}});
    		
    		car.setOnLongClickListener(new OnLongClickListener() {
				
				public boolean onLongClick(View arg0) {
					scelta = "car";
					leggi(); //per reperire id
					lanciaCoordinate();
					
					return false;
				}
			});  	  		    
    		    		
    		farma.setOnClickListener(new OnClickListener() {
				
				public void onClick(View arg0) {
					
					scelta = "farma";
					
					if(Float.valueOf(precisione) > precisione_minima)
					{
						mess = getString(R.string.attenzione)+" "+precisione;
						mess1 = getString(R.string.messaggioAttenzione);
						alertDialogAbilita(mess, mess1, "attenzione_leggi");
					}   		
					
					else concludi();
					
				}});    	    	
    		
    		farma.setOnLongClickListener(new OnLongClickListener() {
				
				public boolean onLongClick(View arg0) {
					scelta = "farma";
					leggi(); //per reperire id
					lanciaCoordinate();
					
					return false;
				}
			});
    		
    		funghi.setOnClickListener(new OnClickListener() {
				
				public void onClick(View arg0) {
					
					scelta = "funghi";
					
					if(Float.valueOf(precisione) > precisione_minima)
					{
						mess = getString(R.string.attenzione)+" "+precisione;
						mess1 = getString(R.string.messaggioAttenzione);
						alertDialogAbilita(mess, mess1, "attenzione_leggi");
					}   		
					
					else concludi();					
				}});
    		
    		funghi.setOnLongClickListener(new OnLongClickListener() {
				
				public boolean onLongClick(View arg0) {
					scelta = "funghi";
					leggi(); //per reperire id
					lanciaCoordinate();
					
					return false;
				}
			});

    		pesce.setOnClickListener(new OnClickListener() {
				
				public void onClick(View arg0) {
					
					scelta = "pesce";
					
					if(Float.valueOf(precisione) > precisione_minima)
					{
						mess = getString(R.string.attenzione)+" "+precisione;
						mess1 = getString(R.string.messaggioAttenzione);
						alertDialogAbilita(mess, mess1, "attenzione_leggi");
					}   		
					
					else concludi();					
				}});
    		
    		pesce.setOnLongClickListener(new OnLongClickListener() {
				
				public boolean onLongClick(View arg0) {
					scelta = "pesce";
					leggi(); //per reperire id
					lanciaCoordinate();
					
					return false;
				}
			});
    		
    		sdraio.setOnClickListener(new OnClickListener() {
				
				public void onClick(View arg0) {
					
					scelta = "sdraio";
					
					if(Float.valueOf(precisione) > precisione_minima)
					{
						mess = getString(R.string.attenzione)+" "+precisione;
						mess1 = getString(R.string.messaggioAttenzione);
						alertDialogAbilita(mess, mess1, "attenzione_leggi");
					}   		
					
					else concludi();						
				}});
    		
    		sdraio.setOnLongClickListener(new OnLongClickListener() {
				
				public boolean onLongClick(View arg0) {
					scelta = "sdraio";
					leggi(); //per reperire id
					lanciaCoordinate();
					
					return false;
				}
			});

    		// Enters search mode. Clearing interruttore stops calcolo from swapping arrow and
    		// target, leggi1 shows the categories that have points, and finestre_cerca shows the
    		// category panel and hides the pointer icons.
    		cerca.setOnClickListener(new OnClickListener() {
				
				public void onClick(View arg0) {
					interruttore = false;
					leggi1();
					finestre_cerca();
									
				}});
    	
    		// Opens the map type chooser for the saved point.
    		mappa.setOnClickListener(new OnClickListener() {
				
				public void onClick(View arg0) {
                   	showDialog();				
				}});

    		// finestre_salva hides the category buttons, and no_salva is cleared before the grid
    		// opens, so the first grid choice in dialog_home asks to save. A fix less accurate
    		// than precisione_minima first shows a warning: its save button opens the grid and its
    		// cancel button only shows the categories again.
    		salva.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					
					finestre_salva();
					no_salva = false;
					if(Float.valueOf(precisione) > precisione_minima)
					{
						mess = getString(R.string.attenzione)+" "+precisione;
						mess1 = getString(R.string.messaggioAttenzione);
						
						alertDialogAbilita(mess, mess1, "attenzione_salva");
					}   		
					
					else dialog_home();
				}});

    		//********************************************** ASCOLTO GPS *************************************	
    		ascoltoGps = new LocationListener() {
                public void onStatusChanged(String provider, int status, Bundle extras) {}
                public void onProviderEnabled(String provider) {}
                public void onProviderDisabled(String provider) {}

                // Receives fixes from whichever providers onResume registered. It stores the fix
                // and, on the first one, loads the point and creates location_dest. It then
                // computes the distance when a point exists, cancels the no-satellite timer, shows
                // the main panel, labels the provider and redraws the accuracy circle.
                @SuppressWarnings("deprecation")
				public void onLocationChanged(Location location) 
                {
  
                  	location_gps = location;

            		if(pp__location_dest == 1) // al primo posto legge il database
            		{
            			leggi();
            			leggi1();
            			finestre();
            			pp__location_dest =0;
            			// location_dest starts as a copy of this fix and is null before this line
            			// runs, so concludi, salva_ok and dialog_home need at least one fix before
            			// them. On this first fix calcolo therefore gives dist 0 until one of
            			// those moves location_dest to the saved point.
            			location_dest = new Location(location); //lo fa solo al primo posto
            			}
                 
                	latitudine = location.getLatitude();
                	longitudine = location.getLongitude();
                	precisione = String.valueOf(location.getAccuracy());
          
            		// When leggi found no point, calcolo is skipped and dist keeps its previous
            		// value for the label and the circle test.
            		if(locateIsEmpty == false)
            		{
            			 	       			
            			calcolo();

            		}
            		
            		if(handler !=null){
            		// Cancels the pending no-satellite dialog. lancia_handler, called from
            		// onResume, posts it again.
            		handler.removeCallbacks(runnable); // resetta timer no satelliti
            		}
            		
        			finestre();
                	
                	latitudine = location.getLatitude();
                	longitudine = location.getLongitude();
                			
            		// The provider name picks the icon: network fixes show the antenna and a W/N
            		// label, and GPS fixes show the satellite and a GPS label. Both labels include
            		// the accuracy.
            		if (location.getProvider().equalsIgnoreCase(LocationManager.NETWORK_PROVIDER)){
        				gps_ico.setVisibility(View.INVISIBLE);
        				antenna_ico.setVisibility(View.VISIBLE);
        				txt_posizione.setVisibility(View.VISIBLE);
        				txt_posizione.setText("W/N "+getString(R.string.approssimazione)+" "+location.getAccuracy());
        			}
        			else if (location.getProvider().equalsIgnoreCase(LocationManager.GPS_PROVIDER)){
        				gps_ico.setVisibility(View.VISIBLE);
        				antenna_ico.setVisibility(View.INVISIBLE);
        				txt_posizione.setVisibility(View.VISIBLE);
        				txt_posizione.setText("GPS "+getString(R.string.approssimazione)+" "+location.getAccuracy());
        			}
	            	
            		
            		// The measured size is 0 until layout has run, and then no bitmap is drawn.
            		// Otherwise every fix creates a new bitmap the size of the layout.
            		if(ll.getMeasuredWidth() != 0 && ll.getMeasuredHeight() != 0) //verifica che ci siano le dim della parent view
            		{
	            		bg = Bitmap.createBitmap(ll.getMeasuredWidth(), ll.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
	            		canvas = new Canvas(bg);
            		
	                	// A circle of radius twice the accuracy is drawn only when accuracy is
	                	// under 50, larger than dist, and dist is under 50. For example, accuracy
	                	// 20 with dist 8 gives a 40-pixel radius. Otherwise the radius is 0 and
	                	// only the background colour shows.
	                	if(location.getAccuracy() < precisione_minima && location.getAccuracy() > dist && dist < precisione_minima)
	                	{ 
	                		canvas.drawColor(coloreSfondo);
	                		canvas.drawCircle(ll.getMeasuredWidth()/2, ll.getMeasuredHeight()/2, (location.getAccuracy()*2), paint);
	                		ll.setBackgroundDrawable(new BitmapDrawable(bg));
	                	}
	                	else
	                	{
	                		canvas.drawColor(coloreSfondo);
	                		canvas.drawCircle(ll.getMeasuredWidth()/2,ll.getMeasuredHeight()/2,0, paint);
	                		ll.setBackgroundDrawable(new BitmapDrawable(bg));
	                	}
	                }
            	}	

            };
      
    }

    // ---------- FINE -------ONCREATE---------------
  
    private void lancia_handler() 
    {
		// Each call creates a new Handler and Runnable and replaces the fields. removeCallbacks
		// elsewhere therefore cancels only the most recent posting.
		handler = new Handler();
    	
		runnable = new Runnable() {

			public void run() {

				try //previene il Force Close
				{
					AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
					builder1.setCancelable(false);
					builder1.setTitle(getString(R.string.no_satelliti));
					// Without network location, the message gets an extra hint and a neutral
					// button that opens location settings. Chiudi finishes the activity and
					// Continua only closes the dialog.
					if(isNetworkEnabled) builder1.setMessage(getString(R.string.messaggio_no_satelliti));
					else builder1.setMessage(getString(R.string.messaggio_no_satelliti)+"\n "+getString(R.string.attivaWireless));
					
		    		builder1.setPositiveButton(getString(R.string.chiudi), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							
							finish();
						}
					});

		    		if(!isNetworkEnabled){
			    		builder1.setNeutralButton(getString(R.string.si_attiva), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
									Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
									context.startActivity(intent);
							}
						});
		    		}
		    		builder1.setNegativeButton(getString(R.string.continua), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});

			    	// The dialog appears only while the progress bar is still VISIBLE.
			    	// finestre hides the bar on the first fix, so the dialog can only show before
			    	// any location has arrived.
			    	if(mProgress.getVisibility()==View.VISIBLE){
			    		dialog = builder1.create();
			    		dialog.show();
			    	}
				}catch(Exception e)  
				{
					e.printStackTrace();
				} 
			}
		};
		
		handler.postDelayed(runnable, secondiNoGps);
		
    }
    
    /**
     * Switches to pointing mode for the current scelta. Setting interruttore lets calcolo choose
     * between arrow and target, and location_dest is moved onto the reloaded point before the
     * distance is computed. When leggi finds no point, the saved coordinates keep the values from
     * the last successful read, and location_dest takes those.
     */
    private void concludi() 
    {
       	interruttore = true;
		leggi(); //legge le coord. del punto
		
		location_dest.setLatitude(latitudine_salv);
		location_dest.setLongitude(longitudine_salv);
		
		calcolo(); //da' posizione e distanza
		frame_lat.setVisibility(View.INVISIBLE);
		cerca.setVisibility(View.VISIBLE);
		mappa.setVisibility(View.VISIBLE);
    }
//  --------------------------- LEGGI SU DATABASE------------------------
    private void leggi() 
    { 
    	Locate locate = DataBase.leggi(scelta); // h,c,f,f,p,s
    	// A null result means the category has no saved point. The target and distance are hidden,
    	// but _id, the saved coordinates, note and date keep what the last successful read stored.
    	if(locate ==  null) 
    	{
    		locateIsEmpty = true; //indica che è vuoto il punto data

    		im_target.setVisibility(View.INVISIBLE);
    		txt_data.setText(getResources().getString(R.string.no_point));
    		distanza.setVisibility(View.INVISIBLE);
    	}
    	else 
    	{
			// -------------ASSOCIA AL PUNTO LETTO L'ICONA-----------------
    		icon_inv();
			distanza.setVisibility(View.VISIBLE);
    		locateIsEmpty = false;
    		// These values feed salva_ok, concludi, lanciaCoordinate and the map dialog. The note
    		// is what Coordinate receives as precisione.
    		_id = locate.getId();
    		latitudine_salv = locate.getLatitudine();
    		longitudine_salv= locate.getLongitudine();
    		precisione_salv = locate.getNote();
    		data_dest = locate.getDate();
    		messaggio = getString(R.string.punto_salvato);
    		txt_data.setText(messaggio+" "+data_dest);
    	}  
    }
   
    /**
     * Hides all six large category icons, then shows the one matching scelta and gives it a click
     * listener that rereads the point and opens Coordinate. A scelta matching none, such as the
     * empty string, leaves all six hidden. setOnClickListener replaces any earlier listener, so
     * repeated calls do not stack listeners.
     */
    private void icon_inv() 
    {
    	//ATTIVA IL SIMBOLO CORRISPONDENTE        
    	
       	im_home.setVisibility(View.INVISIBLE);
       	im_car.setVisibility(View.INVISIBLE);
       	im_farma.setVisibility(View.INVISIBLE);
       	im_funghi.setVisibility(View.INVISIBLE);
       	im_pesce.setVisibility(View.INVISIBLE);
       	im_sdraio.setVisibility(View.INVISIBLE);
       	
    	if(scelta.equals("home"))
    	{
    		im_home.setVisibility(View.VISIBLE);
    		
    		im_home.setOnClickListener(new OnClickListener() {
				
				public void onClick(View arg0) {
					
					leggi(); //per reperire id
					lanciaCoordinate();
					}});
    	}
    	if(scelta.equals("car"))
    	{
    		im_car.setVisibility(View.VISIBLE);
    		
    		im_car.setOnClickListener(new OnClickListener() {
				
				public void onClick(View arg0) {
					
					leggi(); //per reperire id
					lanciaCoordinate();
				}});

    	}      	
    	if(scelta.equals("funghi"))
    	{
    		im_funghi.setVisibility(View.VISIBLE);
    		
    		im_funghi.setOnClickListener(new OnClickListener() {
				
				public void onClick(View arg0) {
					
					leggi(); //per reperire id
					lanciaCoordinate();
				}});
    	}
    	if(scelta.equals("farma"))
    	{
    		im_farma.setVisibility(View.VISIBLE);
    		
    		im_farma.setOnClickListener(new OnClickListener() {
				
				public void onClick(View arg0) {
					
					leggi(); //per reperire id
					lanciaCoordinate();
					}});

    	}   
    	if(scelta.equals("pesce"))
    	{
    		im_pesce.setVisibility(View.VISIBLE);
    		
    		im_pesce.setOnClickListener(new OnClickListener() {
				
				public void onClick(View arg0) {
					leggi(); //per reperire id
					lanciaCoordinate();
					}});

    	}    	
    	if(scelta.equals("sdraio"))
    	{
    		im_sdraio.setVisibility(View.VISIBLE);
    		
    		im_sdraio.setOnClickListener(new OnClickListener() {
				
				public void onClick(View arg0) {
					
					leggi(); //per reperire id
					lanciaCoordinate();
					}});

    	}

    }
    
  // --------------------MENU': LEGGI e VISUALIZZA TABELLA SALVA CANCELLA---------------
    
    private void leggi1() 
    {
    	// DataBase.leggi1 returns the category keys that have saved points, and each key found
    	// makes its button visible. Buttons whose key is absent keep their current visibility.
    	// With an empty list, txt_data is also left unchanged.
    	if(!DataBase.leggi1().isEmpty()) 
    	{
			List<String> lista = DataBase.leggi1();
			txt_data.setText(getResources().getString(R.string.cerca));

    		for (int i = 0; i < lista.size(); ++i) 
    		{
    			if(lista.get(i).equals("home")) home.setVisibility(View.VISIBLE);
   				if(lista.get(i).equals("car")) car.setVisibility(View.VISIBLE);
   				if(lista.get(i).equals("farma")) farma.setVisibility(View.VISIBLE);
   				if(lista.get(i).equals("funghi")) funghi.setVisibility(View.VISIBLE);
        		if(lista.get(i).equals("pesce")) pesce.setVisibility(View.VISIBLE);
       			if(lista.get(i).equals("sdraio")) sdraio.setVisibility(View.VISIBLE);
    		}
    	}
    }
// ------------------------------ATTIVA SEGNALE DI RICEZIONE------------------------
    private void finestre()
    {
    	// Moves from the waiting screen to the main screen: the save button, status text and
    	// compass appear, and the web panel, ad text, wait label and progress bar are hidden.
    	salva.setVisibility(View.VISIBLE);
    	txt_data.setVisibility(View.VISIBLE);
    	frame.setVisibility(View.INVISIBLE);
    	pubblicita.setVisibility(View.INVISIBLE);


		webView.setVisibility(WebView.INVISIBLE);
  		
    	wait.setVisibility(View.INVISIBLE);
    	mProgress.setVisibility(View.INVISIBLE);
    	im_bussola.setVisibility(View.VISIBLE);
    }	
 // ------------------------------ATTIVA FINESTRA SALVA------------------------------------
    private void finestre_salva()
    {
    	// Clears the category buttons so the grid in dialog_home is the only way to pick where to
    	// save.
    	txt_data.setText(getString(R.string.salvaNew));
    	home.setVisibility(View.INVISIBLE);
    	car.setVisibility(View.INVISIBLE);
    	farma.setVisibility(View.INVISIBLE);
    	funghi.setVisibility(View.INVISIBLE);
    	pesce.setVisibility(View.INVISIBLE);
    	sdraio.setVisibility(View.INVISIBLE); 	
    	
    }
 
// ------------------------------ATTIVA FINESTRA CERCA------------------------------------
    private void finestre_cerca()
    {
    	// Shows the category panel and hides the search and map buttons, the distance and every
    	// pointer icon. concludi and a confirmed save undo this.
    	frame_lat.setVisibility(View.VISIBLE);
    	cerca.setVisibility(View.INVISIBLE);
    	mappa.setVisibility(View.INVISIBLE);

    	distanza.setVisibility(View.INVISIBLE);

       	im_home.setVisibility(View.INVISIBLE);
       	im_car.setVisibility(View.INVISIBLE);
       	im_farma.setVisibility(View.INVISIBLE);
       	im_funghi.setVisibility(View.INVISIBLE);
       	im_pesce.setVisibility(View.INVISIBLE);
       	im_sdraio.setVisibility(View.INVISIBLE);
  
        im.setVisibility(View.INVISIBLE);
        im_target.setVisibility(View.INVISIBLE);
    }
    
  // FINE -------------ATTIVA FINESTRA CERCA------------------------------------
 
	private void calcolo() 
	{
		
        // Needs both location_gps from the latest fix and location_dest, which exists from the
        // first fix onward.
        dist = Calcolo.getDistanza(location_gps, location_dest);
        ang 	 = Calcolo.getBearing(location_gps, location_dest);
 		 
         if (interruttore == true) {
        	// Within 5 of the target (metres, as the labels assume), the target icon replaces the
        	// arrow, but only in pointing mode.
        	if(dist < 5) {
    		    im.setVisibility(View.INVISIBLE);
                im_target.setVisibility(View.VISIBLE);
         	}
        	else {
        	    im.setVisibility(View.VISIBLE);
                im_target.setVisibility(View.INVISIBLE);
        		}	
         }
         messaggio = getString(R.string.distanza);
         DecimalFormat dist1 = new DecimalFormat("#.#"); //formatta con una cifra decimale
         
         // Under 1000, the value is rounded to a whole number: 849.6 shows as "mt. 850". From 1000
         // up, it is divided by 1000 and shown with one decimal: 1234 shows as "km. 1.2", using
         // the locale's decimal separator.
         if(dist < 1000) 
         {
         	 distanza.setText(messaggio+" mt. "+Math.round(dist)); 	
         }
         else 
         {
         	 distanza.setText(messaggio+" km. "+ dist1.format(dist/1000));	 //arrotonda
         }
         
    }

   	/**
   	 * Asks for confirmation before writing. dialog_home keeps running after showing this dialog
   	 * and calls leggi for the chosen scelta. So by the time Salva is tapped, _id and locateIsEmpty
   	 * describe that category.
   	 */
   	private void salva_ok() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setMessage(getResources().getString(R.string.salvaNew))
		.setCancelable(false)
		.setPositiveButton(getString(R.string.salva),new DialogInterface.OnClickListener() 
		{
			@SuppressWarnings("deprecation")
			public void onClick(DialogInterface dialog, int id) 
			{ 
			
				Date date = new Date();
				DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(getApplicationContext());

				// The date text is the locale's short date plus hours and minutes with no zero
				// padding. For example, five past nine gives 9:5.
				data_dest =	dateFormat.format(date)+" "
				+date.getHours()+":"+date.getMinutes();
				
				// Writes the current fix under scelta, together with _id and locateIsEmpty from
				// the last leggi.
				DataBase.writeToFile(_id, latitudine, longitudine, data_dest, scelta, "", locateIsEmpty);


				// Rereading returns the point just written, so location_dest and the date text
				// follow it.
				leggi();
				
				location_dest.setLatitude(latitudine_salv);
				location_dest.setLongitude(longitudine_salv);
				   
				if(locateIsEmpty == false) 
				{
		    		interruttore = true;
		    		calcolo();

				}

				//questa parte scrive un messaggio sullo schermo
				messaggio = getString(R.string.punto_salvato);
				Toast.makeText(context, messaggio, Toast.LENGTH_LONG).show();
				leggi1();
				txt_data.setText(messaggio+" "+data_dest);
				frame_lat.setVisibility(View.INVISIBLE);
    			cerca.setVisibility(View.VISIBLE);
    			mappa.setVisibility(View.VISIBLE);

			}
		})
		.setNegativeButton(getString(R.string.annulla), new DialogInterface.OnClickListener() 
		{
			// Cancel does not write anything and returns to the category panel.
			public void onClick(DialogInterface dialog, int id) 
			{
				leggi1();
				finestre_cerca();
			}
		});
		
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
    }  
       
    /**
     * Creates a banner AdView, adds it to layout, and loads a non-test request.
     */
    private void startAds() { 
        // add the adView
        adMobView = new AdView(this, AdSize.BANNER, ADMOB_ID);
        layout.addView(adMobView);

        //create an AdMob request
        adMobRequest = new AdRequest();
        adMobRequest.setTesting(false);

        adMobView.loadAd(adMobRequest);
    }

    /**
     * Shows a non-cancelable grid of category images. A tap sets scelta by position and opens
     * salva_ok if salva armed it. It then loads that category, moves location_dest to it, computes
     * the distance when a point exists, closes the grid and shows the main panel.
     */
    private void dialog_home() 
    {
    	 //***************************  DIALOG CON ICONE *************************       
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        // This local View hides the ad layout field inside this method.
        View layout = inflater.inflate(R.layout.categorydialog,(ViewGroup) findViewById(R.id.layout_root));

        final GridView gridview = (GridView) layout.findViewById(R.id.gridview);
        gridview.setAdapter(new ImageAdapter(context));

        gridview.setOnItemClickListener(new OnItemClickListener() 
        {
            public void onItemClick(AdapterView<?> parent, View v,int position, long id) 
            {
       
            	// Position 0 maps to home, 1 car, 2 farma, 3 funghi, 4 pesce, 5 sdraio. Any other
            	// position keeps the previous scelta.
            	switch(position)
            	{
	            	case 0: scelta = "home";
	            			
	            			// no_salva is reset right after, so only the first choice after salva
	            			// asks to save.
	            			if(!no_salva)
	            			{
		   				    	salva_ok();
		   				    	no_salva = true;
	            			}
	            			break;
	                case 1: scelta = "car";
                			
		            		if(!no_salva)
		            		{
			   				    salva_ok();
			   				    no_salva = true;
		            		}
		            		break;
	                case 2: scelta = "farma";
                	
		            		if(!no_salva) 
                			{
			   				    salva_ok();
			   				    no_salva = true;
                			}
		            		break;
	                case 3: scelta = "funghi";
         				    
		            		if(!no_salva) 
		            		{
			   				    salva_ok();
			   				    no_salva = true;
		            		}	
		            		break;
	                case 4: scelta = "pesce";
		            	 				    
		            		if(!no_salva)
		            		{
			   				    salva_ok();
			   				    no_salva = true;
		            		}		
		            		break;
	                case 5: scelta = "sdraio";
		 				    
		            		if(!no_salva)
		            		{
			   				    salva_ok();
			   				    no_salva = true;
		            		}		
		            		break;
            	
            	}

   				leggi();
   				location_dest.setLatitude(latitudine_salv);
   				location_dest.setLongitude(longitudine_salv);
            	
   				if(locateIsEmpty == false) calcolo();
                
   				// dialog holds the grid dialog created below, which is already showing before any
   				// tap can arrive.
   				dialog.dismiss();
   				finestre();
	
            	}
        });

        //////DIALOGO/////////////
             
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(false);
            builder.setView(layout);
            dialog = builder.create();
            dialog.show();

    }
    
    /**
     * cosaFare picks the buttons, compared ignoring case. abilita offers location settings or
     * finishing the activity. attenzione_salva offers the save grid or only showing the categories
     * again. attenzione_leggi offers continuing into concludi, and mappe has a button that just
     * closes. Any other value shows only the title and message. The dialog stays cancelable, and
     * dismissing it takes no action.
     */
    private void alertDialogAbilita(String mess, String mess1, String cosaFare)
    {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		
		// Setting Dialog Title
		alertDialog.setTitle(mess);

		// Setting Dialog Message
		alertDialog.setMessage(mess1);


		if(cosaFare.equalsIgnoreCase("abilita") == true) {
				    // Setting Positive "Yes" Btn
		    	alertDialog.setPositiveButton(getString(R.string.si_attiva), new DialogInterface.OnClickListener() {
			
		            public void onClick(DialogInterface dialog,int which) {
			
			                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			                    context.startActivity(intent);
		            		}
		            	});
		
		    	// Setting Negative "NO" Btn
		    	alertDialog.setNegativeButton(getString(R.string.chiudi), new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {
		
		                    finish();					
		            }
					});
		    }
		else if(cosaFare.equalsIgnoreCase("attenzione_salva") == true) {
	    	// Setting Positive "Yes" Btn
			alertDialog.setPositiveButton(getString(R.string.salva), new DialogInterface.OnClickListener() {
					
			            public void onClick(DialogInterface dialog,int which) {
								
				                    dialog_home();												
		                    }
			            	});
		
			// Setting Negative "NO" Btn
			alertDialog.setNegativeButton(getString(R.string.annulla), new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface dialog, int which) {
			
			                    leggi1();
			            		}
				            });								
		}
		else if(cosaFare.equalsIgnoreCase("attenzione_leggi") == true) {
	    	// Setting Positive "Yes" Btn
			alertDialog.setPositiveButton(getString(R.string.continua), new DialogInterface.OnClickListener() {
					
			            public void onClick(DialogInterface dialog,int which) {
								
			                    concludi();												
		                    }
					});
		}
		else if(cosaFare.equalsIgnoreCase("mappe") == true) {
	    	// Setting Positive "Yes" Btn
			alertDialog.setPositiveButton(getString(R.string.continua), new DialogInterface.OnClickListener() {
					
			            public void onClick(DialogInterface dialog,int which) {
		                    }
					});			
	    }
	
		// Showing Alert Message
		alertDialog.show();
    }
    
    /**
     * latitudine stays 0 until the first fix, so the send-position item stays disabled until then.
     */
    public boolean onPrepareOptionsMenu(Menu menu) {
    	
    	if(latitudine ==0) { //disabilita voce "posizione" nel menu
    		menu.findItem(R.id.itemInviaPosizione).setEnabled(false);}
    	else { //abilita voce "posizione" nel menu
    		menu.findItem(R.id.itemInviaPosizione).setEnabled(true);
    	}
       //aggiorna il menu ...
       return super.onPrepareOptionsMenu(menu);
    }
    
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    } 
 
    /**
     * itemBack opens the background colour chooser. The two send items pass the current fix with
     * mode 1 or 2 to ScegliSpedizione.scegli and start the Intent it returns.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

    	boolean Selection;
    	
    	final ScegliSpedizione invia = new ScegliSpedizione(this);
    	
    	switch(item.getItemId()) 
    	{
    			
    		case R.id.itemBack:
    			
    			showDialogBack();
    			
    		return true;
    		


    		case R.id.itemInviaPosizione:
    		
    			startActivity(invia.scegli(latitudine, longitudine, 1));
    			
    		return true;
    		
    		case R.id.itemConsiglia:
    		
    			startActivity(invia.scegli(latitudine, longitudine, 2));
    		
     		return true;   

    		default:
    			Selection = super.onOptionsItemSelected(item);
    		}
    		return Selection;
    }

    /**
     * Returning false lets the WebView load every link itself. This client is used until the first
     * touch installs Client.
     */
    private class MyWebViewClient extends WebViewClient 
    {
    	public boolean shouldOverrideUrlLoading(WebView view, String url) {
    		return false;                
        	}
    	}
	    /**
	     * Starts the analytics session that onStop ends.
	     */
	    @Override
	    public void onStart()
	    {
	      super.onStart();
	      EasyTracker.getInstance(this).activityStart(this);	
	    }
	    @Override
	    public void onResume()
	    {
	    	super.onResume();
	        
	    	// Both timers are cancelled first, so the postings below do not add up with earlier
	    	// ones.
	    	if(handler_in !=null)
    			handler_in.removeCallbacks(runnable_in);
	    	
	    	if(handler !=null)
    			handler.removeCallbacks(runnable);

    		// Network updates and the orientation sensor are registered only when primaVolta is
    		// true. runnable_in sets it on its delayed call, and from then on every resume
    		// registers them again after onPause removed them; until then a resume posts
    		// runnable_in again. The GPS flags are also refreshed only here, so the GPS check
    		// below uses whatever value was last stored.
    		if(primaVolta == true){

	    		isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	            // controlla rete mobile tramite cellulare
	    		isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

    			sm.registerListener(this, miosensor, SensorManager.SENSOR_DELAY_NORMAL);

    			if(isNetworkEnabled)
    				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, ascoltoGps);    		
    		}
    		else handler_in.postDelayed(runnable_in, secondiIniziali);

    		// GPS updates use zero minimum time and distance, so every GPS fix reaches ascoltoGps.
    		if(isGPSEnabled)
    					locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, ascoltoGps);   
		    	
    		// Restarts the 25000 ms no-satellite timer on every resume.
    		lancia_handler(); //creazione handler con runnable

	        	// Once a category has been chosen, returning to the activity reloads its point and
	        	// recomputes the distance.
	        	if(!scelta.equals("")){
	        		concludi();   // mostra la distanza al punto destinazione
	        	}	

	        
    }
	    /**
	     * Undoes what onResume set up: location updates, both pending timers and the sensor
	     * listener. onResume registers them again.
	     */
	    @Override
	    public void onPause() 
	    {
	        super.onPause();
	        locationManager.removeUpdates(ascoltoGps);
	        
	        if(handler_in !=null)
    			handler_in.removeCallbacks(runnable_in);
	        
	        if(handler !=null)
	        	handler.removeCallbacks(runnable); 
	        sm.unregisterListener(this);
	        
	    }
	    
	    /**
	     * Repeats the cleanup from onPause and ends the analytics session started in onStart.
	     */
	    @Override
	    public void onStop()
	    {
	      super.onStop();
	      EasyTracker.getInstance(this).activityStop(this);	
	      if(handler_in !=null)
	        	handler_in.removeCallbacks(runnable_in);
	        
	        if(handler !=null)
		        	handler.removeCallbacks(runnable); 
		    	locationManager.removeUpdates(ascoltoGps);
		    	sm.unregisterListener(this);
	    }
    
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	
	/**
	 * The chosen entry is matched back to its string, and entries in order send Tipo 0 to 3 to
	 * Mappa with the saved point, not the current fix. Each selection starts Mappa at once; ok
	 * only closes the dialog.
	 */
	private void showDialog()
	{ 
		final CharSequence[] items = {getString(R.string.normale), getString(R.string.satellitare), getString(R.string.terreno), getString(R.string.ibrido)};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getText(R.string.segliMappa));
		builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
		
			public void onClick(DialogInterface dialogo, int which) {
					
					}
		});
	
	builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialogo, int item) { 
			
			  
			   Intent intent = new Intent(context, Mappa.class);
   	   	       intent.putExtra("lat", latitudine_salv);
   	   	       intent.putExtra("lon", longitudine_salv);
   	   	       intent.putExtra("Tipo", 0);
   	   	       
   	   		if (getString(R.string.normale).equals(items[item])){
   	   		
   				intent.putExtra("Tipo", 0);
   				startActivity(intent);
   			}
   			
   			else if (getString(R.string.satellitare).equals(items[item])){
   				intent.putExtra("Tipo", 1);
   				startActivity(intent);

   			}
   			
   			else if (getString(R.string.terreno).equals(items[item])){
   				intent.putExtra("Tipo", 2);
   				startActivity(intent);

   			}
   			
   			else if (getString(R.string.ibrido).equals(items[item])){
   				intent.putExtra("Tipo", 3);
   				startActivity(intent);

   			}
		   	   
		   }
		});
		
		builder.show(); 
	}
	
	/**
	 * The chosen colour is applied to the layout at once and kept in coloreSfondo. The next fix
	 * repaints its bitmap with it, replacing this plain background.
	 */
	private void showDialogBack() 
	{
		final CharSequence[] items = {"RED", "GREEN", "BLUE"};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.cambiaSfondo));
		builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
		
			public void onClick(DialogInterface dialog, int which) {
		
					
					}
		});
	
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialogo, int item) { 
			   if("RED".equals(items[item])) coloreSfondo = Color.RED;
			   else if("GREEN".equals(items[item])) coloreSfondo = Color.GREEN;
			   else if("BLUE".equals(items[item])) coloreSfondo = Color.BLUE;

			   ll.setBackgroundColor(coloreSfondo);
			   
	    	   	   }
		});
		
		builder.show();  	
		
	}

	/**
	 * Ruota.getQ and getQ1 compute target angles for the arrow and compass from the event and ang.
	 * Each visible view rotates about its centre from where its last rotation ended to the new
	 * angle. The 1 ms duration with fillAfter makes the turn effectively immediate and keeps it. A
	 * hidden view has its animation cleared, but z and z1 still advance.
	 */
	public void onSensorChanged(SensorEvent event){
		  synchronized(this) { //sincronizza l'accesso tra i thread
			  
				
				q = Ruota.getQ(event, ang);
				q1 = Ruota.getQ1(event, ang);
				
  	   			RotateAnimation animation1 =  new RotateAnimation(z1, q1,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF,
				0.5f);
					
				animation1.setInterpolator(new LinearInterpolator());
				animation1.setDuration(1);
				animation1.setFillAfter(true);  				
  				
				
		  		RotateAnimation animation =  new RotateAnimation(z,q,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF,
				0.5f);
					
				animation.setInterpolator(new LinearInterpolator());
				animation.setDuration(1);
				animation.setFillAfter(true);

				if(im.getVisibility() == View.VISIBLE) im.startAnimation(animation);
				else im.clearAnimation();

				if(im_bussola.getVisibility() == View.VISIBLE) im_bussola.startAnimation(animation1);
				else im_bussola.clearAnimation();
				
				z = q;
				z1 = q1;


		  }
	
	}
	
	/**
	 * Sends the last point read by leggi to Coordinate, with its id, date, category and note. from
	 * is always 1 here.
	 */
	private void lanciaCoordinate()
	{

        Intent intent = new Intent(context, Coordinate.class);
        
        intent.putExtra("latitudine", latitudine_salv);
        intent.putExtra("longitudine", longitudine_salv);
        intent.putExtra("from", 1);
        intent.putExtra("_id", _id);
        intent.putExtra("data_dest", data_dest);
        intent.putExtra("scelta", scelta);
        intent.putExtra("precisione", precisione_salv);
        
    	startActivity(intent);
	}
	  /**
	   * Hands each tapped link to an external ACTION_VIEW Intent. Returning true stops the WebView
	   * from loading the link itself.
	   */
	  private class Client extends WebViewClient {

		
		    @Override
		    public boolean shouldOverrideUrlLoading(WebView view, String url) {

		    	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		        startActivity(intent);

		        return true;
		    }

		}
}

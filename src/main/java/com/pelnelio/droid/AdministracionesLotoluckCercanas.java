/*
 * Lists nearby lottery outlets that arrive as a JSON string in the launching intent's "messages"
 * extra, which Gson decodes into a GameResult whose administrations list backs the inner adapter.
 * onCreate builds the action bar, the banner ad view and the connection checker first. Only when
 * connected does it load the ad, decode the payload, set the adapter and wire the map button.
 * getView fills one row per outlet and binds its action buttons; each listener reads the shared
 * results field at click time, using the row position it captured. onResume repeats the connection
 * check and shows a dialog when offline.
 */
package com.pelnelio.droid;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelnelio.droid.widget.ActionBar;

import app.callbacks.ConnectionChecker;
import app.callbacks.MapButtonClickListener;
import app.callbacks.NearbyDialogListener;
import com.google.gson.Gson;
import app.lottery.GameResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdministracionesLotoluckCercanas extends ListActivity
{
  public AdView adView;
  public ConnectionChecker connectionChecker;

  public ActionBar actionBar;
  public GameResult results;

  public boolean debugEnabled = false;

  public ImageButton locationButton;
  public ImageButton phoneButton  ;
  public ImageButton mailButton ;
  public ImageButton webButton ;
  public ImageButton uploadButton ;



  /**
   * Builds a modal notice with a single accept button; what that button does is left to
   * NearbyDialogListener, which receives this activity.
   */
  public void showNoConnectionDialog(){
    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
    dialog.setTitle("Mensaje");
    dialog.setIcon(R.drawable.icon);
    dialog.setMessage("No existe conexion de datos.Activela por favor.");
    dialog.setPositiveButton("Aceptar", new NearbyDialogListener(
            this));
    dialog.show();
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.maincercanas);
    actionBar = (ActionBar)findViewById(R.id.actionbar_barr);
    Intent intent = new Intent(this, TableLotoLuck.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // The home action goes to TableLotoLuck with CLEAR_TOP, so if that activity is already in the
    // task, the activities above it are finished and it comes to the front.
    actionBar.setHomeAction(new ActionBar.HomeAction(AdministracionesLotoluckCercanas.this, intent, R.drawable.ic_title_home_default));
    actionBar.setTitle("Administraciones Cercanas");



    // The ad view is created before the connection check so that onDestroy can always call destroy
    // on it, even when onCreate returns early.
    adView = new AdView(this);
    adView.setAdUnitId(this.getResources().getString(R.string.claveadmob_nuevo_banner));
    adView.setAdSize(AdSize.SMART_BANNER);

    setTheme(R.style.fondo_lototluck);

    Context context = getApplicationContext();

    // Also created before the early return, because onResume calls isConnected on every resume.
    connectionChecker = new ConnectionChecker (context);

    Typeface fontFace= Typeface.createFromAsset(getAssets(), getString(R.string.fuente));

    String propertie = getString(R.string.proxy);
    boolean proxy =  Boolean.parseBoolean(propertie);

    propertie = getString(R.string.log);
    debugEnabled =  Boolean.parseBoolean(propertie);

    // Without a connection the rest of setup is skipped, so the list, ad request and map button
    // are never set up; onResume makes the check and shows the dialog.
    if (!connectionChecker.isConnected()){
      return;
    }


    LinearLayout ll = (LinearLayout)findViewById(R.id.settingsAdmob);
    float pixelDensity = getResources().getDisplayMetrics().density;

    ll.setBackground(getResources().getDrawable(R.drawable.tema_fondo2));

    ll.addView(adView);

    AdRequest adRequest = new AdRequest.Builder()
            .build();

    adView.loadAd(adRequest);

    SharedPreferences preferences = getSharedPreferences("com.pelnelio.droid", Context.MODE_PRIVATE);


    Bundle extras = getIntent().getExtras();
    String profile="";
    if(extras !=null) {
        profile=extras.getString("messages");
    }

    // No extras leaves profile empty, and extras without the key leave it null; getCount answers
    // zero rows when results or its administrations list is null.
    results = new Gson().fromJson(profile, GameResult.class);

    // The adapter reads the activity's results field directly, so results must be assigned before
    // the list asks for views.
    setListAdapter(new AdministracionesAdapter(this));

    Button btn = (Button) findViewById(R.id.btn_show_map);
    btn.setOnClickListener(new MapButtonClickListener(this));
  }

  @Override
  public void onResume() {
      super.onResume();
    if ( debugEnabled == true ){
       Log.d("AdministracionesLotoluckCercanas","onResume");
    }
    if (!connectionChecker.isConnected()){
      showNoConnectionDialog();
      return;
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    boolean res = super.onCreateOptionsMenu(menu);
    return true;
  }


  @Override
  public void onDestroy() {

    if ( debugEnabled == true ) {
      Log.d("AdministracionesLotoluckCercanas","onDestroy");
    }
    adView.destroy();
    super.onDestroy();
  }


  @Override
  public void onPause() {
      super.onPause();
    if ( debugEnabled == true ) {
      Log.d("AdministracionesLotoluckCercanas","onPause");
    }
  }


  /**
   * Adapter over results.administrations; it keeps only the inflater and reads every row's data
   * from the enclosing activity.
   */
  public final class  AdministracionesAdapter extends BaseAdapter {
      public final LayoutInflater inflater;

      public AdministracionesAdapter(Context context) {
      inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
      int size = 0;
      if (results!=null && results.administrations!=null)
          size = results.administrations.size();
      return size;
    }


    /**
     * Returns the position boxed as an Integer rather than the outlet record, so callers get the
     * index back.
     */
    @Override
    public Object getItem(int i)
    {
      return i;
    }


    @Override
    public long getItemId(int i)
    {
      return i;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

      // A new row is inflated and its text and image views are cached in a ViewHolder tag; the
      // action buttons are not cached and are looked up again on both paths.
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.list_item_icon_text_administracion_cercanas, null);

        holder = new ViewHolder();

          // The buttons go into the activity-level fields, which each getView call overwrites, so
          // they always point at the row being bound right now.
          locationButton=(ImageButton)convertView.findViewById(R.id.location);
          phoneButton=(ImageButton)convertView.findViewById(R.id.phone);
          mailButton=(ImageButton)convertView.findViewById(R.id.mail);
          webButton=(ImageButton)convertView.findViewById(R.id.cloud);
          uploadButton=(ImageButton)convertView.findViewById(R.id.publicar);


          holder.imageView = (ImageView) convertView.findViewById(R.id.list_image);

        holder.poblacionView = (TextView) convertView.findViewById(R.id.poblacion);

        holder.provinciaView = (TextView) convertView.findViewById(R.id.provincia);

        holder.direccionView   = (TextView) convertView.findViewById(R.id.direccion);

        holder.tituloView   = (TextView) convertView.findViewById(R.id.titulo);

        holder.distanciaView =   (TextView) convertView.findViewById(R.id.distancia);

        convertView.setTag(holder);
      }else{
        holder = (ViewHolder) convertView.getTag();
          locationButton=(ImageButton)convertView.findViewById(R.id.location);
          phoneButton=(ImageButton)convertView.findViewById(R.id.phone);
          mailButton=(ImageButton)convertView.findViewById(R.id.mail);
          webButton=(ImageButton)convertView.findViewById(R.id.cloud);
          uploadButton=(ImageButton)convertView.findViewById(R.id.publicar);
          // a recycled row must not keep the actions of the shop it showed before
          locationButton.setOnClickListener(null);
          phoneButton.setOnClickListener(null);
          mailButton.setOnClickListener(null);
          webButton.setOnClickListener(null);
          uploadButton.setOnClickListener(null);
      }

      holder.poblacionView.setText(results.administrations.get(position).poblacion);
      holder.provinciaView.setText(results.administrations.get(position).provincia);
      // Shows "Distancia:" plus the raw value plus " Km"; the else branch below trims the value.
      holder.distanciaView.setText("Distancia:"+ results.administrations.get(position).distancia + " Km");

      // Outlets whose tipo is "onlae", ignoring case and surrounding spaces, get that icon and any
      // other value gets the other logo; trim is called on tipo and status, so both must be
      // present for every outlet.
      if (results.administrations.get(position).tipo.trim().equalsIgnoreCase("onlae")){
        holder.imageView.setBackgroundResource(R.drawable.iconosonlae);
      }else{
        holder.imageView.setBackgroundResource(R.drawable.logo_once);
      }


      Typeface font = Typeface.createFromAsset(getAssets(), getString(R.string.fuente));

      System.out.println("********************************");
      System.out.println("status_cl:"+results.administrations.get(position).status);

      // Status "0" marks an outlet shown as unclaimed: the title becomes a prompt, the address is
      // blanked, all five icons switch to the grey set, and only the upload button gets a
      // listener, opening the registration URL from resources. Any other status shows the full
      // details and always binds location and phone, while mail and web are bound only when those
      // fields are non-null.
      if (results.administrations.get(position).status.trim().equalsIgnoreCase("0")){
        holder.tituloView.setText("¿es su administracion?");
        holder.direccionView.setText("");
        locationButton.setImageResource(R.drawable.location2);
        phoneButton.setImageResource(R.drawable.phone2);
        mailButton.setImageResource(R.drawable.mail2);
        webButton.setImageResource(R.drawable.web2);
        uploadButton.setImageResource(R.drawable.upload2);

        uploadButton.setOnClickListener(new View.OnClickListener() {
          public void onClick(View arg0) {
            String myJSon =getResources().getString(R.string.url_registro_administracion);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(myJSon));
            startActivity(intent);
          }
        });


      }else{
          // The normal icons are set again here because a recycled row may last have shown a
          // status "0" outlet with grey icons.
          locationButton.setImageResource(R.drawable.location);
          phoneButton.setImageResource(R.drawable.phone);
          mailButton.setImageResource(R.drawable.mail);
          webButton.setImageResource(R.drawable.web);
          uploadButton.setImageResource(R.drawable.upload);

          holder.tituloView.setText((results.administrations.get(position).nombre).trim());
        holder.poblacionView.setText((results.administrations.get(position).poblacion).trim());
        holder.provinciaView.setText(results.administrations.get(position).provincia);
        holder.direccionView.setText(  (results.administrations.get(position).direccion).trim() );
        holder.distanciaView.setText("Distancia:"+ (results.administrations.get(position).distancia).trim() + " Km");

          locationButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Toast.makeText(AdministracionesLotoluckCercanas.this, "Direccion seleccionada!", Toast.LENGTH_SHORT).show();
                String myJSon = "";
                // The query has the form loc:latitud,longitud (nombre), so the map pins the
                // coordinates and labels them with the outlet name; the values are read at click
                // time, not when the row is bound.
                myJSon = "http://maps.google.com/maps?q=" + "loc:"+results.administrations.get(position).latitud+","+results.administrations.get(position).longitud+" ("+results.administrations.get(position).nombre+")";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(myJSon));
                // Setting the class name sends the intent only to that maps activity instead of
                // letting the system pick a handler.
                intent.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity");
                startActivity(intent);
            }
          });


          // With no email no listener is set, so the mail button does nothing.
          if (results.administrations.get(position).email != null)
          mailButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Toast.makeText(AdministracionesLotoluckCercanas.this, "Enviar Mail", Toast.LENGTH_SHORT).show();
                Intent emailIntent4 = new Intent(Intent.ACTION_VIEW);
                // The single address goes in as a one-element array, the form EXTRA_EMAIL takes,
                // and the explicit class sends the intent straight to the Gmail compose screen.
                emailIntent4.putExtra(Intent.EXTRA_EMAIL, new String[] {
                        results.administrations.get(position).email
                });
                emailIntent4.putExtra(Intent.EXTRA_SUBJECT, "Solicitud de Informacion");
                emailIntent4.putExtra(Intent.EXTRA_TEXT, "Solicitud de informacion");
                emailIntent4.setClassName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
                startActivity(emailIntent4);
            }});


          phoneButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                Toast.makeText(AdministracionesLotoluckCercanas.this, "Telefono seleccionado", Toast.LENGTH_SHORT).show();

                // Opens the dialer with the number; placing the call itself would need the
                // CALL_PHONE permission, which is never asked for.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // telefono is appended as is, so whatever text it holds becomes the number shown
                // in the dialer.
                intent.setData(Uri.parse("tel:"+results.administrations.get(position).telefono));
                startActivity(intent);

            }});

          if (results.administrations.get(position).web !=null)
          webButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                Toast.makeText(AdministracionesLotoluckCercanas.this, "Web seleccionado", Toast.LENGTH_SHORT).show();
                // The web field is treated as HTML and only the href value that getURL extracts is
                // opened; when no href is found getURL returns null and the click just shows the
                // toast.
                Uri webUri = getURL(results.administrations.get(position).web);
                if (webUri != null)
                AdministracionesLotoluckCercanas.this.startActivity(new Intent(Intent.ACTION_VIEW, webUri));
               }
          });else{
              // Grey icon marks the missing web address.
              webButton.setImageResource(R.drawable.web2);
          }
      }

      return convertView;
    }

    // Takes the last href value found in the given HTML snippet, or null if there is none.
    private  Uri getURL(String x){
        String regex;
        String list_regex;
        String urlString;
        Uri url=null;
        try {
            // The lazy group stops at the first closing quote, but group(0) still includes the
            // href=" prefix and quote, which the replace calls strip: href="abc" becomes abc. When
            // several links are present the loop keeps the last one.
            regex = "href=\"(.*?)\"";
            Pattern pattern = Pattern.compile(regex);
            list_regex = x;
            Matcher matcher = pattern.matcher(list_regex);
            urlString = "";
            while (matcher.find()) {
                urlString = matcher.group(0);
            }
            if (urlString.trim().length()!=0){
                url = Uri.parse(urlString.replace("href=\"","").replace("\"",""));
            }else{
                url=null;
            }
        } catch (Exception e ) {
            if ( debugEnabled == true ) {
                Log.d("AdministracionesLotoluckCercanas","la url no se puede abrir:" + e.getMessage(),e);
            }
        }
        return url;
    }


    /**
     * Holds the row's text and image views and is stored as the row's tag, so a recycled row skips
     * these lookups.
     */
    public final class ViewHolder {
          public ImageView imageView;
          public TextView poblacionView;
          public TextView provinciaView;
          public TextView direccionView;
          public TextView tituloView;
          public TextView distanciaView;
        }
    }


}

/*
 * Home menu activity: five buttons route through one onClick switch to the developer page, an exit
 * dialog, a share sheet, the Category screen or the store rating page. An interstitial ad is
 * created and loaded in onCreate and loaded again in onStart whenever none is ready. It is shown
 * after the share, status and rate actions and after declining exit, but only if it has finished
 * loading by then. On Android M and later, onCreate also requests a set of runtime permissions
 * when write access to external storage is missing.
 */
package com.elrinix.sadvideostatus;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.sdsmdg.tastytoast.TastyToast;

public class HomePage extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created once in onCreate by initFBInterstitial; the load and show helpers both skip it while
     * it is null and use isAdLoaded to decide whether to act.
     */
    private InterstitialAd interstitialAd;

    /**
     * Menu buttons looked up in onCreate; each one uses this activity as its click listener.
     */
    Button MoreApp,Exit,ShareApp,Status,Rateus;

   TextView textView;
   /**
    * Loaded from the Cabin.ttf asset and applied only to textView.
    */
   Typeface typeface;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);


        // Prepare and start loading the interstitial ad
        initFBInterstitial(this);
        // initFBInterstitial must run first, because loadFBInterstitial does nothing while
        // interstitialAd is still null.
        loadFBInterstitial();

        textView = findViewById(R.id.textTirale);
        MoreApp = findViewById(R.id.MoreApp);
        Exit = findViewById(R.id.Exit);
        ShareApp = findViewById(R.id.ShareApp);
        Status = findViewById(R.id.Status);
        Rateus = findViewById(R.id.Rateus);



        // Registering the activity itself sends all five taps into the single onClick switch
        // below.
        MoreApp.setOnClickListener(this);
        Exit.setOnClickListener(this);
        ShareApp.setOnClickListener(this);
        Status.setOnClickListener(this);
        Rateus.setOnClickListener(this);

        typeface = Typeface.createFromAsset(getAssets(),"Cabin.ttf");
        textView.setTypeface( typeface);

        // Runs last in onCreate, after the UI is wired; whether a request is actually made depends
        // on the storage check inside.
        askForPermissions();

    }

    @Override
    public void onClick(View v) {
        // The view id chooses the action; an id with no matching case does nothing.
        switch (v.getId()){
            case R.id.MoreApp:
                try {
                    // If no activity can handle this URI, the catch asks for the same https page
                    // once more.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                }
                catch (ActivityNotFoundException activityNotFoundException){
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                }

                break;
            case R.id.Exit:
                // Only opens the confirmation dialog; on this path the interstitial is shown from
                // the dialog's No button, not here.
                Exit();
                break;
            case  R.id.ShareApp:
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The shared text is the store link for this app's own package id.
                    intent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.elrinix.sadvideostatus");
                    intent.setType("text/plain");
                    // createChooser always shows the system app picker with the given title
                    // instead of going straight to a default share target.
                    startActivity(Intent.createChooser(intent, "Shearing Option"));
                }catch (Exception e){
                    // A failure to start the chooser is only logged under the tag CHECK; the ad
                    // below is still attempted.
                    Log.d("CHECK", String.valueOf(e));
                }
                showFBInterstitial();

                break;
            case R.id.Status:
                // Check For Network Condition
                ConnectivityManager connectivityManager=(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
                // getNetworkInfo(type) returns null when the device has no network of that type,
                // hence the null tests that follow.
                NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // The single | evaluates both null tests; they have no side effects, so the result
                // is the same as with ||. If both are null, neither network type exists and the
                // user gets the failure toast.
                if(wifiNetworkInfo!=null | mobileNetworkInfo!=null){
                    // Only isConnected is checked here, while ServiceManager also requires
                    // isAvailable.
                    boolean wifi = wifiNetworkInfo!=null && wifiNetworkInfo.isConnected();
                    boolean mobile = mobileNetworkInfo!=null && mobileNetworkInfo.isConnected();
                    if(wifi | mobile){
                        // Network Satisfied
                        startActivity(new Intent(HomePage.this,Category.class));
                    }else{
                        // At least one network type exists but neither is connected.
                        TastyToast.makeText(getApplicationContext(), "NETWORK FAIL", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
                    }
                }else{
                    //Network Not Satisfied......
                    TastyToast.makeText(getApplicationContext(), "NETWORK FAIL", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
                }
                // Attempted whether or not Category was opened; it appears only if the ad has
                // finished loading.
                showFBInterstitial();
                break;

            case R.id.Rateus:
                Rateus();
                showFBInterstitial();
                break;


        }
        
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requests an ad each time the activity becomes visible again, for example after returning
        // from Category, unless one is already loaded.
        loadFBInterstitial();
    }

    /**
     * Tries the store app's market: URI first; if no activity handles it,
     * ActivityNotFoundException triggers the web page for the same package id.
     */
    private void Rateus() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ "com.elrinix.sadvideostatus")));
        }
        catch (ActivityNotFoundException activityNotFoundException){
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + "com.elrinix.sadvideostatus")));
        }
    }


    /**
     * Builds the interstitial bound to this activity and attaches a listener whose callbacks are
     * all empty, so readiness is known only by polling isAdLoaded.
     */
    private void  initFBInterstitial(Context context){
        interstitialAd =  new InterstitialAd(this,"YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

    }

    private void loadFBInterstitial(){
        // Called from onCreate and onStart; an ad that is already loaded is kept for
        // showFBInterstitial instead of starting another load.
        if (interstitialAd!=null&&!interstitialAd.isAdLoaded()){
            interstitialAd.loadAd();
        }
    }

    public void showFBInterstitial(){
        // If loading has not finished, the call does nothing and no ad appears for that action.
        if (interstitialAd!=null&&interstitialAd.isAdLoaded()){
            interstitialAd.show();
        }
    }

   /**
    * Builds the exit confirmation from R.layout.dailog, puts a banner ad 50dp high into its
    * banner_container, and wires three buttons before showing it.
    */
   private void Exit(){
       final Dialog dailog=  new Dialog(this);
       dailog.setContentView(R.layout.dailog);
       // Back press cancels the dialog, which skips the interstitial that the No button would
       // show.
       dailog.setCancelable(true);

       AdView bannaerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
       // findViewById on the dialog works only because setContentView has already inflated its
       // layout; every lookup below depends on that order.
       LinearLayout adContainer = dailog.findViewById(R.id.banner_container);
       adContainer.addView(bannaerAd);
       // The banner starts loading before the dialog is shown and appears once the load finishes.
       bannaerAd.loadAd();


       Button YES = dailog.findViewById(R.id.Yes);
       Button NO = dailog.findViewById(R.id.No);
       Button RateUS = dailog.findViewById(R.id.RATEUS);

       YES.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Yes moves the task to the back and then kills the app's own process by its pid,
               // so the process ends without the normal activity teardown.
               moveTaskToBack(true);
               android.os.Process.killProcess(android.os.Process.myPid());
               System.exit(1);
           }
       });

       NO.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // No closes the dialog and then shows the interstitial if one has loaded.
               dailog.dismiss();
               showFBInterstitial();
           }
       });
       RateUS.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The dialog is closed before the rating page opens; no interstitial is shown on
               // this path.
               dailog.dismiss();
               Rateus();
           }
       });

       dailog.show();


   }

    @TargetApi(Build.VERSION_CODES.M)
    private void askForPermissions() {
        // Runtime permission checks exist only from Android M (API 23); on older versions the
        // manifest permissions are granted at install, so nothing is done.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int hasWriteStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int VIBRATEPermission = checkSelfPermission(Manifest.permission.VIBRATE);
            int READPermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            int RECEIVE_SMS = checkSelfPermission(Manifest.permission.RECEIVE_SMS);
            int ACCESS_NOTIFICATION_POLICY = checkSelfPermission(Manifest.permission.ACCESS_NOTIFICATION_POLICY);
            int WAKE_LOCK = checkSelfPermission(Manifest.permission.WAKE_LOCK);
            int READ_SMS = checkSelfPermission(Manifest.permission.READ_SMS);


            // Everything depends on write-storage access: when it is already granted nothing is
            // requested, even if the others below are missing.
            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {

                // These checks only log the name of each missing permission under the tag
                // PERMISSION; they do not change what is requested.
                if (VIBRATEPermission != PackageManager.PERMISSION_GRANTED) {
                    Log.d("PERMISSION", Manifest.permission.VIBRATE);
                }

                if (READPermission != PackageManager.PERMISSION_GRANTED) {
                    Log.d("PERMISSION", Manifest.permission.READ_EXTERNAL_STORAGE);
                }

                if (ACCESS_NOTIFICATION_POLICY != PackageManager.PERMISSION_GRANTED) {
                    Log.d("PERMISSION", Manifest.permission.ACCESS_NOTIFICATION_POLICY);
                }

                if (RECEIVE_SMS != PackageManager.PERMISSION_GRANTED) {
                    Log.d("PERMISSION", Manifest.permission.RECEIVE_SMS);
                }

                if (WAKE_LOCK != PackageManager.PERMISSION_GRANTED) {
                    Log.d("PERMISSION", Manifest.permission.WAKE_LOCK);
                }

                if (READ_SMS != PackageManager.PERMISSION_GRANTED) {
                    Log.d("PERMISSION", Manifest.permission.READ_SMS);
                }

                // All seven permissions are requested together with request code 6, whether or not
                // each one is already held.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.VIBRATE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.ACCESS_NOTIFICATION_POLICY,Manifest.permission.WAKE_LOCK,Manifest.permission.READ_SMS,Manifest.permission.RECEIVE_SMS}, 6);
            }
        }
    }

}

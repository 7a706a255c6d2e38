/*
 * Computes a daily calorie need, a body-mass index and an ideal weight from the weight, height and
 * age fields, shows them in two text fields and can read a Turkish summary aloud. onCreate loads a
 * banner ad, fills the activity spinner from kat and attaches a click handler that does all the
 * arithmetic. That handler puts its summary in konus and speaks it through the shared tts engine,
 * which onInit sets up once ready and onDestroy stops and shuts down. Speech is attempted only
 * when var() reports an active network.
 */
package com.velsato;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public class MainActivity extends Activity implements TextToSpeech.OnInitListener{
	int check=500;
	private RadioGroup radioSexGroup;
	private RadioButton radioSexButton;
	/**
	 * The order matters: a spinner position indexes this array, and the click handler maps
	 * positions 0 to 4 to activity multipliers.
	 */
	String kat[] = {"Genelde oturarak-Masabaşı","Az hareketli-Haftada 1-3 egzersiz","Orta hareketli-Haftada 3-5 egzersiz","Hareketli-Haftada 6-7 egzersiz","Çok hareketli-Günde 2 ağır egzersiz"}; 
	Spinner spnr;
	/**
	 * Spinner position last selected, from 0 to 4; until the listener fires it keeps the default
	 * 0, the lowest multiplier.
	 */
	private int erate;
	private InterstitialAd interstitial; 
	 String konus;
	 TextToSpeech tts;
	  int result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The engine initialises asynchronously and reports back through onInit on this activity.
		tts = new TextToSpeech(this, this);
		try
		{
			Class.forName("android.os.AsyncTask");
		}
		catch(Throwable ignore)
		{
			}
		 AdView adView = this.findViewById(R.id.adView);
		 AdRequest adRequest = new AdRequest.Builder().build();
		 adView.loadAd(adRequest);
		 radioSexGroup = findViewById(R.id.radioSex);
		final Button hesapla=findViewById(R.id.button1);
		spnr = findViewById(R.id.kategori);   
		 ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinnertxt, kat);
		 spnr.setAdapter(adapter);
		 spnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
						long id) {
					
					erate=position;
					
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				
					
				}
			});	
		final EditText kilo=findViewById(R.id.kilotxt);
		final EditText boy=findViewById(R.id.boytxt);
		final EditText yas=findViewById(R.id.yastxt);
		final EditText vki=findViewById(R.id.vki);
		final EditText kalori=findViewById(R.id.kalori);
		hesapla.setOnClickListener(new View.OnClickListener() {
				
			@SuppressLint("NewApi")
			public void onClick(View v) {
				
				// Only empty fields are rejected here; text that Integer.parseInt cannot read,
				// such as 70.5, makes that call throw.
				if(!kilo.getText().toString().equals("") && !boy.getText().toString().equals("") && !yas.getText().toString().equals("")){
				int gunlukKalori=0;
				double vkiDegeri=0;
				String k=kilo.getText().toString();
				String b=boy.getText().toString();
				String y=yas.getText().toString();
			    // The text of the checked radio button picks the formula; any label other than
			    // "Erkek" falls through to the else branch.
			    int selectedId = radioSexGroup.getCheckedRadioButtonId();
			    radioSexButton = findViewById(selectedId);
				String cbak=(String) radioSexButton.getText(); //  cbak radiobutondan gelen deger için yazilmis degisken
				
				// Example with weight 70, height 175 and age 30: 66 + 959 + 875 - 202.8 = 1697.2,
				// which the cast truncates to 1697.
				if(cbak.equals("Erkek")){
				gunlukKalori=(int) (66+13.7*Integer.parseInt(k)+Integer.parseInt(b)*5-6.76*Integer.parseInt(y));
				}
				else{
					gunlukKalori=(int) (655+9.6*Integer.parseInt(k)+1.8*Integer.parseInt(b)-4.7*Integer.parseInt(y));	
					}
				// The base value is scaled by the activity level; with erate 0, 1697 × 1.2 =
				// 2036.4 becomes 2036.
				if(erate==0){
					gunlukKalori=(int) (gunlukKalori*1.2);
				}
				else	if(erate==1){
					gunlukKalori=(int) (gunlukKalori*1.375);
					}
					else if(erate==2){
						gunlukKalori=(int) (gunlukKalori*1.55);	
					}
					else if(erate==3){
						gunlukKalori=(int) (gunlukKalori*1.725);	
					}
					else if(erate==4){
						gunlukKalori=(int) (gunlukKalori*1.9);	
					}
				double boyCm=Double.parseDouble(b);
				System.out.println(boyCm+"   xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
				// Height is entered in centimetres, so it is divided by 100 to get metres: 175
				// becomes 1.75.
				double boyMetre=boyCm/100;
				System.out.println(boyMetre+"   xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
				
				 // Example: 70 / (1.75 × 1.75) = 70 / 3.0625 ≈ 22.86, shown as 22 after the int
				 // cast.
				 vkiDegeri=(Double.parseDouble(k))/(boyMetre*boyMetre);
				 // The ideal weight is the weight that gives a BMI of 24: 3.0625 × 24 = 73.5,
				 // shown as 73.
				 double idealKilo=(boyMetre*boyMetre)*24;
				 String kilodurumu="";
				 // The ranges share their end points, so the first matching branch wins: a BMI of
				 // exactly 25 is labelled Normal and exactly 30 Hafif Obez.
				 if(vkiDegeri<20){
					 kilodurumu="Zayıf";
				 }
				
				 else if(vkiDegeri>=20 && vkiDegeri<=25){
					 kilodurumu="Normal";
				 }
				 else if(vkiDegeri>=25 && vkiDegeri<=30){
					 kilodurumu="Hafif Obez";}
				 
				 else if(vkiDegeri>=30 && vkiDegeri<=40){
					 kilodurumu="Obez";
				 }
				 else if(vkiDegeri>40){
					 kilodurumu="Morbid Obez";
				 }
				 vki.setText(Integer.toString((int)vkiDegeri)+"-"+kilodurumu+"-İdeal Kilo :"+Integer.toString((int)idealKilo)+" kg");
				 // The second number is the daily need minus a fixed 500.
				 kalori.setText(Integer.toString(gunlukKalori)+"-Kilo verme oranı="+Integer.toString(gunlukKalori-500));
				        // The language is set again here because onInit may already have run
				        // before any summary existed.
				        if(var()){
				    		result = tts.setLanguage(new Locale("tr", "TR"));
				    		konus="İdeal kilonuz"+Integer.toString((int)idealKilo)+kilodurumu+"Vücut kitle indeksiniz"+Integer.toString((int)vkiDegeri)+""
				    				+ "Günlük kalori ihtiyacınız"+Integer.toString(gunlukKalori)+"hergün 500 kalori eksiltip"+Integer.toString(gunlukKalori-500)+""
				    						+ "kalori alarak haftada yarım kilo verebilirsiniz. ";
				    		speakOut();
				        }
				        
				        
				       
					
					
				}	
				else{
					Toast.makeText(getApplicationContext(), "Kilo,boy veya yaş boş bırakılamaz...", Toast.LENGTH_SHORT).show();
				}
				
			}
		});		
		

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuinf=getMenuInflater();
		menuinf.inflate(R.layout.menu, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean isSelect;
		// Only the anasayfa item is handled here, by opening a web page in a browser; every other
		// item goes to the superclass.
		switch(item.getItemId()){
		case R.id.anasayfa:
			String url="http://developer-blog.example";
			Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
			isSelect=true;
			break;
			default:
		isSelect=super.onOptionsItemSelected(item);
		}
		return isSelect;
	}
	
	   /**
	    * Stopping and shutting down the engine here releases it before the activity is destroyed.
	    */
	   public void onDestroy() {
		    //Close the Text to Speech Library
		    if(tts != null) {

		        tts.stop();
		        tts.shutdown();
		        }
		        super.onDestroy();
		}

		public  void onInit(int status) {
		       if (status == TextToSpeech.SUCCESS) {
		        // onInit sets Turkish and speaks a summary asked for before the engine was ready,
		        // only if that language is available.
		        result = tts.setLanguage(new Locale("tr", "TR"));
		        if (konus == null || result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
		        }
		        else {
		            speakOut();
		        	}

		    } 
		    else {
		    }

		}
		
		
		/**
		 * Returns true whenever an active network exists, without checking whether it is actually
		 * connected.
		 */
		public boolean var() {
		    ConnectivityManager cm = (ConnectivityManager) 
		      getSystemService(Context.CONNECTIVITY_SERVICE);
		    NetworkInfo ni = cm.getActiveNetworkInfo();
		    if (ni == null) {
		     return false;
		    } else
		          return true;
		    }
		   	/**
		   	 * QUEUE_FLUSH drops any speech still playing, so pressing the button again restarts
		   	 * the summary instead of queueing a second copy.
		   	 */
		   	private void speakOut() {
		   	    tts.setSpeechRate(0.7f);
		   	    tts.setPitch(0.7f);
		   		tts.speak(konus, TextToSpeech.QUEUE_FLUSH, null);
		   	}
		
}

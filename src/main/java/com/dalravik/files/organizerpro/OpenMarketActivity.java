/*
 * Opens a store listing by sending ACTION_VIEW with a market: URI. If no installed app can handle
 * it, a short toast reports the failure. The activity then finishes in both cases, so it never
 * stays on screen.
 */
package com.dalravik.files.organizerpro;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

public class OpenMarketActivity extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.delete_layout);

        Uri marketUri = Uri.parse("market://details?id=com.example.dailysong");
        Log.i("UNACANZONE", "Trying to go to market on: " + marketUri);
        
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
        	
            Toast.makeText(OpenMarketActivity.this, "Couldn't launch the market", Toast.LENGTH_SHORT).show();
        }
        
        // Runs after both success and failure, because the activity exists only to fire the
        // intent.
        finish();
    }
}

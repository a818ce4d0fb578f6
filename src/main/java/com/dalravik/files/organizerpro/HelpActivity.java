/*
 * Shows eight help texts, each in its own WebView from help_layout. Each text is a string resource
 * wrapped in a minimal HTML page with one justified paragraph, then passed to loadData as
 * text/html in utf-8. setContentView has to run first so that the findViewById lookups can find
 * the views.
 */
package com.dalravik.files.organizerpro;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class HelpActivity extends Activity{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	   super.onCreate(savedInstanceState);
	   setContentView(R.layout.help_layout);
	   
	   WebView help1 = findViewById(R.id.help1);
	   
	   // These two values are reused for all eight loadData calls, so every panel is read as HTML
	   // encoded in utf-8.
	   String mimeType = "text/html";
	   String encoding = "utf-8";
	   // The resource text goes into the page without escaping, so any markup it contains is
	   // rendered as HTML rather than shown as literal text.
	   String html_text = "<html><body><p align=\"justify\">" + getString(R.string.help_text_1) + "</p> </body></html>";
	   
	   // The same pattern repeats for panels 2 to 8, each pairing help_textN with the WebView
	   // helpN.
	   help1.loadData(html_text, mimeType, encoding);
	   
	   WebView help2 = findViewById(R.id.help2);
	   
	   html_text = "<html><body><p align=\"justify\">" + getString(R.string.help_text_2) + "</p> </body></html>";
	   
	   help2.loadData(html_text, mimeType, encoding);
	   
	   WebView help3 = findViewById(R.id.help3);
	   
	   html_text = "<html><body><p align=\"justify\">" + getString(R.string.help_text_3) + "</p> </body></html>";
	   
	   help3.loadData(html_text, mimeType, encoding);
	   
	   WebView help4 = findViewById(R.id.help4);
	   
	   html_text = "<html><body><p align=\"justify\">" + getString(R.string.help_text_4) + "</p> </body></html>";
	   
	   help4.loadData(html_text, mimeType, encoding);
	   
	   WebView help5 = findViewById(R.id.help5);
	   
	   html_text = "<html><body><p align=\"justify\">" + getString(R.string.help_text_5) + "</p> </body></html>";
	   
	   help5.loadData(html_text, mimeType, encoding);
	   
	   WebView help6 = findViewById(R.id.help6);
	   
	   html_text = "<html><body><p align=\"justify\">" + getString(R.string.help_text_6) + "</p> </body></html>";
	   
	   help6.loadData(html_text, mimeType, encoding);
	   
	   WebView help7 = findViewById(R.id.help7);
	   
	   html_text = "<html><body><p align=\"justify\">" + getString(R.string.help_text_7) + "</p> </body></html>";
	   
	   help7.loadData(html_text, mimeType, encoding);
	   
	   WebView help8 = findViewById(R.id.help8);
	   
	   html_text = "<html><body><p align=\"justify\">" + getString(R.string.help_text_8) + "</p> </body></html>";
	   
	   help8.loadData(html_text, mimeType, encoding);
	   
	}
}

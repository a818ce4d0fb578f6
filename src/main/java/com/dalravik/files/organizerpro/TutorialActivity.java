package com.dalravik.files.organizerpro;

// The tutorial is the help pages
public class TutorialActivity extends HelpActivity {
}

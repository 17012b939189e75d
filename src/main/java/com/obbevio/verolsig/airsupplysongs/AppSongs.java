package com.obbevio.verolsig.airsupplysongs;

import android.app.Activity;

/**
 * The screen that AppWelcome's start button opens.
 */
public class AppSongs extends Activity {
}

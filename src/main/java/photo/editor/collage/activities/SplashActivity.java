/*
 * Shows a splash layout and starts loading the online settings, then after a delay opens
 * MainActivity and finishes. Back presses are ignored, and the delayed launch is dropped if the
 * activity is destroyed first.
 */
package photo.editor.collage.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import photo.editor.collage.BuildConfig;
import photo.editor.collage.PCMBaseApplication;
import photo.editor.collage.R;

public class SplashActivity extends AppCompatActivity {

    private static int SA_SPLASH_TIME = 2000;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PCMBaseApplication.getInstance().setCurrentActivity(this);
        PCMBaseApplication.getInstance().loadPCMOnline();

        // Must run before setContentView, because Android only accepts window features before
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (BuildConfig.FLAVOR.contains("r092HeartCamera")) {
            setContentView(R.layout.activity_splash);
        } else
            setContentView(R.layout.activity_splash_frame);

        // After 2000 ms launches MainActivity; finish() takes the splash off the back stack so
        // back cannot return to it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        }, SA_SPLASH_TIME);
    }

    @Override
    public void onBackPressed() {
        // back is ignored while the splash is shown
    }

    @Override
    protected void onPause() {
        // Clears the registration made in onCreate.
        PCMBaseApplication.getInstance().setCurrentActivity(null);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending launch so a splash destroyed within the delay does not open
        // MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

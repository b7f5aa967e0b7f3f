package photo.editor.collage.activities;

import android.support.v7.app.AppCompatActivity;

/**
 * The main screen that the splash opens.
 */
public class MainActivity extends AppCompatActivity {
}

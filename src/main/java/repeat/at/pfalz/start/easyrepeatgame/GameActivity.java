/*
 * Empty activity that the start button's intent opens.
 */
package repeat.at.pfalz.start.easyrepeatgame;

import android.support.v7.app.AppCompatActivity;

public class GameActivity extends AppCompatActivity {
}

package repeat.at.pfalz.start.easyrepeatgame;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {


    private Button startB;
    private Button buttonquestion;
    private ImageView image1;
    private ImageView image2;
    private ImageView backgr;
    private Typeface ttf;
    private final Handler handler = new Handler();

    private TextView welcome;

    private int xDisplay;
    private int yDisplay;


    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // This one font is shared by the buttons, the welcome text and the toast text.
        ttf = Typeface.createFromAsset(getAssets(),"regensburg.ttf");

        startB = findViewById(R.id.stButton); //Start-Knopf
        startB.setOnClickListener(this);
        startB.setBackgroundColor(Color.LTGRAY);
        startB.setTypeface(ttf);

        buttonquestion = findViewById(R.id.buttonquestion); //Fragezeichen-Knopf onClickListener
        buttonquestion.setBackgroundColor(Color.LTGRAY);
        buttonquestion.setOnClickListener(this);
        buttonquestion.setTypeface(ttf);

        image1 = findViewById(R.id.imageView5);
        image2 = findViewById(R.id.imageView6);

        backgr = findViewById(R.id.imageBack); //ImageView, die die bunte Fläche darstellt

        welcome = findViewById(R.id.textWelc);
        welcome.setBackgroundColor(getResources().getColor(R.color.orange));

        welcome.setTypeface(ttf);

        // The welcome text and both buttons are raised so the coloured background image does not
        // cover them.
        welcome.bringToFront();
        startB.bringToFront();
        buttonquestion.bringToFront();


        DisplayMetrics metrics = getResources().getDisplayMetrics();
        yDisplay = metrics.heightPixels;

        Animation(); //Animation wird in der onCreate  aufgerufen

    }



    private void Animation() { //Methode, um zu wissen, wann die Animation der  bunten Fläche stattfinden soll

        // The Handler belongs to the thread that creates it. Every call comes from onCreate or
        // from a posted run, so painting always touches the views on the UI thread.
        handler.postDelayed(new Runnable() {
            public void run() {

                painting();

            }
        }, 1000);

    }


    private void painting(){ //Methode die die Animation steuert

        // nextInt(100) gives 0..99, so each channel lies in 20..119. The colour therefore never
        // reaches black or full brightness.
        int r = new Random().nextInt(100)+20;
        int g = new Random().nextInt(100)+20;
        int b = new Random().nextInt(100)+20;

        backgr.setBackgroundColor(Color.argb(255,r,g,b)); //Hintergrund wird sich üben die gesamte Zeit veränang

        // nextInt needs a positive bound, so yDisplay must be read in onCreate before Animation is
        // first called. For example, a height of 1920 gives 0..959 here and 0..1919 on the next
        // line.
        int image2Y = new Random().nextInt(yDisplay /2); //Y Position des zweiten Bildes, zufällig in der oberen Bildschirmhälfte
        int image1Y = new Random().nextInt(yDisplay); //Y Position des ersten Bildes wird zufällig durch Random nuber gebildet

        // x(0) keeps both images on the left edge, so only their height changes.
        image1.animate().x(0).y (image1Y).setDuration(800);
        image2.animate().x(0).y (image2Y).setDuration(900);

        // Each pass posts the next one 1000 ms later, so the colour and images change about once a
        // second. The 800 and 900 ms animations finish before the next pass starts.
        Animation(); //nochmaliges Aufruf der Methode Animation, um erneut auszuführen

    }

    @Override
    public void onClick(View view) { //Methode, um auf die Knöpfe zu reagieren

        if(view.getId() == R.id.stButton){ //falls der Start-Knopf

            startActivity(new Intent(this,GameActivity.class)); //öffnet die GameActivity

        } else if(view.getId() == R.id.buttonquestion){ //falls das Fragezeichen angeklickt wird

            showTutorial(); //wird die Methode aufgerufen, die die Erklärung des Spieles anzeig
        }
    }

    private void showTutorial() { //Methode, die die Erklärung anzeigt

        showToast(R.string.toast);

    } //Erklärung wird mithilfe eines Toast angezeigt

    private void showToast(int resid) { //Toast wird erzeugt, Methode wird mit der Ressorcendatei eines Strings aufgerufen

        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0); //Toast wird in die Mitte des Bildschirmes platziert

        toast.setDuration(Toast.LENGTH_LONG); //Zeit für welche Zeit die Nachricht angezeigt wird

        TextView text = new TextView(this); //Erzeugung des Text, der die Erklärung beinhaltet


        text.setText(resid);
        text.setTextColor(getResources().getColor(R.color.orange)); //Farbe des Texte
        text.setTextSize(24);
        text.setBackgroundColor(getResources().getColor(R.color.black_transparent)); //Hintergrundfarbe
        text.setGravity(Gravity.CENTER);

        text.setTypeface(ttf);

        // The toast shows this TextView with its own style instead of the default layout.
        toast.setView(text);

        toast.show(); // Toast wird angezeigt
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}

/*
 * Robolectric tests that check MainActivity's launch layout, the once-per-second animation of the
 * background colour and two images, the question button's toast, the start button's move to
 * GameActivity, and that other clicks are ignored. JUnit builds a new instance for each test, so
 * every test works on its own fully set-up activity from the fields. Timed behaviour is driven by
 * idling the main looper.
 */
package repeat.at.pfalz.start.easyrepeatgame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs the activity through create, start and resume, so its views and timers exist
     * before any test body runs.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    private final int orange = activity.getResources().getColor(R.color.orange);

    /**
     * Throws if the background is null or is not a ColorDrawable, so it must only be called on
     * views with a plain colour background.
     */
    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void launchShowsWelcomeAndButtonsInTheFontInFrontOfTheBackground() {
        TextView welcome = activity.findViewById(R.id.textWelc), start = activity.findViewById(R.id.stButton),
                question = activity.findViewById(R.id.buttonquestion);
        assertEquals(orange, color(welcome));
        assertEquals(Color.LTGRAY, color(start));
        assertEquals(Color.LTGRAY, color(question));
        assertNotSame(Typeface.DEFAULT, welcome.getTypeface());
        assertSame(welcome.getTypeface(), start.getTypeface());
        assertSame(welcome.getTypeface(), question.getTypeface());

        // Later children draw on top: with N children, question must be at N-1, start at N-2 and
        // welcome at N-3.
        ViewGroup root = (ViewGroup) welcome.getParent();
        int index = root.getChildCount();
        for (View raised : new View[] {question, start, welcome}) {
            assertSame(raised, root.getChildAt(--index));
        }
    }

    @Test
    public void everySecondTheBackgroundAndBothImagesMove() {
        View back = activity.findViewById(R.id.imageBack), image5 = activity.findViewById(R.id.imageView5),
                image6 = activity.findViewById(R.id.imageView6);
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Nothing has been painted after 900 ms, so the first tick falls later than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(back.getBackground());

        int previous = 0;
        // Idling to 1100 ms and then 2100 ms crosses one tick each time; previous starts at 0,
        // which no opaque colour can equal.
        for (int wait : new int[] {200, 1000}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
            int colour = color(back);
            assertNotEquals(previous, colour);
            previous = colour;
            assertEquals(255, Color.alpha(colour));
            for (int channel : new int[] {Color.red(colour), Color.green(colour), Color.blue(colour)}) {
                assertTrue(channel >= 20 && channel <= 119);
            }
            // The two images sit at mirrored x positions whose sum is exactly zero.
            assertEquals(0, image5.getX() + image6.getX(), 0);
            assertTrue(image5.getY() >= 0 && image5.getY() < height);
            assertTrue(image6.getY() >= 0 && image6.getY() < height / 2);
        }
        // Once destroyed, another second must leave the colour unchanged, which shows the
        // repeating updates have stopped.
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(previous, color(back));
    }

    @Test
    public void questionButtonShowsTheExplanationToast() {
        activity.findViewById(R.id.buttonquestion).performClick();

        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Gravity.CENTER, toast.getGravity());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        TextView text = (TextView) toast.getView();
        assertEquals(activity.getString(R.string.toast), text.getText().toString());
        assertEquals(orange, text.getCurrentTextColor());
        assertEquals(24, text.getTextSize(), 0);
        assertEquals(activity.getResources().getColor(R.color.black_transparent), color(text));
        assertSame(((TextView) activity.findViewById(R.id.textWelc)).getTypeface(), text.getTypeface());
    }

    @Test
    public void startButtonOpensGameActivity() {
        activity.findViewById(R.id.stButton).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        // Checks that GameActivity can be created from the intent it was sent.
        Robolectric.buildActivity(GameActivity.class, started).setup();
    }

    @Test
    public void clickOnAnotherViewDoesNothing() {
        // onClick is called directly with a view that has no action, so it must neither start an
        // activity nor show a toast.
        activity.onClick(activity.findViewById(R.id.textWelc));

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
    }
}

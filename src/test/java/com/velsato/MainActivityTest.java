/*
 * Robolectric tests that drive MainActivity's form by setting weight, height, age, sex and
 * activity level, clicking the calculate button and checking the BMI and calorie fields, the toast
 * on empty input, speech output and the menu link. Each test method gets a new instance, so it
 * builds its own activity and starts from the initial form.
 */
package com.velsato;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() takes the activity through create, start, resume and visible before any test touches
     * its views.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    private String text(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fills the form and clicks; sex and level are child and item indexes, so they must be in
     * range.
     */
    private void hesapla(String kilo, String boy, String yas, int sex, int level) {
        ((EditText) activity.findViewById(R.id.kilotxt)).setText(kilo);
        ((EditText) activity.findViewById(R.id.boytxt)).setText(boy);
        ((EditText) activity.findViewById(R.id.yastxt)).setText(yas);
        RadioGroup group = activity.findViewById(R.id.radioSex);
        group.check(group.getChildAt(sex).getId());
        ((Spinner) activity.findViewById(R.id.kategori)).setSelection(level);
        // Lets posted main-thread work, such as the spinner's selection callback, run before the
        // click reads the chosen level.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.button1).performClick();
    }

    private ShadowTextToSpeech speech() {
        // Reads whichever TextToSpeech instance was created last, which is the activity's.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void startsWithTheForm() {
        Spinner spinner = activity.findViewById(R.id.kategori);
        assertEquals(5, spinner.getCount());
        assertEquals("Çok hareketli-Günde 2 ağır egzersiz", spinner.getItemAtPosition(4));
        assertNotEquals(-1, ((RadioGroup) activity.findViewById(R.id.radioSex)).getCheckedRadioButtonId());
    }

    @Test
    public void hesaplaShowsBmiAndCalories() {
        hesapla("70", "175", "30", 0, 0);
        // 70 kg at 1.75 m gives 70 / 3.0625 = 22.86, so the expected 22 shows the index is cut
        // down, not rounded.
        assertEquals("22-Normal-İdeal Kilo :73 kg", text(R.id.vki));
        // The weight-loss figure is the daily need minus 500: 2036 - 500 = 1536.
        assertEquals("2036-Kilo verme oranı=1536", text(R.id.kalori));
    }

    @Test
    public void womanFormulaAndPickedActivityLevel() {
        hesapla("60", "165", "40", 1, 2);
        assertEquals("22-Normal-İdeal Kilo :65 kg", text(R.id.vki));
        assertEquals("2077-Kilo verme oranı=1577", text(R.id.kalori));
    }

    @Test
    public void bmiClasses() {
        // At 175 cm these weights give indexes of about 16.3, 27.8, 39.2 and 42.4, one per class.
        String[][] cases = {{"50", "Zayıf"}, {"85", "Hafif Obez"}, {"120", "Obez"}, {"130", "Morbid Obez"}};
        for (String[] c : cases) {
            hesapla(c[0], "175", "30", 0, 0);
            // The dashes keep "Obez" from also matching inside "Hafif Obez" or "Morbid Obez".
            assertTrue(c[1], text(R.id.vki).contains("-" + c[1] + "-"));
        }
    }

    @Test
    public void emptyFieldShowsToastAndKeepsResults() {
        hesapla("70", "175", "30", 0, 0);
        // An empty height must not clear the results of the earlier valid call.
        hesapla("70", "", "30", 0, 0);
        assertEquals("Kilo,boy veya yaş boş bırakılamaz...", ShadowToast.getTextOfLatestToast());
        assertEquals("22-Normal-İdeal Kilo :73 kg", text(R.id.vki));
    }

    @Test
    public void speaksSummaryInTurkishWhenOnline() {
        hesapla("70", "175", "30", 0, 0);
        assertEquals(new Locale("tr", "TR"), speech().getCurrentLanguage());
        assertEquals(activity.konus, speech().getLastSpokenText());
        assertTrue(activity.konus.contains("Günlük kalori ihtiyacınız2036"));
    }

    @Test
    public void staysSilentWhenOffline() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the activity treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        hesapla("70", "175", "30", 0, 0);
        assertEquals("2036-Kilo verme oranı=1536", text(R.id.kalori));
        assertNull(speech().getLastSpokenText());
    }

    @Test
    public void menuOpensHomePage() {
        RoboMenu menu = new RoboMenu(activity);
        // The menu has to be filled first, or findItem finds no home-page item.
        activity.onCreateOptionsMenu(menu);
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.anasayfa)));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://developer-blog.example", intent.getDataString());
    }

    @Test
    public void closingStopsAndShutsDownSpeech() {
        // Kept before destroy so its shadow can still be checked afterwards.
        TextToSpeech tts = activity.tts;
        controller.destroy();
        assertTrue(shadowOf(tts).isStopped());
        assertTrue(shadowOf(tts).isShutdown());
    }
}

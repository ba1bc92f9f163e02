/*
 * Has no assertions: it drives startup to the point where the app's speech engine reports ready,
 * then prints the visible texts and renders the decor view, so only an exception makes it fail.
 */
package com.sellefen.tts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellefen.tts.views.activites.MainActivity;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Android (here Robolectric) hosts the app, so this launches MainActivity through the
 * manifest's TtsApplication, prints the texts the main screen shows and writes its picture to
 * target/main-screen.png. The host's speech engine offers one US English voice and reports itself
 * ready once the app has created it. Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        ShadowTextToSpeech.addVoice(new Voice("en-us-x-local", Locale.US, 400, 200, false, Collections.emptySet()));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // One second of main-looper time lets delayed startup work run, including whatever creates
        // the engine.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // If the app created no engine, nothing is made ready and the screen is captured as it
        // stands.
        if (engine != null) {
            shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Main screen of " + activity.getApplication().getClass().getSimpleName() + ":");
        print(root);
        // The bitmap matches the decor view; w360dp-h640dp at xhdpi (2 px per dp) gives a 720 ×
        // 1280 px screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which must already contain a target
        // folder.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView includes subclasses such as buttons and edit texts; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

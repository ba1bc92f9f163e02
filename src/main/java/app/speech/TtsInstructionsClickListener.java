/*
 * Handles the two buttons on the TTS voice instructions screen: action 0 closes the screen, and
 * any other action opens the system text-to-speech settings.
 */
package app.speech;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.sellefen.tts.views.activites.TtsVoiceInstructionsActivity;

public final class TtsInstructionsClickListener implements View.OnClickListener {
    public final int action;
    public final TtsVoiceInstructionsActivity activity;

    public TtsInstructionsClickListener(TtsVoiceInstructionsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        TtsVoiceInstructionsActivity ttsVoiceInstructionsActivity = this.activity;
        switch (n) {
            case 0: {
                ttsVoiceInstructionsActivity.finish();
                return;
            }
            default: {
                try {
                    Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                    // setAction replaces the action given to the constructor, so the intent that
                    // is sent carries only com.android.settings.TTS_SETTINGS.
                    intent.setAction("com.android.settings.TTS_SETTINGS");
                    ttsVoiceInstructionsActivity.startActivity(intent);
                } catch (Exception e) {
                    // When no activity handles the intent, startActivity throws
                    // ActivityNotFoundException. It is caught here, printed, and reported with a
                    // toast, so the screen stays open.
                    e.printStackTrace();
                    Toast.makeText(ttsVoiceInstructionsActivity, "Unable to open TTS settings", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}

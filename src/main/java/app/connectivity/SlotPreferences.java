/*
 * Keeps voice slot settings, the selected slot name and counters in one private preferences file
 * named after the app. Each slot is stored under its own name as a "name,pitch,rate" string that
 * saveSlot() writes and loadSlot() splits back. TtsCallbackTask reads and writes the play_count
 * key in the same file through prefs.
 */
package app.connectivity;

import model.VoiceSlot;

import model.VoiceSlotDefaults;

public final class SlotPreferences {
    public final android.content.SharedPreferences prefs;

    public SlotPreferences(android.content.Context context) {
        runtime.KotlinIntrinsics.checkNotNullParameter("context", context);
        // Mode 0 is MODE_PRIVATE, and the file name comes from the app_name string resource.
        android.content.SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(com.sellefen.tts.R.string.app_name), 0);
        runtime.KotlinIntrinsics.checkNotNullExpressionValue("getSharedPreferences(...)", sharedPreferences);
        this.prefs = sharedPreferences;
    }

    public final int getCoin() {
        return this.prefs.getInt("coin", 0);
    }

    public final String getSelectedSlot() {
        String string = this.prefs.getString("selected_slot", "Slot 1");
        return string == null ? "Slot 1" : string;
    }

    public final VoiceSlot loadSlot(String name) {
        android.content.SharedPreferences sharedPreferences = this.prefs;
        String stored = sharedPreferences.getString(name, "");
        if (stored == null) {
            stored = "";
        }
        // A missing or empty entry yields the default slot for that name.
        if (stored.length() <= 0) {
            return VoiceSlotDefaults.defaultSlot(name);
        }
        java.util.List parts = kotlin.text.StringsKt.split(stored, new String[]{","}, false, 0);
        // Parts follow the order saveSlot writes, so "Slot 2,1.2,0.8" gives pitch 1.2 and rate
        // 0.8; fewer than three parts, or a part that is not a number, throws.
        return new VoiceSlot((String) parts.get(0), Float.parseFloat((String) parts.get(1)), Float.parseFloat((String) parts.get(2)));
    }

    public final void saveSlot(VoiceSlot voiceSlot) {
        android.content.SharedPreferences.Editor editor = this.prefs.edit();
        float pitch = voiceSlot.pitch;
        float rate = voiceSlot.speechRate;
        String name = voiceSlot.name;
        editor.putString(name, name + "," + pitch + "," + rate);
        editor.apply();
    }

    public final void setSelectedSlot(String slot) {
        android.content.SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("selected_slot", slot);
        editor.apply();
    }
}

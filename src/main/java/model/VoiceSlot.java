/*
 * Mutable holder: the fields are public and non-final, so callers change a slot in place, and
 * nothing here checks their ranges.
 */
package model;

/**
 * One of the eight audio-settings slots, stored by SlotPreferences as "name,pitch,rate".
 */
public final class VoiceSlot {
    public String name;
    public float pitch;
    public float speechRate;

    public VoiceSlot(String name, float pitch, float speechRate) {
        this.name = name;
        this.pitch = pitch;
        this.speechRate = speechRate;
    }
}

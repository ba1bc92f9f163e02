/*
 * Builds a new slot on every call, with the given name and both values at 1.0.
 */
package model;

/**
 * Default values of a voice slot: normal pitch and normal speech rate.
 */
public final class VoiceSlotDefaults {
    public static VoiceSlot defaultSlot(String name) {
        return new VoiceSlot(name, 1.0f, 1.0f);
    }
}

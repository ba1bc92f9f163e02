/*
 * The declared order is DEFAULT, VERY_LOW, HIGHEST, so their ordinal values are 0, 1 and 2.
 */
package app.priority;

/** Priorities of sent events. */
public enum EventPriority {
    DEFAULT, VERY_LOW, HIGHEST
}

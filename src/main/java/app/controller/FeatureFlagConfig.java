/*
 * referenceDate starts at the epoch, new Date(0), and callers can reassign it.
 */
package app.controller;

import java.util.Date;

/** The date flags are measured from. */
public final class FeatureFlagConfig {
    public static Date referenceDate = new Date(0);
}

/*
 * Shares one success object and one in-progress object as interface constants.
 */
package app.work;

public interface StateConstants {
    SuccessState success = new SuccessState();
    InProgressState inProgress = new InProgressState();
}

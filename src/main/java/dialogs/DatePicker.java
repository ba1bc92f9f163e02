/*
 * Has only the implicit constructor; nothing here sets its static field.
 */
package dialogs;

/** Material's date picker as ClickHandler kind 3 names it; nothing creates that kind. */
public class DatePicker {
    public static int i1;

    public void a0() {
    }
}

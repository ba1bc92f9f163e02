/*
 * Has no state; its single method takes no arguments and returns nothing.
 */
package views;

/** Material's dropdown end-icon delegate (ClickHandler kind 5, which nothing creates). */
public class DropdownIconDelegate {
    public void showHideDropdown() {
    }
}

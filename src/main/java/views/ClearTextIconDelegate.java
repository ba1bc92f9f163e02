/*
 * Holds an EditText reference in a public field that callers set directly.
 */
package views;

import android.widget.EditText;

/** Material's clear-text end-icon delegate (ClickHandler kind 4, which nothing creates). */
public class ClearTextIconDelegate {
    public EditText editText;

    public void refreshEndIconState() {
    }
}

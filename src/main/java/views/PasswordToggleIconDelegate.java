/*
 * Same shape as the clear-text delegate: a public EditText field and a no-argument refresh method.
 */
package views;

import android.widget.EditText;

/** Material's password-toggle end-icon delegate (ClickHandler's default kind, which nothing creates). */
public class PasswordToggleIconDelegate {
    public EditText editText;

    public void refreshEndIconState() {
    }
}

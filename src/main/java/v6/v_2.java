package v6;

import android.widget.EditText;

/** Material's password-toggle end-icon delegate (ClickHandler's default kind, which nothing creates). */
public class v_2 {
    public EditText f;

    public void q() {
    }
}

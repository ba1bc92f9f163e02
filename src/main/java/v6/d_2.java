package v6;

import android.widget.EditText;

/** Material's clear-text end-icon delegate (ClickHandler kind 4, which nothing creates). */
public class d_2 {
    public EditText i;

    public void q() {
    }
}

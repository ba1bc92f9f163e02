package com.google.android.material.datepicker;

/** Material's date picker as ClickHandler kind 3 names it; nothing creates that kind. */
public class l_2 {
    public static int i1;

    public void a0() {
    }
}

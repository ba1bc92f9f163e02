package v6;

/** Material's dropdown end-icon delegate (ClickHandler kind 5, which nothing creates). */
public class k_2 {
    public void u() {
    }
}

package e5;

/** A named feature of a service API. */
public final class d_2 {
    public final String name;

    public d_2(String name) {
        this.name = name;
    }
}

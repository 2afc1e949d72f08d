package d.b.a.a;

/**
 * Stand-in for the Play Billing acknowledge-purchase parameters: developer payload (a) and
 * purchase token (b).
 */
public class a {
    public String a;
    public String b;

    public a(Object unused) {
    }
}

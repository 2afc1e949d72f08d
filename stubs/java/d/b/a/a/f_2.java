package d.b.a.a;

/**
 * Stand-in for the Play Billing purchase-flow parameters, set field by field by the app.
 */
public class f_2 {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public int f;
    public j g;
    public boolean h;
}

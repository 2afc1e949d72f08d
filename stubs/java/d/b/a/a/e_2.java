package d.b.a.a;

/**
 * Stand-in for the Play Billing setup-finished listener.
 */
public interface e_2 {
    void a(g_2 result);
}

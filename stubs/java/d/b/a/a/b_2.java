package d.b.a.a;

/**
 * Stand-in for the Play Billing acknowledge-purchase listener.
 */
public interface b_2 {
    void a(g_2 result);
}

package d.b.a.a;

import java.util.List;

/**
 * Stand-in for the Play Billing purchases-updated listener.
 */
public interface i {
    void a(g_2 result, List<h_2> purchases);
}

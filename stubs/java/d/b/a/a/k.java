package d.b.a.a;

import java.util.List;

/**
 * Stand-in for the Play Billing SKU-details listener.
 */
public interface k {
    void a(g_2 result, List<j> skuDetails);
}

package d.b.a.a;

/**
 * Stand-in for the Play Billing client type (BillingClient). The app keeps its client under this
 * type and casts it to d_2 before each use.
 */
public abstract class c_2 {
}

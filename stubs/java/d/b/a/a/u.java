/*
 * Builds each fixed billing result once, as a response code plus a debug message, through the g_2
 * builder; callers then share these same instances.
 */
package d.b.a.a;

/**
 * Stand-in for the Play Billing result constants. Only m is OK (code 0); c is "billing
 * unavailable" (3), the result every setup ends with here.
 */
public class u {
    public static final g_2 b = a(-2, "Acknowledging purchases is not supported.");
    public static final g_2 c = a(3, "Billing service unavailable on device.");
    public static final g_2 d_4 = a(5, "Client is already connecting.");
    public static final g_2 g = a(5, "SKU type can't be empty.");
    public static final g_2 h = a(-2, "Extra params are not supported.");
    public static final g_2 i = a(5, "Invalid purchase token.");
    public static final g_2 j = a(6, "Internal error.");
    public static final g_2 k = a(5, "SKU can't be null.");
    public static final g_2 l = a(5, "SKU type can't be null.");
    public static final g_2 m = a(0, "");
    public static final g_2 n = a(-1, "Service disconnected.");
    public static final g_2 o = a(-3, "Timeout.");
    public static final g_2 p = a(-2, "Subscriptions are not supported.");
    public static final g_2 q = a(-2, "Subscription updates are not supported.");

    private static g_2 a(int code, String message) {
        g_2.a builder = g_2.a();
        builder.a = code;
        builder.b = message;
        return builder.a();
    }
}

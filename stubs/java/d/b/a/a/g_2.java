package d.b.a.a;

/**
 * Stand-in for the Play Billing result (BillingResult): a response code (0 = OK) and a debug
 * message, made with its builder.
 */
public class g_2 {
    public int a;
    public String b;

    public static g_2.a a() {
        return new g_2.a();
    }

    public static class a {
        public int a;
        public String b;

        public g_2 a() {
            g_2 result = new g_2();
            result.a = this.a;
            result.b = this.b;
            return result;
        }
    }
}

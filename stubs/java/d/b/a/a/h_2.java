package d.b.a.a;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Stand-in for a Play Billing purchase: its JSON text, signature and parsed JSON. Nothing here ever
 * makes one; only a test may, through the constructor.
 */
public class h_2 {
    public String a;
    public String b;
    public JSONObject c;

    public h_2(String json, String signature) throws JSONException {
        this.a = json;
        this.b = signature;
        this.c = new JSONObject(json);
    }

    /**
     * The result of a purchases query: the billing result and the purchases (null on failure).
     */
    public static class a {
        public g_2 b;
        public List<h_2> a;

        public a(g_2 result, List<h_2> purchases) {
            this.b = result;
            this.a = purchases;
        }
    }
}

package d.b.a.a;

import org.json.JSONObject;

/**
 * Stand-in for Play Billing SKU details (parsed JSON). With no billing service none is ever
 * returned.
 */
public class j {
    public JSONObject b;

    public String a() {
        return this.b.optString("packageName");
    }
}

package d.b.a.b;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the Play Billing helper: its log lines and the response code and debug message of
 * a response bundle.
 */
public class a {
    public static void a(String tag, String message) {
        Log.v(tag, message);
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }

    public static int b(Bundle response, String tag) {
        if (response == null) {
            b(tag, "No response bundle.");
            return 6;
        }
        return response.getInt("RESPONSE_CODE", 6);
    }

    public static String a(Bundle response, String tag) {
        return response == null ? "" : response.getString("DEBUG_MESSAGE", "");
    }
}

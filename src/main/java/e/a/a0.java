package e.a;

import io.realm.RealmFieldType;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

public abstract class a0
{
    public final e.a.a b;
    public final c0 a;
    public final Table c;

    public static final class a
    {
        public a(RealmFieldType type, RealmFieldType listType, boolean nullAllowed) {
        }
    }


    static {
        // Maps each Java type to its field type, its list type and whether null is allowed. Boxed
        // types, String, byte[] and Date allow null; primitives do not. Byte, Short, Integer and
        // Long all share INTEGER, so width is not kept.
        HashMap m = new HashMap();
        m.put(String.class, new a( RealmFieldType.STRING, RealmFieldType.STRING_LIST, true));
        m.put(Short.TYPE, new a( RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, false));
        m.put(Short.class, new a( RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, true));
        m.put(Integer.TYPE, new a( RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, false));
        m.put(Integer.class, new a( RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, true));
        m.put(Long.TYPE, new a( RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, false));
        m.put(Long.class, new a( RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, true));
        m.put(Float.TYPE, new a( RealmFieldType.FLOAT, RealmFieldType.FLOAT_LIST, false));
        m.put(Float.class, new a( RealmFieldType.FLOAT, RealmFieldType.FLOAT_LIST, true));
        m.put(Double.TYPE, new a( RealmFieldType.DOUBLE, RealmFieldType.DOUBLE_LIST, false));
        m.put(Double.class, new a( RealmFieldType.DOUBLE, RealmFieldType.DOUBLE_LIST, true));
        m.put(Boolean.TYPE, new a( RealmFieldType.BOOLEAN, RealmFieldType.BOOLEAN_LIST, false));
        m.put(Boolean.class, new a( RealmFieldType.BOOLEAN, RealmFieldType.BOOLEAN_LIST, true));
        m.put(Byte.TYPE, new a( RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, false));
        m.put(Byte.class, new a( RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, true));
        m.put(byte[].class, new a( RealmFieldType.BINARY, RealmFieldType.BINARY_LIST, true));
        m.put(Date.class, new a( RealmFieldType.DATE, RealmFieldType.DATE_LIST, true));
        Collections.unmodifiableMap(m);
        HashMap m2 = new HashMap();
        // y maps to OBJECT and v to LIST. Neither has a list type or allows null.
        m2.put(y.class, new a( RealmFieldType.OBJECT, null, false));
        m2.put(v.class, new a( RealmFieldType.LIST, null, false));
        Collections.unmodifiableMap(m2);
    }


    /**
     * Only the realm, cache and table are kept; columnInfo is not stored.
     */
    public a0(e.a.a realm, c0 schemaCache, Table table, ColumnInfo columnInfo) {
        this.a = schemaCache;
        this.b = realm;
        this.c = table;
    }
}

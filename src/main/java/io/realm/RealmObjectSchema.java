package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

public abstract class RealmObjectSchema
{
    public final BaseRealm b;
    public final RealmSchema a;
    public final Table c;

    public static final class FieldMetaData
    {
        public FieldMetaData(RealmFieldType type, RealmFieldType listType, boolean nullAllowed) {
        }
    }


    static {
        // Maps each Java type to its field type, its list type and whether null is allowed. Boxed
        // types, String, byte[] and Date allow null; primitives do not. Byte, Short, Integer and
        // Long all share INTEGER, so width is not kept.
        HashMap m = new HashMap();
        m.put(String.class, new FieldMetaData( RealmFieldType.STRING, RealmFieldType.STRING_LIST, true));
        m.put(Short.TYPE, new FieldMetaData( RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, false));
        m.put(Short.class, new FieldMetaData( RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, true));
        m.put(Integer.TYPE, new FieldMetaData( RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, false));
        m.put(Integer.class, new FieldMetaData( RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, true));
        m.put(Long.TYPE, new FieldMetaData( RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, false));
        m.put(Long.class, new FieldMetaData( RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, true));
        m.put(Float.TYPE, new FieldMetaData( RealmFieldType.FLOAT, RealmFieldType.FLOAT_LIST, false));
        m.put(Float.class, new FieldMetaData( RealmFieldType.FLOAT, RealmFieldType.FLOAT_LIST, true));
        m.put(Double.TYPE, new FieldMetaData( RealmFieldType.DOUBLE, RealmFieldType.DOUBLE_LIST, false));
        m.put(Double.class, new FieldMetaData( RealmFieldType.DOUBLE, RealmFieldType.DOUBLE_LIST, true));
        m.put(Boolean.TYPE, new FieldMetaData( RealmFieldType.BOOLEAN, RealmFieldType.BOOLEAN_LIST, false));
        m.put(Boolean.class, new FieldMetaData( RealmFieldType.BOOLEAN, RealmFieldType.BOOLEAN_LIST, true));
        m.put(Byte.TYPE, new FieldMetaData( RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, false));
        m.put(Byte.class, new FieldMetaData( RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, true));
        m.put(byte[].class, new FieldMetaData( RealmFieldType.BINARY, RealmFieldType.BINARY_LIST, true));
        m.put(Date.class, new FieldMetaData( RealmFieldType.DATE, RealmFieldType.DATE_LIST, true));
        Collections.unmodifiableMap(m);
        HashMap m2 = new HashMap();
        // RealmObject maps to OBJECT and RealmList to LIST. Neither has a list type or allows null.
        m2.put(RealmObject.class, new FieldMetaData( RealmFieldType.OBJECT, null, false));
        m2.put(RealmList.class, new FieldMetaData( RealmFieldType.LIST, null, false));
        Collections.unmodifiableMap(m2);
    }


    /**
     * Only the realm, cache and table are kept; columnInfo is not stored.
     */
    public RealmObjectSchema(BaseRealm realm, RealmSchema schemaCache, Table table, ColumnInfo columnInfo) {
        this.a = schemaCache;
        this.b = realm;
        this.c = table;
    }
}

/*
 * Holds the realm, the schema cache and the table for one model class, all fixed when the object
 * is built and read as public final fields. A static initializer pairs each supported Java field
 * type with a Realm field type, a list type and a null flag, and pairs the two link types with
 * OBJECT and LIST.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

public abstract class RealmObjectSchema
{
    public final BaseRealm realm;
    public final RealmSchema schema;
    /**
     * The table that backs this model; callers read it directly to build queries over its rows.
     */
    public final Table table;

    /**
     * Describes one kind of field: its own Realm type, the Realm type of a list of it, and whether
     * it may hold null.
     */
    public static final class FieldMetaData
    {
        public FieldMetaData(RealmFieldType type, RealmFieldType listType, boolean nullAllowed) {
        }
    }


    static {
        // Each primitive key, such as Integer.TYPE, gets nullAllowed false, and its boxed form,
        // such as Integer.class, gets true, because only a boxed value can be null.
        HashMap simpleFields = new HashMap();
        simpleFields.put(String.class, new FieldMetaData( RealmFieldType.STRING, RealmFieldType.STRING_LIST, true));
        simpleFields.put(Short.TYPE, new FieldMetaData( RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, false));
        simpleFields.put(Short.class, new FieldMetaData( RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, true));
        simpleFields.put(Integer.TYPE, new FieldMetaData( RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, false));
        simpleFields.put(Integer.class, new FieldMetaData( RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, true));
        simpleFields.put(Long.TYPE, new FieldMetaData( RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, false));
        simpleFields.put(Long.class, new FieldMetaData( RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, true));
        simpleFields.put(Float.TYPE, new FieldMetaData( RealmFieldType.FLOAT, RealmFieldType.FLOAT_LIST, false));
        simpleFields.put(Float.class, new FieldMetaData( RealmFieldType.FLOAT, RealmFieldType.FLOAT_LIST, true));
        simpleFields.put(Double.TYPE, new FieldMetaData( RealmFieldType.DOUBLE, RealmFieldType.DOUBLE_LIST, false));
        simpleFields.put(Double.class, new FieldMetaData( RealmFieldType.DOUBLE, RealmFieldType.DOUBLE_LIST, true));
        simpleFields.put(Boolean.TYPE, new FieldMetaData( RealmFieldType.BOOLEAN, RealmFieldType.BOOLEAN_LIST, false));
        simpleFields.put(Boolean.class, new FieldMetaData( RealmFieldType.BOOLEAN, RealmFieldType.BOOLEAN_LIST, true));
        // Byte and Short share INTEGER with int and long, so every whole-number width maps to one
        // Realm type.
        simpleFields.put(Byte.TYPE, new FieldMetaData( RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, false));
        simpleFields.put(Byte.class, new FieldMetaData( RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, true));
        // byte[] and Date are reference types, so like String they allow null.
        simpleFields.put(byte[].class, new FieldMetaData( RealmFieldType.BINARY, RealmFieldType.BINARY_LIST, true));
        simpleFields.put(Date.class, new FieldMetaData( RealmFieldType.DATE, RealmFieldType.DATE_LIST, true));
        Collections.unmodifiableMap(simpleFields);
        HashMap linkedFields = new HashMap();
        // RealmObject maps to OBJECT and RealmList to LIST. Neither has a list type or allows null.
        linkedFields.put(RealmObject.class, new FieldMetaData( RealmFieldType.OBJECT, null, false));
        linkedFields.put(RealmList.class, new FieldMetaData( RealmFieldType.LIST, null, false));
        Collections.unmodifiableMap(linkedFields);
    }


    public RealmObjectSchema(BaseRealm realm, RealmSchema schemaCache, Table table, ColumnInfo columnInfo) {
        this.schema = schemaCache;
        this.realm = realm;
        this.table = table;
    }
}

/*
 * Caches Table and RealmObjectSchema lookups for a Realm, keyed by model class or by table name,
 * so repeated lookups skip the shared Realm. Typed lookups pass through Util.getOriginalModelClass
 * before reaching the shared Realm. getSchemaForClass builds on getTable and needs columnIndices
 * to be set.
 */
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;
import io.realm.internal.Util;

import java.util.HashMap;
import java.util.Map;

public abstract class RealmSchema
{
    public final BaseRealm realm;
    public final ColumnIndices columnIndices;
    public final Map<String, Table> dynamicClassToTable = new HashMap<>( );
    public final Map<Class<? extends RealmModel>, Table> classToTable = new HashMap<>( );
    public final Map<Class<? extends RealmModel>, RealmObjectSchema> classToSchema = new HashMap<>( );
    public final Map<String, RealmObjectSchema> dynamicClassToSchema = new HashMap<>( );


    public RealmSchema( BaseRealm realm, ColumnIndices schemaInfo )
    {
        this.realm = realm;
        this.columnIndices = schemaInfo;
    }


    // Ensures the column indices have been set before they are used
    public final void checkIndices( )
    {
        // Called before any columnIndices access; a null columnIndices throws
        // IllegalStateException instead of failing later on a null dereference.
        if( columnIndices != null )
            return;

        throw new IllegalStateException( "Attempt to use column index before set.");
    }


    /**
     * A hit on the requested class returns at once. Otherwise the lookup goes through
     * Util.getOriginalModelClass(clazz), and the result is cached under that class.
     */
    public Table getTable( Class<? extends RealmModel> clazz )
    {
        Table table = this.classToTable.get( clazz );

        if( table != null )
            return table;

        // Maps clazz to its model class through Util.getOriginalModelClass; that class's simple
        // name gives the table name used below.
        Class tempClazz = Util.getOriginalModelClass( clazz );

        if( tempClazz.equals( clazz ) )
            table = this.classToTable.get( tempClazz );

        if( table == null )
        {
            // The simple class name is turned into a table name by Table.getTableNameForClass, and
            // the table is then opened from the shared Realm.
            table = realm.sharedRealm.getTable( Table.getTableNameForClass( realm.configuration.schemaMediator.getSimpleClassName( tempClazz ) ) );
            this.classToTable.put( tempClazz, table );
        }

        if( tempClazz.equals( clazz ) )
            this.classToTable.put( clazz, table );

        return table;
    }


    public RealmObjectSchema getSchemaForClass( Class<? extends RealmModel> clazz )
    {
        RealmObjectSchema schema = this.classToSchema.get( clazz );

        if( schema != null )
            return schema;

        Class tempClass = Util.getOriginalModelClass( clazz );

        if( tempClass.equals( clazz ) )
        {
            schema = this.classToSchema.get( tempClass );
        }

        if(schema == null )
        {
            // The table is resolved first, then checkIndices guards the columnIndices read.
            // Dropping that check would turn a missing index set into a NullPointerException.
            Table table = this.getTable( clazz );
            checkIndices( );
            ColumnInfo columnInfo = this.columnIndices.getColumnInfo( tempClass );
            ImmutableRealmObjectSchema newSchema = new ImmutableRealmObjectSchema( realm, this, table, columnInfo );
            this.classToSchema.put( tempClass, newSchema );
            schema = newSchema;
        }

        if( tempClass.equals( clazz ) )
        {
            this.classToSchema.put( clazz, schema );
        }

        return schema;
    }


    public Table getTable( String className )
    {
        // The name is converted to a table name before lookup, so the keys in dynamicClassToTable
        // are table names rather than class names.
        className = Table.getTableNameForClass( className );
        Table table = this.dynamicClassToTable.get( className );

        if( table != null )
        {
            return table;
        }
        else
        {
            table = this.realm.sharedRealm.getTable( className );
            this.dynamicClassToTable.put( className, table );

            return table;
        }
    }
}

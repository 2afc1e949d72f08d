package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;
import io.realm.internal.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches tables and schemas per class and per name so that repeat lookups skip the realm.
 */
public abstract class RealmSchema
{
    public final BaseRealm e;
    public final ColumnIndices f;
    public final Map<String, Table> a = new HashMap<>( );
    public final Map<Class<? extends RealmModel>, Table> b = new HashMap<>( );
    public final Map<Class<? extends RealmModel>, RealmObjectSchema> c = new HashMap<>( );
    public final Map<String, RealmObjectSchema> d = new HashMap<>( );


    public RealmSchema( BaseRealm realm, ColumnIndices schemaInfo )
    {
        this.e = realm;
        this.f = schemaInfo;
    }


    // Ensures the column indices have been set before they are used
    public final void a( )
    {
        // Throws only when no schema info was supplied.
        if( f != null )
            return;

        throw new IllegalStateException( "Attempt to use column index before set.");
    }


    /**
     * A hit on the requested class returns at once. Otherwise the lookup goes through
     * Util.getOriginalModelClass(clazz), and the result is cached under that class.
     */
    public Table b( Class<? extends RealmModel> clazz )
    {
        Table table = this.b.get( clazz );

        if( table != null )
            return table;

        Class tempClazz = Util.getOriginalModelClass( clazz );

        if( tempClazz.equals( clazz ) )
            table = this.b.get( tempClazz );

        if( table == null )
        {
            table = e.sharedRealm.getTable( Table.getTableNameForClass( e.configuration.schemaMediator.getSimpleClassName( tempClazz ) ) );
            this.b.put( tempClazz, table );
        }

        if( tempClazz.equals( clazz ) )
            this.b.put( clazz, table );

        return table;
    }


    public RealmObjectSchema a( Class<? extends RealmModel> clazz )
    {
        RealmObjectSchema schema = this.c.get( clazz );

        if( schema != null )
            return schema;

        Class tempClass = Util.getOriginalModelClass( clazz );

        if( tempClass.equals( clazz ) )
        {
            schema = this.c.get( tempClass );
        }

        if(schema == null )
        {
            Table table = this.b( clazz );
            BaseRealm realm = this.e;
            // Checked just before the schema info is used for column info.
            a( );
            ColumnInfo columnInfo = this.f.getColumnInfo( tempClass );
            ImmutableRealmObjectSchema newSchema = new ImmutableRealmObjectSchema( realm, this, table, columnInfo );
            this.c.put( tempClass, newSchema );
            schema = newSchema;
        }

        if( tempClass.equals( clazz ) )
        {
            this.c.put( clazz, schema );
        }

        return schema;
    }


    public Table a( String className )
    {
        // Normalized first so raw and normalized names share one cache entry.
        className = Table.getTableNameForClass( className );
        Table table = this.a.get( className );

        if( table != null )
        {
            return table;
        }
        else
        {
            table = this.e.sharedRealm.getTable( className );
            this.a.put( className, table );

            return table;
        }
    }
}

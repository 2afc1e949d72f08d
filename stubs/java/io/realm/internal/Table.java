// Stands in for Realm (io.realm.internal.Table): the stored rows of one model class, in insertion order.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class Table
{
    // This table's handle within its store.
    public final long nativeTableRefPtr;
    // The store the table belongs to; its lock guards the rows.
    public final OsSharedRealm context;
    private final List<Object> rows = new ArrayList<>( );


    Table( OsSharedRealm store, long handle )
    {
        this.context = store;
        this.nativeTableRefPtr = handle;
    }


    // Table name for a class name; a name already in that form is kept.
    public static String getTableNameForClass( String className )
    {
        return className.startsWith( "class_" ) ? className : "class_" + className;
    }


    // A query over the whole table; its handle is the table's own.
    public long nativeWhere( long table )
    {
        return table;
    }


    // Stores the row. A row already stored (the same object, or the same id for models that have one)
    // is replaced in its place, not added twice.
    public void add( Object row )
    {
        synchronized( context )
        {
            for( int i = 0; i < rows.size( ); i++ )
            {
                if( same( rows.get( i ), row ) )
                {
                    rows.set( i, row );
                    return;
                }
            }

            rows.add( row );
        }
    }


    // Removes the stored row that is the given one (the same object, or the same id).
    public void remove( Object row )
    {
        synchronized( context )
        {
            for( int i = 0; i < rows.size( ); i++ )
            {
                if( same( rows.get( i ), row ) )
                {
                    rows.remove( i );
                    return;
                }
            }
        }
    }


    // The rows stored now.
    public List<Object> rows( )
    {
        synchronized( context )
        {
            return new ArrayList<>( rows );
        }
    }


    private static boolean same( Object stored, Object row )
    {
        if( stored == row )
            return true;

        Object id = id( row );
        return id != null && id.equals( id( stored ) );
    }


    // The value of the model's public field "id", its primary key; null for models without one.
    private static Object id( Object row )
    {
        try
        {
            return row.getClass( ).getField( "id" ).get( row );
        }
        catch( NoSuchFieldException | IllegalAccessException e )
        {
            return null;
        }
    }
}

// Stands in for Realm (io.realm.OrderedRealmCollectionImpl): a list over the rows of a query's results.
package io.realm;

import io.realm.internal.OsResults;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class OrderedRealmCollectionImpl<E> extends AbstractList<E>
{
    public final BaseRealm baseRealm;
    public final OsResults osResults;
    private final Class<E> clazz;
    private final String className;


    public OrderedRealmCollectionImpl( BaseRealm realm, OsResults osResults, Class<E> clazz )
    {
        this.baseRealm = realm;
        this.osResults = osResults;
        this.clazz = clazz;
        this.className = null;
    }


    public OrderedRealmCollectionImpl( BaseRealm realm, OsResults osResults, String className )
    {
        this.baseRealm = realm;
        this.osResults = osResults;
        this.clazz = null;
        this.className = className;
    }


    public abstract boolean isLoaded( );


    @Override
    @SuppressWarnings( "unchecked" )
    public E get( int index )
    {
        // This stub does no validity check, so reading still works after close, where Realm throws
        // IllegalStateException.
        return ( E ) osResults.rows.get( index );
    }


    @Override
    public int size( )
    {
        return osResults.rows.size( );
    }


    // Deletes every row of these results from the store; true if there were any.
    public boolean deleteAllFromRealm( )
    {
        // Unlike Realm, which throws IllegalStateException outside a write transaction, this stub
        // deletes the rows without checking for one.
        boolean any = ! osResults.rows.isEmpty( );

        for( Object row : osResults.rows )
            osResults.table.remove( row );

        osResults.rows.clear( );
        return any;
    }


    // The same rows sorted by the value of the named public field; DESCENDING puts the greatest
    // (for a date, the newest) first. Rows without a value come first in ascending order.
    public RealmResults<E> sort( String fieldName, Sort sortOrder )
    {
        List<Object> sorted = new ArrayList<>( osResults.rows );

        // Empty results skip the field lookup, so a bad field name passes here, where Realm throws
        // IllegalArgumentException.
        if( ! sorted.isEmpty( ) )
        {
            final Field field;

            try
            {
                field = sorted.get( 0 ).getClass( ).getField( fieldName );
            }
            catch( NoSuchFieldException e )
            {
                throw new IllegalArgumentException( "Invalid field name: '" + fieldName + "'." );
            }

            Comparator<Object> order = new Comparator<Object>( )
            {
                @Override
                @SuppressWarnings( { "unchecked", "rawtypes" } )
                public int compare( Object left, Object right )
                {
                    try
                    {
                        Comparable l = ( Comparable ) field.get( left );
                        Comparable r = ( Comparable ) field.get( right );

                        if( l == null || r == null )
                            return l == r ? 0 : ( l == null ? -1 : 1 );

                        return l.compareTo( r );
                    }
                    catch( IllegalAccessException e )
                    {
                        throw new IllegalArgumentException( e );
                    }
                }
            };

            sorted.sort( sortOrder == Sort.DESCENDING ? order.reversed( ) : order );
        }

        OsResults results = new OsResults( osResults.nativePtr, osResults.table, sorted );
        return clazz != null ? new RealmResults<>( baseRealm, results, clazz ) : new RealmResults<>( baseRealm, results, className );
    }
}

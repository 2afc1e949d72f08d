// Stands in for Realm (io.realm.internal.ColumnIndices): the column info of each model class.
package e.a.s0;

public class b_2
{
    public c_2 a( Class<?> clazz )
    {
        return new c_2( );
    }
}

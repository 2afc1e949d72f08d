// Stands in for Realm (io.realm.internal.fields.FieldDescriptor): only its nested SchemaProxy type is used.
package e.a.s0.u;

public abstract class c_2
{
    // SchemaProxy.
    public interface a
    {
    }
}

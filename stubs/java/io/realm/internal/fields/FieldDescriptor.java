// Stands in for Realm (io.realm.internal.fields.FieldDescriptor): only its nested SchemaProxy type is used.
package io.realm.internal.fields;

public abstract class FieldDescriptor
{
    public interface SchemaProxy
    {
    }
}

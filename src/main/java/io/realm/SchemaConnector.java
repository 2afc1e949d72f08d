/*
 * Wraps a RealmSchema in a field-descriptor schema proxy, kept as a public field.
 */
package io.realm;

import io.realm.internal.fields.FieldDescriptor;

public class SchemaConnector implements FieldDescriptor.SchemaProxy
{
    public final RealmSchema schema;


    public SchemaConnector( RealmSchema cache )
    {
        this.schema = cache;
    }
}

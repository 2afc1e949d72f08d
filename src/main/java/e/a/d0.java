package e.a;

import io.realm.internal.fields.FieldDescriptor;

public class d0 implements FieldDescriptor.SchemaProxy
{
    public final c0 a;


    /**
     * Keeps the given cache in a final field.
     */
    public d0( c0 cache )
    {
        this.a = cache;
    }
}

// Stands in for Realm (io.realm.internal.Util): maps a class to the model class its table is kept under.
package io.realm.internal;

public class Util
{
    // No proxy classes are generated here, so every stored class is its own model class.
    public static Class<?> getOriginalModelClass( Class<?> clazz )
    {
        return clazz;
    }
}

// Stands in for Realm (io.realm.ImportFlag): options of a copy into the store; the app passes none.
package io.realm;

public enum ImportFlag
{
}

// Stands in for Realm (io.realm.RealmFieldType): the kinds of field a stored model can have.
package io.realm;

public enum RealmFieldType
{
    STRING,
    STRING_LIST,
    INTEGER,
    INTEGER_LIST,
    FLOAT,
    FLOAT_LIST,
    DOUBLE,
    DOUBLE_LIST,
    BOOLEAN,
    BOOLEAN_LIST,
    BINARY,
    BINARY_LIST,
    DATE,
    DATE_LIST,
    OBJECT,
    LIST
}

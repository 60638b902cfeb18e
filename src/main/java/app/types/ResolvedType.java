/*
 * Wraps a reflective type in a canonical Gson form so that equivalent type descriptions compare
 * equal and hash alike. The constructor does all the work up front, and the factory methods just
 * delegate to it. The getters, equality and string form then read the cached fields.
 */
package app.types;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.$Gson$Preconditions;

import java.lang.reflect.Type;

public class ResolvedType {

    final Class rawClass;
    final Type type;
    /**
     * Cached from the canonical type, so hashing agrees with equals for types that canonicalize
     * alike.
     */
    final int hash;

    // Canonicalizes the type once and caches its raw class and hash code.
    ResolvedType(Type type) {
        this.type = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(type));
        rawClass = $Gson$Types.getRawType(this.type);
        hash = this.type.hashCode();
    }

    public static ResolvedType fromClass(Class clazz) {
        return new ResolvedType(clazz);
    }

    public static ResolvedType fromType(Type type) {
        return new ResolvedType(type);
    }
    public final Class getRawClass() {
        return rawClass;
    }

    public final Type getType() {
        return type;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality is structural via Gson's comparison, not reference identity, and any
        // non-ResolvedType argument yields false.
        return (o instanceof ResolvedType) && ($Gson$Types.equals(this.type, ((ResolvedType)o).type));
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }

}

/*
 * Abstract holder that keeps an i_2 and eleven of its o_2 constructor arguments in final fields
 * for subclasses to read. Four further o_2 fields are always null.
 */
package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.i_2;
import kotlin.reflect.jvm.internal.impl.protobuf.o_2;

public abstract class ProtoBase {
    public final i_2 descriptor;
    public final o_2 parser;
    public final o_2 unknownFields;
    public final o_2 extensions;
    public final o_2 defaultInstance;
    public final o_2 memoizer;
    public final o_2 builder;
    public final o_2 reflection;
    public final o_2 cache;
    public final o_2 listeners;
    public final o_2 options;
    public final o_2 metadata;
    public final o_2 sizeCache;
    public final o_2 hashCache;
    public final o_2 initState;
    public final o_2 schema;

    /**
     * The second argument, ignored, is not stored, and unlnown goes to unknownFields; the other
     * arguments go to the fields of the same name.
     */
    public ProtoBase(i_2 descriptor, o_2 ignored, o_2 parser, o_2 unlnown, o_2 extensions, o_2 memoizer, o_2 builder, o_2 reflection, o_2 metadata, o_2 sizeCache, o_2 hashCache, o_2 initState, o_2 schema) {
        // These four fields have no constructor argument and stay null for every instance.
        this.cache = null;
        this.listeners = null;
        this.options = null;
        this.defaultInstance = null;

        this.descriptor = descriptor;
        this.parser = parser;
        this.unknownFields = unlnown;
        this.extensions = extensions;
        this.memoizer = memoizer;
        this.builder = builder;
        this.reflection = reflection;
        this.metadata = metadata;
        this.sizeCache = sizeCache;
        this.hashCache = hashCache;
        this.initState = initState;
        this.schema = schema;
    }
}

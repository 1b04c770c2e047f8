/*
 * Base for tagged unions that hold one field at a time: setField names the active field and value
 * holds its payload. Subclasses supply type checks, field lookup by id and the body read and
 * write. The read and write methods pick a scheme from SCHEME_MAP by the protocol's scheme class
 * and let it drive those hooks. The copy constructor deep-copies the payload through copyValue,
 * recursing into lists, sets and maps.
 */
package com.umeng.analytics.pro;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractUnion<T extends AbstractUnion<?, ?>, F extends FieldIdEnum> implements DeepCopyable<T, F> {
    protected Object value;
    protected F setField;
    /**
     * Keyed by the scheme tag class that a Protocol returns from getScheme; read and write look up
     * an entry here on every call.
     */
    private static final Map<Class<? extends StructBase>, SchemeFactory> SCHEME_MAP = new HashMap<Class<? extends StructBase>, SchemeFactory>();
    
    static {
        SCHEME_MAP.put(StandardSchemeTag.class, new StandardSchemeImpl(null));
        SCHEME_MAP.put(TupleSchemeTag.class, new StandardSchemeFactory());
    }
    /**
     * Copies DeepCopyable values and ByteBuffers, rebuilds collections element by element, and
     * returns any other object as the same reference.
     */
    private static Object copyValue(Object o) {
        if (o instanceof DeepCopyable) {
            return ((DeepCopyable) o).deepCopy();
        }
        if (o instanceof ByteBuffer) {
            return ByteBufferUtil.copyBinary((ByteBuffer) o);
        }
        if (o instanceof List) {
            return copyList((List) o);
        }
        if (o instanceof Set) {
            return copySet((Set) o);
        }
        if (o instanceof Map) {
            return copyMap((Map) o);
        }
        return o;
    }

    private static List copyList(List list) {
        List list2 = new ArrayList(list.size());
        for (Object next : list) {
            list2.add(copyValue(next));
        }
        return list2;
    }

    /**
     * This always yields a HashMap, and copySet always yields a HashSet, whatever the source type,
     * so an ordered source loses its order in the copy; keys are copied as well as values.
     */
    private static Map copyMap(Map<Object, Object> map) {
        Map hashMap = new HashMap();
        for (Map.Entry entry : map.entrySet()) {
            hashMap.put(copyValue(entry.getKey()), copyValue(entry.getValue()));
        }
        return hashMap;
    }

    private static Set copySet(Set set) {
        Set hashSet = new HashSet();
        for (Object copyValue : set) {
            hashSet.add(copyValue(copyValue));
        }
        return hashSet;
    }

    protected AbstractUnion() {
        this.setField = null;
        this.value = null;
    }

    protected AbstractUnion(F setField, Object value) {
        setFieldValue(setField, value);
    }

    /**
     * Only an instance of the exact same runtime class is accepted; a subclass or a different
     * union type throws ClassCastException.
     */
    protected AbstractUnion(AbstractUnion<T, F> abstractUnion) {
        if (abstractUnion.getClass().equals(getClass())) {
            this.setField = abstractUnion.setField;
            this.value = copyValue(abstractUnion.value);
            return;
        }
        throw new ClassCastException();
    }

    protected abstract void checkType(F f, Object obj) throws ClassCastException;

    protected abstract FieldMeta getFieldDesc(F f);

    protected abstract StructDescriptor getStructDesc();

    protected abstract F fieldForId(short s);

    protected abstract void writeStructBody(Protocol oProtocol) throws ProtocolException;

    protected abstract void readStructBody(Protocol iProtocol) throws ProtocolException;

    protected abstract Object readValue(Protocol iProtocol, FieldMeta fieldMeta) throws ProtocolException;

    protected abstract Object readValueById(Protocol iProtocol, short s) throws ProtocolException;

    public F getSetField() {
        return this.setField;
    }

    public Object getFieldValue(F f) {
        if (f == this.setField) {
            return getValue();
        }
        throw new IllegalArgumentException("Cannot get the value of field " + f + " because union's set field is " + this.setField);
    }

    /**
     * The int id is narrowed to short before lookup, so ids outside the short range wrap: 65537
     * becomes 1.
     */
    public Object getFieldValue(int i) {
        return getFieldValue(fieldForId((short) i));
    }

    public Object getValue() {
        return this.value;
    }

    /**
     * checkType runs before any assignment, so a rejected value leaves the previous field and
     * value intact.
     */
    public void setFieldValue(F f, Object obj) {
        checkType(f, obj);
        this.setField = f;
        this.value = obj;
    }

    public void setFieldValue(int i, Object obj) {
        setFieldValue(fieldForId((short) i), obj);
    }

    public boolean isSet() {
        return this.setField != null;
    }

    /**
     * Identity comparison; passing null answers whether nothing is set.
     */
    public boolean isSetField(F f) {
        return this.setField == f;
    }

    public boolean isSetById(int i) {
        return isSetField(fieldForId((short) i));
    }

    public final void clear() {
        this.setField = null;
        this.value = null;
    }

    public void read(Protocol iProtocol) throws ProtocolException {
        SCHEME_MAP.get(iProtocol.getScheme()).getScheme().read(iProtocol, this);
    }

    public void write(Protocol oProtocol) throws ProtocolException {
        SCHEME_MAP.get(oProtocol.getScheme()).getScheme().write(oProtocol, this);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("<");
        builder.append(getClass().getSimpleName());
        builder.append(" ");
        // An unset union prints as the class name alone, e.g. "<Foo >"; a set one prints as "<Foo
        // name:value>", with ByteBuffer payloads rendered by ByteBufferUtil.
        if (getSetField() != null) {
            Object fieldValue = getValue();
            builder.append(getFieldDesc(getSetField()).name);
            builder.append(":");
            if (fieldValue instanceof ByteBuffer) {
                ByteBufferUtil.appendBinary((ByteBuffer) fieldValue, builder);
            } else {
                builder.append(fieldValue.toString());
            }
        }
        builder.append(">");
        return builder.toString();
    }


    private static class StandardSchemeFactory implements SchemeFactory {

        public StandardScheme createScheme() {
            return new StandardScheme(null);
        }

        @Override
        public StructBase getScheme() {
            return createScheme();
        }
    }
}

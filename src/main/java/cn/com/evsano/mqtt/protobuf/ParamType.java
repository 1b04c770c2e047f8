/*
 * Holds one protobuf message with two optional length-delimited fields, a string key and a bytes
 * value, plus any unknown fields read from the wire. Instances do not change once built. They come
 * either from the parsing constructor through PARSER and the parseFrom overloads, or from
 * Builder.buildPartial. Whether each field is present is tracked in bitField0_, and only fields
 * marked present are serialized. The key is stored as either a String or a ByteString and is
 * converted lazily by getKey and getKeyBytes. Descriptor and reflection tables come from
 * NextEVMessage.
 */
package cn.com.evsano.mqtt.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class ParamType extends
        GeneratedMessage implements ParamTypeOrBuilder {
    // Use ParamType.newBuilder() to construct.
    private ParamType(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Unknown fields are taken from the builder, so a message rebuilt from a parsed one keeps
        // fields this type does not define.
        this.unknownFields = builder.getUnknownFields();
    }

    private ParamType(boolean noInit) {
        // Called only from the static block to create defaultInstance, which carries no unknown
        // fields.
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    // Tag 10 carries the key (field 1), tag 18 the value (field 2).
    private ParamType(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults go in first, so a field missing from the input reads as its initFields default
        // while its presence bit stays clear.
        initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input, which ends the loop. A tag is (field number
                // << 3) | wire type, so field 1 length-delimited gives (1 << 3) | 2 = 10 and field
                // 2 gives 18.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // The raw bytes are stored as they are; UTF-8 decoding of the key is
                        // deferred to getKey.
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000001;
                        key_ = bs;
                        break;
                    }
                    case 18: {
                        bitField0_ |= 0x00000002;
                        value_ = input.readBytes();
                        break;
                    }
                    default: {
                        // Any other field is kept in unknownFields. A false return, as for an
                        // end-group tag, stops parsing.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached so callers such as Builder.mergeFrom can still
            // use what was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so an unfinished message also carries the unknown
            // fields read before the error.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    private static final long serialVersionUID = 0L;

    public static final ParamType getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public ParamType getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public final static Descriptors.Descriptor getDescriptor() {
        // The same descriptor is returned by Builder.getDescriptor and
        // Builder.getDescriptorForType.
        return NextEVMessage._access$300();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection accessors to ParamType and Builder once; later calls reuse the same
        // table.
        return NextEVMessage._access$400()
                .ensureFieldAccessorsInitialized(ParamType.class, Builder.class);
    }

    @Override
    public Parser<ParamType> getParserForType() {
        return PARSER;
    }

    public static final int KEY_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    private final UnknownFieldSet unknownFields;
    /**
     * Bit 0x1 marks the key as set and bit 0x2 the value. The has methods, writeTo,
     * getSerializedSize and buildPartial all read these bits.
     */
    private int bitField0_;
    /**
     * Holds either a String or a ByteString. getKey and getKeyBytes may replace it with the other
     * form.
     */
    private Object key_;
    private ByteString value_;
    /**
     * -1 means not yet checked, 1 means initialized and 0 means not initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Stays -1 until getSerializedSize first computes the size and stores it here.
     */
    private int memoizedSerializedSize = -1;

    public boolean hasKey() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * The String is cached back into key_ only when bs.isValidUtf8() is true. Otherwise every call converts
     * again.
     */
    public String getKey() {
        Object ref = key_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            key_ = s;
        }
        return s;
    }

    public ByteString getKeyBytes() {
        Object ref = key_;
        if (ref instanceof String) {
            // Encodes a String key as UTF-8 and stores the bytes back, so repeated serialization
            // does not encode it again.
            ByteString b = ByteString.copyFromUtf8((String) ref);
            key_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasValue() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public ByteString getValue() {
        return value_;
    }

    private void initFields() {
        // Only the values are reset; bitField0_ is left alone, so both has methods stay false.
        key_ = "";
        value_ = ByteString.EMPTY;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;

        // The message has no required fields, so the first check records 1 and every call returns
        // true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills memoizedSerializedSize before anything is written.
        getSerializedSize();
        // A field is written only when its presence bit is set, so a default value that was set
        // explicitly is still sent, while an unset field is not.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getKeyBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, value_);
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // computeBytesSize counts the tag, the length varint and the bytes. A 2-byte key gives
            // 1 + 1 + 2 = 4 and a 3-byte value gives 1 + 1 + 3 = 5, so the total is 9 before
            // unknown fields are added.
            size += CodedOutputStream
                    .computeBytesSize(1, getKeyBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, value_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static ParamType parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload goes through PARSER and throws InvalidProtocolBufferException
        // on malformed input.
        return PARSER.parseFrom(data);
    }

    public static ParamType parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ParamType parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ParamType parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ParamType parseFrom(InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ParamType parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ParamType parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first, so several messages can follow one another on the
        // same stream.
        return PARSER.parseDelimitedFrom(input);
    }

    public static ParamType parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ParamType parseFrom(CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ParamType parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder(ParamType prototype) {
        // Copies only the fields that are set in the prototype into a fresh builder.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new Builder(parent);
    }

    private static final ParamType defaultInstance;

    /**
     * parsePartialFrom returns whatever the parsing constructor produced without an initialization
     * check. The parseFrom forms inherited from AbstractParser add that check.
     */
    public static com.google.protobuf.Parser<ParamType> PARSER = new com.google.protobuf.AbstractParser<ParamType>() {
        public ParamType parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ParamType(input, extensionRegistry);
        }
    };

    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements ParamTypeOrBuilder {
        /**
         * The builder keeps its own presence bits and field values, which buildPartial copies into
         * a new ParamType.
         */
        private int bitField0_;
        private Object key_ = "";
        private ByteString value_ = ByteString.EMPTY;

        public static final Descriptors.Descriptor
        getDescriptor() {
            return NextEVMessage._access$300();
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return NextEVMessage._access$400()
                    .ensureFieldAccessorsInitialized(ParamType.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                GeneratedMessage.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessage.alwaysUseFieldBuilders) {
            }
        }

        private static Builder create() {
            return new Builder();
        }

        @Override
        public Builder clear() {
            super.clear();
            key_ = "";
            // Clearing a value also clears its presence bit, so a later build leaves that field
            // unset.
            bitField0_ = (bitField0_ & ~0x00000001);
            value_ = ByteString.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        @Override
        public Builder clone() {
            // Builds a snapshot and merges it into a fresh builder, so only set fields and unknown
            // fields carry over.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return NextEVMessage._access$300();
        }

        @Override
        public ParamType getDefaultInstanceForType() {
            return ParamType.getDefaultInstance();
        }

        @Override
        public ParamType build() {
            ParamType result = buildPartial();
            // ParamType.isInitialized always returns true, so this check never throws here.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ParamType buildPartial() {
            ParamType result = new ParamType(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            // Values are copied whatever their bits, but only set bits pass to the result. For
            // example, builder bits 0x2 produce a message where hasKey is false and hasValue is
            // true.
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.key_ = key_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.value_ = value_;
            result.bitField0_ = to_bitField0_;
            onBuilt();
            return result;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Another ParamType takes the field-by-field path below; any other message type goes
            // to the generic reflection merge.
            if (other instanceof ParamType) {
                return mergeFrom((ParamType) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ParamType other) {
            // Compared by identity: the default instance has no bits set, so merging it would
            // change nothing.
            if (other == ParamType.getDefaultInstance())
                return this;
            // Only fields that are set overwrite. Merging a message that holds just a value keeps
            // this builder's key.
            if (other.hasKey()) {
                bitField0_ |= 0x00000001;
                // key_ is copied raw, keeping whichever String or ByteString form the source
                // currently holds.
                key_ = other.key_;
                onChanged();
            }
            if (other.hasValue()) {
                bitField0_ |= 0x00000002;
                value_ = other.getValue();
                onChanged();
            }
            this.mergeUnknownFields(other.getUnknownFields());
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            ParamType parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On malformed input, the part read before the error is still merged by the
                // finally block, and then the exception reaches the caller.
                parsedMessage = (ParamType) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public boolean hasKey() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public String getKey() {
            Object ref = key_;
            // Uses the same lazy conversion as the message's getKey: a ByteString is decoded and
            // cached back only when it is valid UTF-8.
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    key_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString
        getKeyBytes() {
            Object ref = key_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                key_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public boolean hasValue() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        public ByteString getValue() {
            return value_;
        }
    }

    static {
        // The default instance has no presence bits and holds the initFields defaults.
        // getDefaultInstance, getDefaultInstanceForType and the identity shortcut in mergeFrom all
        // return or compare against it.
        defaultInstance = new ParamType(true);
        defaultInstance.initFields();
    }
}

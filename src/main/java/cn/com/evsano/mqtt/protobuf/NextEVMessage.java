package cn.com.evsano.mqtt.protobuf;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

/**
 * The push message file (nextev_message.proto): message ParamType { optional string key = 1; optional bytes value = 2; }.
 */
public final class NextEVMessage {

    private static final Descriptors.Descriptor PARAM_TYPE_DESCRIPTOR;
    private static final GeneratedMessage.FieldAccessorTable PARAM_TYPE_ACCESSOR_TABLE;

    static {
        FileDescriptorProto file = FileDescriptorProto.newBuilder()
                .setName("nextev_message.proto")
                .setPackage("cn.com.evsano.mqtt.protobuf")
                .addMessageType(DescriptorProto.newBuilder()
                        .setName("ParamType")
                        .addField(field("key", 1, FieldDescriptorProto.Type.TYPE_STRING))
                        .addField(field("value", 2, FieldDescriptorProto.Type.TYPE_BYTES)))
                .build();
        try {
            PARAM_TYPE_DESCRIPTOR = Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0])
                    .getMessageTypes().get(0);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new ExceptionInInitializerError(e);
        }
        PARAM_TYPE_ACCESSOR_TABLE = new GeneratedMessage.FieldAccessorTable(PARAM_TYPE_DESCRIPTOR,
                new String[]{"Key", "Value"});
    }

    private NextEVMessage() {
    }

    private static FieldDescriptorProto.Builder field(String name, int number, FieldDescriptorProto.Type type) {
        return FieldDescriptorProto.newBuilder().setName(name).setNumber(number)
                .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(type);
    }

    static Descriptors.Descriptor _access$300() {
        return PARAM_TYPE_DESCRIPTOR;
    }

    static GeneratedMessage.FieldAccessorTable _access$400() {
        return PARAM_TYPE_ACCESSOR_TABLE;
    }
}

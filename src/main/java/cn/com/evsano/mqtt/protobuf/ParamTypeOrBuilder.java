package cn.com.evsano.mqtt.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/** The read side shared by ParamType and its Builder. */
public interface ParamTypeOrBuilder extends MessageOrBuilder {

    boolean hasKey();

    String getKey();

    ByteString getKeyBytes();

    boolean hasValue();

    ByteString getValue();
}

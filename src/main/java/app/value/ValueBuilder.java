/*
 * Builder returned by the NEW_BUILDER case in Value, which passes it Value's default instance.
 */
package app.value;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ValueBuilder extends
    GeneratedMessageLite.Builder
    implements
    MessageLiteOrBuilder {

  public ValueBuilder(GeneratedMessageLite instance) {
    super(instance);
  }
}

/*
 * Protobuf lite builder that adds nothing of its own to GeneratedMessageLite.Builder.
 */
package app.value;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ExtraBuilderFive extends
    GeneratedMessageLite.Builder
    implements
    MessageLiteOrBuilder {

  /**
   * The given message goes unchanged to the raw base builder.
   */
  public ExtraBuilderFive(GeneratedMessageLite instance) {
    super(instance);
  }
}

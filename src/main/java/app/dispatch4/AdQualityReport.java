/*
 * Holds the descriptive fields of one ad and turns each state change into log output. updateState
 * stores the state, resets level to NONE unless the state is PENDING, and then branches on the
 * state's ordinal. Ordinals 1 and 2 only read the clock; ordinal 3 reads the clock and then, like
 * ordinals 4 and 5, builds a multi-line message from the ad id, label, placement, network and
 * version. Every other ordinal returns at once. The message is logged as a warning, with optional
 * level text from buildMessage, unless the state is SENT or FAILED, which go to
 * AdQualityLogger.log instead.
 */
package app.dispatch4;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.StringFog;

import strutil.BuilderJoiner;
import textutil.BuilderFactory;

public final class AdQualityReport
{
  public static final String PLACEHOLDER = StringFog.decrypt("", "");
  public String adId;
  public String format;
  public String placement;
  public String networkName;
  public String version;
  public String label;
  /**
   * Every updateState call resets this to NONE unless the new state is PENDING. Only a PENDING
   * update therefore keeps an earlier level for buildMessage.
   */
  public ReportType level = ReportType.NONE;
  public ReportState state = ReportState.IDLE;
  
  public AdQualityReport(String adId) { this.adId = adId; }
  
  public final void updateState(ReportState state) {
    this.state = state;
    ReportState pending = ReportState.PENDING;
    if (state != pending) {
      level = ReportType.NONE;
    }
    // States are told apart by their position in ReportState
    int ordinal = state.ordinal();
    if (ordinal != 1) {
      if (ordinal != 2) {
        if (ordinal != 3) {
          // Only ordinals 4 and 5 join ordinal 3 in building a message; any other ordinal,
          // including 0, returns without logging.
          if ((ordinal != 4) && (ordinal != 5)) {
            return;
          }
        } else {
          System.currentTimeMillis();
        }
        // Nothing is reported when adId equals this constant. adId must not be null here, because
        // equals is called on it.
        if (!adId.equals(StringFog.decrypt("", ""))) {
          StringBuilder message = new StringBuilder();
          String stateMessage = AdUtils.appendAndBuild("", "",
                  new StringBuilder().append(StringFog.decrypt("", "")).append(adId));
          // When a label is set, it is joined onto the header line with a single space.
          if (label != null) {
            StringBuilder labelBuilder = BuilderFactory.newBuilder(stateMessage);
            stateMessage = BuilderJoiner.joinInto(label, " ", labelBuilder);
          }
          message.append(BuilderFactory.newBuilder(stateMessage).append(StringFog.decrypt("", "")).toString()).append("\n");
          

          String adMessage;
          String networkMessage = null;
          String displayPlacement;
          // The placement line needs both adId and placement. A placement equal to PLACEHOLDER is
          // replaced by another constant, except when the state is FAILED, where the raw placement
          // is shown.
          if ((adId != null) && ((displayPlacement = placement) != null)) {
            adMessage = AdUtils.appendValueAndBuild("", "",
                    (displayPlacement.equals(PLACEHOLDER)) && (this.state != ReportState.FAILED)
                    ? StringFog.decrypt("", "") : displayPlacement,
                    new StringBuilder().append(adId));
          } else {
            adMessage = null;
          }
          

          if (adMessage != null) {
            message.append(adMessage.concat("\n"));
          }
          
          // Network and version appear only as a pair; if either is null, the line is left out.
          if ((networkName != null) && (version != null)) {
            networkMessage = StringFog.decrypt("", "") + networkName + StringFog.decrypt("", "") + version;
          }
          
          if (networkMessage != null) {
            message.append(networkMessage.concat("\n"));
          }
          

          StringBuilder stateLine = new StringBuilder().append(StringFog.decrypt("", ""));
          ReportState currentState = this.state;
          // PENDING is printed as its own constant text, and any other state by its enum name.
          stateLine.append(currentState == pending ? StringFog.decrypt("", "") : currentState.name()).append("\n");
          message.append(stateLine);
          
          ReportState finalState = this.state;
          // SENT and FAILED go to AdQualityLogger.log with the flag true; every other state is
          // treated as a warning.
          if ((finalState != ReportState.SENT) && (finalState != ReportState.FAILED)) {
            String levelLabel = buildMessage(level);
            if (levelLabel != null) {
              message.append(StringFog.decrypt("", "")).append(levelLabel);
            }
            String levelMessage = message.toString();
            // Verbose mode warns whatever the configured level is. Otherwise the WARNING level
            // must be enabled, and if neither holds, the message is dropped.
            if (AdQualityLogger.isVerbose()) {
              AdQualityLogger.warn(levelMessage);
              return;
            }
            if (AdQualityLogger.getLogSettings().shouldPrintLog(ISAdQualityLogLevel.WARNING)) {
              AdQualityLogger.warn(levelMessage);
              return;
            }
          }
          else {
            String levelMessage = StringFog.decrypt("", "");
            AdQualityLogger.log(levelMessage, message.toString(), true);
          }
        }
        return;
      }
      System.currentTimeMillis();
      return;
    }
    System.currentTimeMillis();
  }
  

  /**
   * Maps a report type's ordinal to text. Ordinal 1 formats adId, placement and format, ordinal 2
   * formats adId and placement, and ordinals 3 to 5 return fixed text. A null type or any other
   * ordinal gives null, which updateState treats as no level text.
   */
  public final String buildMessage(ReportType reportType)
  {
    if (reportType == null) {
      return null;
    }
    switch (reportType.ordinal()) {
    case 1: 
      return String.format(StringFog.decrypt("",
              ""), new Object[] { adId, placement, format });
    case 2: 
      return String.format(StringFog.decrypt("",
              ""), new Object[] { adId, placement });
    case 3: 
      return StringFog.decrypt("", "");
    case 4: 
      return StringFog.decrypt("", "");
    case 5: 
      return StringFog.decrypt("", "");
    }
    return null; }
}

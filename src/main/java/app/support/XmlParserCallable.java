/*
 * Applies one of eight static em_2 parse steps to the stored parser and state and returns the
 * step's result. Modes 0 to 6 call g, d, e, c, a, f and b, and any other mode calls h. Every call
 * gets the same parser and state references, so each step acts on the caller's live parser.
 */
package app.support;

import callbacks.ActionCallback;

import com.inmobi.media.em_2;

import org.xmlpull.v1.XmlPullParser;

/** Runs one of the {@link em_2} parse steps on the parser, chosen by mode. */
public final class XmlParserCallable implements ActionCallback {
  public final em_2 state;
  public final org.xmlpull.v1.XmlPullParser parser;
  public final int mode;

  /**
   * Takes parser, state, mode, in a different order from the mode-parser-state layout of
   * BannerParseCallable's first constructor.
   */
  public XmlParserCallable(org.xmlpull.v1.XmlPullParser parser, em_2 state, int mode) {
    this.mode = mode;
    this.parser = parser;
    this.state = state;
  }

  @Override
  public Object invoke() {
    switch (mode) {
      case 0:
        return em_2.g(this.parser, this.state);
      case 1:
        return em_2.d(this.parser, this.state);
      case 2:
        return em_2.e(this.parser, this.state);
      case 3:
        return em_2.c(this.parser, this.state);
      case 4:
        return em_2.a(this.parser, this.state);
      case 5:
        return em_2.f(this.parser, this.state);
      case 6:
        return em_2.b(this.parser, this.state);
      default:
        return em_2.h(this.parser, this.state);
    }
  }
}

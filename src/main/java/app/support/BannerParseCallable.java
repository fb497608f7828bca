/*
 * Wraps one of two deferred calls behind invoke. One is an em_2 parse step on an XmlPullParser;
 * the other is a static InMobiBanner call with publisher callbacks. The constructor used fixes the
 * mode: 0 for the parser form, 1 for the banner form. The other fields are stored untyped, invoke
 * casts them back, and it returns whatever the chosen call returns.
 */
package app.support;

import callbacks.ActionCallback;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.controllers.PublisherCallbacks;
import com.inmobi.media.em_2;

import org.xmlpull.v1.XmlPullParser;

/** Runs either an {@link em_2} parse step or an {@link InMobiBanner} call, chosen by constructor. */
public final class BannerParseCallable implements ActionCallback {
  /**
   * Holds the parser in mode 0 and the banner in mode 1, typed as Object, so the casts in invoke
   * rely on mode matching the constructor that filled it.
   */
  public final Object target;
  public final Object secondary;
  public final boolean flag;
  public final int mode;

  public BannerParseCallable(XmlPullParser parser, boolean flag, em_2 state) {
    this.target = parser;
    this.flag = flag;
    this.secondary = state;
    this.mode = 0;
  }

  public BannerParseCallable(InMobiBanner banner, PublisherCallbacks callbacks, boolean flag) {
    this.target = banner;
    this.secondary = callbacks;
    this.flag = flag;
    this.mode = 1;
  }

  @Override
  public Object invoke() {
    switch (mode) {
      case 0:
        // The flag goes between parser and state here, while the constructor takes it second and
        // state third.
        return em_2.a((XmlPullParser) target, flag, (em_2) secondary);
      // Only the banner constructor sets a nonzero mode, so this branch always receives a banner
      // and its callbacks.
      default:
        return InMobiBanner.a((InMobiBanner) target, (PublisherCallbacks) secondary, flag);
    }
  }
}

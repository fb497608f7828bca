package app.support;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.xa_2;

/** Runs one of the {@link xa_2} tasks with ad meta info, chosen by mode. */
public final class XaMetaInfoTask implements Runnable {
  public final AdMetaInfo metaInfo;
  public final xa_2 owner;
  public final int mode;

  public XaMetaInfoTask(xa_2 owner, AdMetaInfo metaInfo, int mode) {
    this.owner = owner;
    this.metaInfo = metaInfo;
    this.mode = mode;
  }

  @Override
  public void run() {
    // Mode 0 calls xa_2.b; any other mode calls xa_2.a, both with the same meta info.
    switch (mode) {
      case 0:
        xa_2.b(owner, metaInfo);
        break;
      default:
        xa_2.a(owner, metaInfo);
        break;
    }
  }
}

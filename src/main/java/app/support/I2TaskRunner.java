package app.support;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.i2_2;

/** Runs one of the {@link i2_2} tasks with ad meta info, chosen by mode. */
public final class I2TaskRunner implements Runnable {
  public final AdMetaInfo metaInfo;
  public final i2_2 owner;
  public final int mode;

  public I2TaskRunner(i2_2 owner, AdMetaInfo metaInfo, int mode) {
    this.owner = owner;
    this.metaInfo = metaInfo;
    this.mode = mode;
  }

  @Override
  public void run() {
    // Mode 0 calls i2_2.b; every other value calls i2_2.a with the same meta info.
    switch (mode) {
      case 0:
        i2_2.b(owner, metaInfo);
        break;
      default:
        i2_2.a(owner, metaInfo);
        break;
    }
  }
}

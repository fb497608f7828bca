/*
 * Static wrappers over newer Android platform calls. One sets a fixed player version on playback
 * metrics, two read the bottom rounded corners from window insets, and three request package
 * checksums. The three checksum methods make the same PackageManager.requestChecksums call and
 * differ only in the callback type they accept. Each passes the caller's list as the trusted
 * installers argument, excludes split APKs, and uses a fixed required-types mask of 8. Results
 * arrive later through the callback, not as a return value.
 */
package app.support;

import android.content.pm.PackageManager;
import android.media.metrics.PlaybackMetrics;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import com.google.android.gms.internal.ads.z4_2;
import com.google.android.gms.internal.ads.zzazy;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

/** Wrappers around newer platform APIs. */
public abstract class DeviceApiCompat {

  /**
   * Returns the builder it was given after setting the version, so calls can be chained.
   */
  public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
    return builder.setPlayerVersion("1.10.1");
  }

  /**
   * The platform returns null when the display has no rounded corner at that position, so callers
   * must handle null.
   */
  public static RoundedCorner bottomLeftCorner(WindowInsets insets) {
    return insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT);
  }

  public static RoundedCorner bottomRightCorner(WindowInsets insets) {
    return insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT);
  }

  public static void requestChecksumsCompat(
      PackageManager pm, String packageName, ArrayList checksums, z4_2 callback)
      throws PackageManager.NameNotFoundException, CertificateEncodingException {
    // The z4_2 callback is passed as the OnChecksumsReadyListener. NameNotFoundException
    // propagates when the package is not installed, and CertificateEncodingException propagates
    // when a trusted installer certificate cannot be encoded.
    pm.requestChecksums(
        packageName,
        /* includeSplits= */ false,
        8,
        checksums,
        callback);
  }

  /**
   * Same call and arguments as requestChecksumsCompat; both accept a z4_2 callback.
   */
  public static void requestChecksums(
      PackageManager pm, String packageName, ArrayList checksums, z4_2 callback)
      throws PackageManager.NameNotFoundException, CertificateEncodingException {
    pm.requestChecksums(
        packageName,
        /* includeSplits= */ false,
        8,
        checksums,
        callback);
  }

  /**
   * Same request, but it accepts a zzazy callback as the listener.
   */
  public static void requestChecksumsAzy(
      PackageManager pm, String packageName, ArrayList checksums, zzazy callback)
      throws PackageManager.NameNotFoundException, CertificateEncodingException {
    pm.requestChecksums(
        packageName,
        /* includeSplits= */ false,
        8,
        checksums,
        callback);
  }
}

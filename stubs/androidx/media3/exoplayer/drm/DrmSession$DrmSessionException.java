/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package androidx.media3.exoplayer.drm;

public class DrmSession$DrmSessionException {
}

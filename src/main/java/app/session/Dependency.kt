/*
 * Pairs a countdown latch with a subscriber that may be set later.
 */
package app.session

import java.util.concurrent.CountDownLatch
import sessions.Subscriber

data class Dependency(val latch: CountDownLatch, var subscriber: Subscriber? = null)

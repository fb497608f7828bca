package discoverycallbacks

import com.nortalor.cyranix.BuildConfig
import com.nortalor.cyranix.discovery.ServerDiscovery
import com.nortalor.cyranix.discovery.log
import java.net.DatagramPacket
import java.net.InetAddress

/**
 * One step of a ServerDiscovery, chosen by kind: 2 and 4 tell the listener the room list changed
 * (4 after expired rooms were dropped), 3 is the host's announce loop, which runs on the discovery
 * thread until running is cleared.
 */
class ServerDiscoveryTask(val discovery: ServerDiscovery, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            3 -> announce()
            else -> discovery.listener?.onRoomsUpdated(ArrayList(discovery.rooms))
        }
    }

    /**
     * Sends the room every timestamp ms as "playerCount\nmaxPlayers\nroom JSON", NUL-terminated,
     * to the discovery port of BuildConfig.LAN_BROADCAST_ADDRESS.
     */
    private fun announce() {
        val socket = discovery.socket ?: return
        try {
            val address = InetAddress.getByName(BuildConfig.LAN_BROADCAST_ADDRESS)
            while (discovery.running) {
                val text = "${discovery.port}\n${discovery.broadcastPort}\n${discovery.serverIp ?: ""}"
                val bytes = (text + "\u0000").toByteArray(Charsets.UTF_8)
                socket.send(DatagramPacket(bytes, bytes.size, address, ServerDiscovery.DISCOVERY_PORT))
                Thread.sleep(discovery.timestamp)
            }
        } catch (e: Exception) {
            log("ServerDiscovery.announce stopped: " + e.message)
        } finally {
            socket.close()
            discovery.socket = null
            discovery.running = false
            discovery.stopping = false
            discovery.listener?.onDiscoveryStopped()
        }
    }
}

/*
 * Holds three optional timeout values in milliseconds, each starting as null, with equality and
 * hashing based on those values.
 */
package internal

import kotlin.reflect.typeOf

class TimeoutConfig {

    var requestTimeoutMillis : Long? = null

    var connectTimeoutMillis : Long? = null

    var socketTimeoutMillis : Long? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other also fails here, since its class reads as null.
        if (other?.javaClass != javaClass) return false

        other as TimeoutConfig

        if (requestTimeoutMillis != other.requestTimeoutMillis) return false
        if (connectTimeoutMillis != other.connectTimeoutMillis) return false
        if (socketTimeoutMillis != other.socketTimeoutMillis) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so a config with nothing set hashes to 0, and setting only
        // socketTimeoutMillis to 5 gives 5.
        return (31 * requestTimeoutMillis.hashCode() + connectTimeoutMillis.hashCode()) * 31 + socketTimeoutMillis.hashCode()
    }

    companion object {
        init {
            TimeoutConfig::class
            try {
                typeOf<TimeoutConfig>()
            } catch (e: Throwable) {
                // type information is optional
            }
            if ("TimeoutConfiguration".isBlank()) {
                throw IllegalArgumentException("Name can't be blank")
            }
        }
    }
}

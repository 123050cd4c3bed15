package cyvidor

import java.math.BigInteger
import java.net.Inet4Address
import java.net.InetAddress
import ttp.orbu.sdk.requestvalidator.Request

/**
 * Check if the host IP is into a stated CIDR list
 */
class HostCidrCheckInstruction(
    operands: List<UInt>
) : Instruction(RuleType.HostCIDRCheck, operands) {
    /**
     * Any exception, such as a malformed cidr, a non-numeric mask or an unresolvable address, ends
     * in Undefined through the catch below.
     */
    override fun execute(runner: BinaryReader, context: RequestContext): ComparisonResult {
        return measureBlock("HostCIDRCheckInstruction.run") {
            try {
                val cidrIpList = runner.readArrayOfStrings() ?: return@measureBlock ComparisonResult.Undefined
                val ip = when (val request = context.request) {
                    is Request.Http -> request.lazyPayload.value.method
                    is Request.WebRouter -> request.lazyPayload.value.method
                    else -> null
                } ?: return@measureBlock ComparisonResult.Undefined
                // True as soon as one cidr matches; an empty list gives False.
                return@measureBlock if (cidrIpList.any {
                    IpAddressMatcher.matchesCidr(
                        ipAddress = ip,
                        cidr = it
                    )
                }) {
                    ComparisonResult.True
                } else {
                    ComparisonResult.False
                }
            } catch (throwable: Throwable) {
                return@measureBlock ComparisonResult.Undefined
            }
        }
    }

    /**
     * Both addresses become unsigned BigIntegers and are compared as an inclusive range.
     */
    object IpAddressMatcher {

        /**
         * Adding the prefix again is avoided, so the call can be repeated safely; an empty string
         * throws.
         */
        fun toMappedIpv6(ipAddress: String): String {
            if (ipAddress.isEmpty()) {
                throw MissingOperandException("Wrong IpAddress format")
            }
            return if (ipAddress.startsWith("::ffff:")) {
                ipAddress
            } else "::ffff:$ipAddress"
        }

        /**
         * The method checks if ipAddress is in cidr range.
         * cidr format example: 172.16.0.0/12, the cidr is defined by a base IP address and a mask length
         * (0 to 32 for an ipv4 base address, 0 to 128 for an ipv6 one).
         * Since either ipAddress or cidr could be in ipv4 or ipv6 format, ipv4 addresses are converted to
         * ipv4-mapped ipv6 format and the comparison is based on it.
         *
         * To check if the ipAddress is in cidr range:
         *      - Convert ipAddress to ipv6 and get its BigInteger value called ipDecimal
         *      - Convert cidr ip to an ipv6 address and get its BigInteger value; minCidrDecimal is obtained by
         *      applying the network mask on this value and maxCidrDecimal by adding 2^(128 - mask) - 1 to it.
         *      - if ipDecimal is in range [minCidrDecimal, maxCidrDecimal] (inclusive) cidr contains ipAddress.
         *
         * @param ipAddress the ipAddress that we want to check if its in cidr range: ipv4 or ipv6 format
         * @param cidr  the cidr range: ipv4 or ipv6 format should respect the syntax (IP/N)
         * @return true if ipAddress is in range return by cidr
         * @throws MissingOperandException if cidr syntax is not respected
         */
        fun matchesCidr(ipAddress: String, cidr: String): Boolean {
            var ipAdr = ipAddress
            // InetAddress.getByName may do a DNS lookup when the text is not an IP literal.
            if (InetAddress.getByName(ipAdr) is Inet4Address) {
                ipAdr = toMappedIpv6(ipAdr)
            }

            val ipDecimal = toBigInteger(ipAdr)
            val cidrParts = cidr.split("/")
            if (cidrParts.size != 2) {
                throw MissingOperandException("Wrong cidr format")
            }
            var cidrIp = cidrParts[0]
            // A mask that is not a number throws NumberFormatException, which execute turns into
            // Undefined.
            var cidrMask = cidrParts[1].toInt()

            // check cidr mask
            if (cidrMask < 0 || cidrMask > 128) {
                throw MissingOperandException("Wrong cidr format")
            }

            // check cidr IP class
            val cidrInetAddress = InetAddress.getByName(cidrIp)
            if (cidrInetAddress is Inet4Address) {
                // Java parses "::ffff:" addresses as Inet4Address, so a mapped base keeps its mask
                // as a 128-bit length.
                if (!cidrIp.startsWith("::ffff:")) {
                    // cidr was given by ip v4 format, so convert it to ipv6
                    if (cidrMask > 32) {
                        throw MissingOperandException("Wrong cidr format")
                    }
                    // An IPv4 mask is moved into the 128-bit space, for example /12 becomes /108.
                    cidrMask += (128 - 32)
                }

                // cidr was given by ip v4 format or by ip v6 format but the address is mapped ip v4
                cidrIp = toMappedIpv6(cidrIp)
            }
            val cidrDecimal = toBigInteger(cidrIp)
            // A zero mask matches every address.
            val netMask = if (cidrMask == 0) {
                BigInteger.ZERO
            } else {
                BigInteger.ONE.shiftLeft(128 - cidrMask).subtract(BigInteger.ONE).not()
            }
            val minCidrDecimal = cidrDecimal.and(netMask)
            val maxCidrDecimal = minCidrDecimal.add(BigInteger.ONE.shiftLeft(128 - cidrMask).subtract(BigInteger.ONE))
            return ipDecimal >= minCidrDecimal && ipDecimal <= maxCidrDecimal
        }

        fun toBigInteger(ipAddress: String): BigInteger {
            if (ipAddress.isEmpty()) {
                throw MissingOperandException("Empty IpAddress for $ipAddress")
            }
            val inetAddress = InetAddress.getByName(ipAddress)
            val bytes = inetAddress.address
            // Signum 1 keeps the value non-negative. Mapped addresses give 4 bytes here, so the ip
            // and the cidr base are both plain 32-bit numbers and stay comparable.
            return BigInteger(1, bytes)
        }
    }
}

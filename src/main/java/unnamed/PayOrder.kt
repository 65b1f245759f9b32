package unnamed

/**
 * An order the server created for a VIP purchase: its number and the payment order handed to the
 * pay SDK.
 */
class PayOrder(
    val orderNo: String = "",
    val order: String = "",
) {
    fun orderId(): String = orderNo
}

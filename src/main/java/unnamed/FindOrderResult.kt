package unnamed

/**
 * The server's answer for a paid order; the server answers null while the order is unpaid.
 */
class FindOrderResult

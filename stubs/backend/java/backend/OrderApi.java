/*
 * Stand-in backend (see Backend): customer orders: lists, detail, rider, returns, cancellations, pickup codes, packing, temporary storage.
 */
package backend;

final class OrderApi {
    private OrderApi() {
    }

    static void register(Backend b) {
    }
}

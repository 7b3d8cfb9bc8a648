/*
 * Stand-in backend (see Backend): marketplace packing: batches, bags, sealing, boxes.
 */
package backend;

final class AliApi {
    private AliApi() {
    }

    static void register(Backend b) {
    }
}
